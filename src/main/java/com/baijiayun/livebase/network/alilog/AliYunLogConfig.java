/*
 * Package-private constants for log uploads: store names, API version and report interval.
 */
package com.baijiayun.livebase.network.alilog;

class AliYunLogConfig {

    /**
     * 日志库名称
     */
    static final String LOG_STORE = "live-log";
    static final String DUAL_TEACHER_LOG_STORE = "dual-teacher";
    /**
     * 接口版本号
     */
    static final String LOG_API_VERSION = "0.6.0";

    /**
     * 聚合上报间隔
     */
    static final int LOG_REPORT_INTERVAL = 30;


    /**
     * Private so the constants holder is never instantiated.
     */
    private AliYunLogConfig() {
    }
}
