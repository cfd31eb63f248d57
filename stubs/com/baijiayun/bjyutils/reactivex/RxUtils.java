/*
 * Stand-in for the maker's utility library com.baijiayun.bjyutils, which no registry serves
 * (see README, stubs/). Only the members this library calls, written from its callers.
 */
package com.baijiayun.bjyutils.reactivex;

import io.reactivex.disposables.Disposable;

public class RxUtils {
    /**
     * Null-safe; a disposable already disposed is left alone.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
