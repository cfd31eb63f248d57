/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(com.bumptech.glide.Glide.with(activity));
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(com.bumptech.glide.Glide.with(fragment));
    }

    public static RequestManager with(View view) {
        return new RequestManager(com.bumptech.glide.Glide.with(view));
    }
}
