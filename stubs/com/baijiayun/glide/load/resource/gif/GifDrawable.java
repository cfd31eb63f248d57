/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide.load.resource.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;

/**
 * An animated GIF: Glide's GifDrawable, drawn and animated through this wrapper.
 */
public class GifDrawable extends DrawableWrapper implements Animatable {
    private final com.bumptech.glide.load.resource.gif.GifDrawable gif;

    public GifDrawable(com.bumptech.glide.load.resource.gif.GifDrawable gif) {
        super(gif);
        this.gif = gif;
    }

    @Override
    public void start() {
        gif.start();
    }

    @Override
    public void stop() {
        gif.stop();
    }

    @Override
    public boolean isRunning() {
        return gif.isRunning();
    }
}
