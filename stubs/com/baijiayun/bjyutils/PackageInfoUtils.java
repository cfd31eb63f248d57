/*
 * Stand-in for the maker's utility library com.baijiayun.bjyutils, which no registry serves
 * (see README, stubs/). Only the members this library calls, written from its callers.
 */
package com.baijiayun.bjyutils;

import android.content.Context;

public class PackageInfoUtils {
    /**
     * The application's label as the system shows it.
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
