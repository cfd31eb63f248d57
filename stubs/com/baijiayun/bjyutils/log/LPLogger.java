/*
 * Stand-in for the maker's utility library com.baijiayun.bjyutils, which no registry serves
 * (see README, stubs/). Only the members this library calls, written from its callers.
 */
package com.baijiayun.bjyutils.log;

import android.util.Log;

public class LPLogger {
    private static final String TAG = "LPLogger";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
