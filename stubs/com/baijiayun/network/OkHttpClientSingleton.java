/*
 * Stand-in for the maker's network library com.baijiayun.network, which no registry serves
 * (see README, stubs/). Only the members this library calls; the HTTP work is OkHttp's.
 */
package com.baijiayun.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient shared by the whole process, so calls share its connection pool and threads.
 */
public class OkHttpClientSingleton {
    private static volatile OkHttpClient instance;

    public static OkHttpClient getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientSingleton.class) {
                if (instance == null) {
                    instance = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return instance;
    }
}
