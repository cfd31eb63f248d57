/*
 * Wraps Flowable.create with LATEST backpressure, so a slow subscriber receives only the newest
 * undelivered item.
 */
package com.baijiayun.livebase.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

public class LPFlowable {
    private LPFlowable() {

    }
    public static <T> Flowable<T> create(FlowableOnSubscribe<T> flowableOnSubscribe){
        return Flowable.create(flowableOnSubscribe,BackpressureStrategy.LATEST);
    }
}
