/*
 * Stand-in for the maker's network library com.baijiayun.network, which no registry serves
 * (see README, stubs/). Only the members this library calls; the HTTP work is OkHttp's.
 */
package com.baijiayun.network.interceptor;

import androidx.annotation.NonNull;

import com.baijiayun.bjyutils.log.LPLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each call's request and response lines through LPLogger (OkHttp's logging interceptor).
 */
public class BJYHttpLoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate =
            new HttpLoggingInterceptor(message -> LPLogger.d("BJYHttp", message))
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
