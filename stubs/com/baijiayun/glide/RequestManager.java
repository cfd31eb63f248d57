/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baijiayun.glide.load.resource.gif.GifDrawable;

import java.io.File;

public class RequestManager {
    private final com.bumptech.glide.RequestManager manager;

    RequestManager(com.bumptech.glide.RequestManager manager) {
        this.manager = manager;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>(manager.asDrawable(), resource -> (Drawable) resource).load(url);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(manager.asBitmap(), resource -> (Bitmap) resource);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(manager.asGif(),
                resource -> new GifDrawable((com.bumptech.glide.load.resource.gif.GifDrawable) resource));
    }

    /**
     * Loads into the disk cache only; the result is the cached file.
     */
    public RequestBuilder<File> downloadOnly() {
        return new RequestBuilder<>(manager.downloadOnly(), resource -> (File) resource);
    }

    public void clear(View view) {
        manager.clear(view);
    }
}
