/*
 * Passes straight to Observable.create with no backpressure strategy; it is the Observable
 * counterpart of LPFlowable.
 */
package com.baijiayun.livebase.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class LPObservable {
    private LPObservable() {

    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> observableOnSubscribe) {
        return Observable.create(observableOnSubscribe);
    }
}
