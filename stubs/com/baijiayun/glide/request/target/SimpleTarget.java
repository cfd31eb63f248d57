/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A Target whose failure callback does nothing unless overridden.
 */
public abstract class SimpleTarget<R> implements Target<R> {
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }
}
