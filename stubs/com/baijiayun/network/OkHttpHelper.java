/*
 * Stand-in for the maker's network library com.baijiayun.network, which no registry serves
 * (see README, stubs/). Only the members this library calls; the HTTP work is OkHttp's.
 */
package com.baijiayun.network;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpHelper {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static RequestBody createWithJson(String json) {
        return RequestBody.create(json, JSON);
    }

    /**
     * A POST request of body to url with the given headers.
     */
    public static Request newPostCall(String url, RequestBody body, Map<String, String> headers) {
        return new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .post(body)
                .build();
    }
}
