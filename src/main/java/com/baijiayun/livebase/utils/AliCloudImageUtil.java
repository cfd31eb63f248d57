package com.baijiayun.livebase.utils;

import android.text.TextUtils;

/**
 * URLs of pictures stored on Alibaba Cloud OSS, processed by OSS on the way out.
 */
public class AliCloudImageUtil {
    /**
     * The same picture resized by OSS within width x height in the given mode, e.g. "m_mfit":
     * url?x-oss-process=image/resize,m_mfit,w_1080,h_1920.
     */
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
