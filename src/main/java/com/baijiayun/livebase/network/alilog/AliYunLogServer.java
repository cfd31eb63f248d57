/*
 * Sends a JSON string as an asynchronous POST through the shared OkHttp client, adding log API
 * headers; the caller's Callback gets the result.
 */
package com.baijiayun.livebase.network.alilog;

import android.text.TextUtils;

import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.network.OkHttpClientSingleton;
import com.baijiayun.network.OkHttpHelper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AliYunLogServer {
    private OkHttpClient okHttpClient;

    AliYunLogServer() {
        okHttpClient = OkHttpClientSingleton.getInstance();
    }

    void requestPost(String url, String postParam, Callback callback) {

        // An empty url or body only logs an error and returns, so the callback is never invoked.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(postParam)) {
            LPLogger.e("postParam or url is empty");
            return;
        }

        Map<String, String> head = new HashMap<>();
        head.put("x-log-apiversion", AliYunLogConfig.LOG_API_VERSION);
        // The raw size counts UTF-8 bytes, not characters: two Chinese characters give 6.
        head.put("x-log-bodyrawsize", String.valueOf(postParam.getBytes(StandardCharsets.UTF_8).length));
        head.put("Content-Type", "application/json");

        Request request = OkHttpHelper.newPostCall(url, OkHttpHelper.createWithJson(postParam), head);

        // enqueue returns at once; OkHttp calls the callback later on its own thread.
        okHttpClient.newCall(request).enqueue(callback);
    }

}
