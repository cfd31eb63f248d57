/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.request.RequestListener;
import com.baijiayun.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A request of the real Glide plus how its resource becomes the type callers see (the same
 * object, or a GifDrawable wrapping Glide's own).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestBuilder<T> {
    interface Converter<T> {
        T convert(Object resource);
    }

    private final com.bumptech.glide.RequestBuilder builder;
    private final Converter<T> converter;

    RequestBuilder(com.bumptech.glide.RequestBuilder<?> builder, Converter<T> converter) {
        this.builder = builder;
        this.converter = converter;
    }

    public RequestBuilder<T> load(String url) {
        return new RequestBuilder<>(builder.load(url), converter);
    }

    /**
     * The listener gets Glide's outcome; returning true keeps Glide from setting it on the target.
     * Its target argument is null: the targets here are Glide's own.
     */
    public RequestBuilder<T> listener(RequestListener<T> listener) {
        return new RequestBuilder<>(builder.listener(new com.bumptech.glide.request.RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model,
                                        @NonNull com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
                return listener.onLoadFailed(e == null ? null : new GlideException(e.getMessage(), e), model, null, isFirstResource);
            }

            @Override
            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model,
                                           com.bumptech.glide.request.target.Target<Object> target,
                                           @NonNull com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady(converter.convert(resource), model, null,
                        DataSource.valueOf(dataSource.name()), isFirstResource);
            }
        }), converter);
    }

    public void into(ImageView imageView) {
        builder.into(imageView);
    }

    public void into(Target<T> target) {
        builder.into(new CustomTarget<Object>() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Object> transition) {
                target.onResourceReady(converter.convert(resource), null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Starts the load; get() blocks until the resource is there (call it off the main thread).
     */
    public Future<T> submit() {
        Future<Object> future = builder.submit();
        return new Future<T>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public T get() throws ExecutionException, InterruptedException {
                return converter.convert(future.get());
            }

            @Override
            public T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
                return converter.convert(future.get(timeout, unit));
            }
        };
    }
}
