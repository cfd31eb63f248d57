/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.baijiayun.glide.request.transition.Transition;

/**
 * Receives the outcome of a load.
 */
public interface Target<R> {
    void onResourceReady(R resource, @Nullable Transition<? super R> transition);

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
