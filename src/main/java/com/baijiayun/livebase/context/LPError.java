/*
 * Carries an error as an integer code plus a message, an optional cause, optional JSON params and
 * an optional link string, and defines the int constants used as codes. The static getNewError
 * overloads pass straight through to the constructors, except the Throwable one, which copies code
 * and message out of an LPException or HttpException and falls back to CODE_ERROR_HTTP for
 * anything else. The class extends Throwable but keeps its own message and cause fields, so
 * getMessage is overridden to read the field. shouldRetry sorts codes by a single threshold.
 */
package com.baijiayun.livebase.context;

import androidx.annotation.NonNull;

import com.baijiayun.network.HttpException;
import com.google.gson.JsonObject;

/**
 * Error info
 */
public class LPError extends Throwable {

    /**
     * Every code from here through CODE_ERROR_DOWNLOAD_EXPIRED is at or below -1001, so
     * shouldRetry returns false for each of them.
     */
    public static final int CODE_ERROR_NETWORK_FAILURE = -1001;
    public static final int CODE_ERROR_NETWORK_MOBILE = -1002;
    public static final int CODE_ERROR_HTTP = -1004;
    public static final int CODE_ERROR_INVALID_PARAMS = -1006;
    public static final int CODE_ERROR_ROOMSERVER_FAILED = -1007;
    public static final int CODE_ERROR_OPEN_AUDIO_RECORD_FAILED = -1008;
    public static final int CODE_ERROR_OPEN_AUDIO_CAMERA_FAILED = -1009;
    /* 课堂满员*/
    public static final int CODE_ERROR_MAX_STUDENT = -1010;
    public static final int CODE_ERROR_ROOMSERVER_LOSE_CONNECTION = -1011;
    public static final int CODE_ERROR_LOGIN_CONFLICT = -1013;
    /* 老师无学生权限*/
    public static final int CODE_ERROR_PERMISSION_DENY = -1014;
    /* 权限状态异常*/
    public static final int CODE_ERROR_STATUS_ERROR = -1015;
    // 媒体pub/sub错误
    public static final int CODE_ERROR_MEDIA_PLAY_FAILED = -1016;
    public static final int CODE_ERROR_MESSAGE_SEND_FORBID = -1017;
    public static final int CODE_ERROR_LOGIN_KICK_OUT = -1018;
    public static final int CODE_ERROR_FORBID_RAISE_HAND = -1019;
    public static final int CODE_ERROR_INVALID_SIGNAL_KEY = -1020;
    public static final int CODE_ERROR_INVALID_SIGNAL_VALUE = -1021;
    public static final int CODE_ERROR_SIGNAL_FREQUENCY_TOO_HIGH = -1022;

    public static final int CODE_ERROR_INVALID_USER_ROLE = -1023; // 用户身份不正确
    public static final int CODE_ERROR_INVALID_ARGUMENT = -1024;  // 非法的UI输入

    public static final int CODE_WARNING_PLAYER_LAG = -1025; // 播放卡顿警告
    public static final int CODE_WARNING_PLAYER_MEDIA_SUBSCRIBE_TIME_OUT = -1026;

    public static final int CODE_ERROR_QUESTION_SEND_FORBID = -1028;
    // 切换分辨率时分辨率小于0
    public static final int CODE_ERROR_OUTOF_VIDEO_RESOLUTION_LOW = -1029;
    // 切换分辨率时分辨率大于最大值
    public static final int CODE_ERROR_OUTOF_VIDEO_RESOLUTION_HIGH = -1030;
    // 重复登录
    public static final int CODE_ERROR_LOGIN_UNIQUE_CONFLICT = -1031;
    // 试听课
    public static final int CODE_ERROR_LOGIN_AUDITION = -1032;
    // 域名被劫持
    public static final int CODE_ERROR_HOST_UNKNOW=-1033;
    public static final int CODE_ERROR_MASTERSERVER_LOSE_CONNECTION=-1034;
    //无相机权限
    public static final int CODE_ERROR_NO_CAMERA_PERMISSION = -1035;
    //超出流数量
    public static final int CODE_ERROR_EXCEED_MAX_STREAM_NUMBER = -1036;
    //过了结束时间
    public static final int CODE_ERROR_CLASS_EXPIRED = -1037;
    //未到开始时间
    public static final int CODE_ERROR_CLASS_NOT_STARTED = -1038;
    //学生放到后台
    public static final int CODE_ERROR_STUDENT_BACKSTAGE = -1039;
    //占位不可上麦
    public static final int CODE_ERROR_STUDENT_UNAVAILABLE = -1040;
    //学生被占用
    public static final int CODE_ERROR_STUDENT_OCCUPIED = -1041;
    //不可开启屏幕分享
    public static final int CODE_ERROR_SCREEN_SHARE = -1042;
    //不可开启摄像头分享
    public static final int CODE_ERROR_CAMERA_SHARE = -1043;
    //课堂关闭下课
    public static final int CODE_ERROR_LOGOUT_CLASS_ROOM_CLOSE = -1044;
    //老师离开下课
    public static final int CODE_ERROR_LOGOUT_PRESENTER_LEAVE = -1045;

    public static final int CODE_ERROR_RED_PACKET_LOW_SENSITIVITY = -1046;

    public static final int CODE_ERROR_LOGIN_KICK_OUT_WITHOUT_BLOCK = -1047;
    public static final int CODE_ERROR_FILE_LOAD_NO_MORE = -1048;

    public static final int CODE_ERROR_CLASS_END_KICK_OUT_TIPS = -1049;

    public static final int CODE_ERROR_KICK_OUT_WITH_API = -1050;
    public static final int CODE_ERROR_RESOLUTION_CHANGE_WITH_SCREEN_SHARING = -1051;

    public static final int CODE_ERROR_DEVICE_NOT_SUPPORTED = -2000;
    public static final int CODE_ERROR_WEBRTC_TYPE_NOT_SUPPORT = -2001;
    public static final int CODE_ERROR_ENTER_ROOM_FORBIDDEN = -2002;

    public static final int CODE_ERROR_NEW_SMALL_COURSE = -2003;
    // 无法新增白板
    public static final int CODE_ERROR_ADD_WHITE_BOARD = -2004;
    // 无法删除白板
    public static final int CODE_ERROR_DELETE_WHITE_BOARD = -2005;
    //不支持同时打开多个白板，请先关闭正在使用中的白板
    public static final int CODE_ERROR_NOT_SUPPORT_MULTI_WHITE_BOARD = -2006;
    public static final int CODE_ERROR_ANIMPPT_LOAD_TIMEOUT = -2007;
    public static final int CODE_UPLOAD_IJK_LOG_FAIL = -2008;
    public static final int CODE_ERROR_DOWNLOAD_FILE= -2009;
    public static final int CODE_ERROR_DOWNLOAD_EXPIRED= -2010;


    /**
     * These four negative IJK codes are also far below -256, so shouldRetry is false for them.
     */
    public static final int IJK_UNKNOWN_ERROR = -10000;
    //循环播放重启本地播放器
    public static final int IJK_LOOP_PLAY_RESTART_ERROR = -10001;
    public static final int IJK_HTTP_LOAD_ERROR = -10002;
    public static final int IJK_LOCAL_UNKNOWN_ERROR = -10003;

    /**
     * Unlike every other constant here, these two are positive, so shouldRetry returns true for
     * them (10080 > -256).
     */
    public static final int IJK_PREPARE_ERROR = 10080;
    public static final int IJK_OPEN_VIDEO_ERROR = 10081;


    /**
     * Any int is accepted here and through setCode; nothing checks it against the constants above.
     */
    private int code;
    /**
     * Public and also written by setMessage; getMessage returns this field rather than Throwable's
     * own message, which stays null because no constructor passes one to super.
     */
    public String message;
    /**
     * Kept apart from Throwable's own cause, which no constructor sets, so getCause does not see
     * this value; read it with getException.
     */
    private Throwable exception;

    /**
     * Null unless supplied through the three-argument constructor or setAuditionEndLink; toString
     * does not print it.
     */
    private String auditionEndLink;


    public static LPError getNewError(int code) {
        return new LPError(code);
    }

    public static LPError getNewError(int code, String message) {
        return new LPError(code, message);
    }

    /**
     * Checks LPException first, then HttpException, copying each one's own code and message and
     * keeping e as the cause. e must not be null: a null e skips both branches and the fallback
     * constructor calls getMessage on it.
     */
    public static LPError getNewError(Throwable e) {
        if (e instanceof LPException) {
            LPException exception = (LPException) e;
            LPError error = new LPError(exception.getErrorCode(), exception.getMessage());
            error.setException(e);
            return error;
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            LPError error = new LPError(exception.getCode(), exception.getMessage());
            error.setException(e);
            return error;
        }
        // Any other throwable gets CODE_ERROR_HTTP; for example, an IOException with message
        // "timeout" becomes code -1004 with message "timeout".
        return new LPError(CODE_ERROR_HTTP, e);
    }

    public static LPError getNewError(int code, Throwable e) {
        return new LPError(code, e);
    }

    public static LPError getNewError(int code, String message, String auditionEndLink) {
        return new LPError(code, message, auditionEndLink);
    }

    /**
     * Uses an empty string rather than null, so getMessage and toString show '' for errors built
     * from a code alone.
     */
    public LPError(int code) {
        this.code = code;
        this.message = "";
    }

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LPError(int code, String message,String auditionEndLink) {
        this.code = code;
        this.message = message;
        this.auditionEndLink=auditionEndLink;
    }

    public void setAuditionEndLink(String auditionEndLink) {
        this.auditionEndLink = auditionEndLink;
    }

    public String getAuditionEndLink() {
        return auditionEndLink;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Copies the cause's message, which is null if the cause has none; a null exception throws
     * NullPointerException here.
     */
    public LPError(int code, Throwable exception) {
        this.code = code;
        this.exception = exception;
        this.message = exception.getMessage();
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Optional extra JSON payload, null until setParams is called; toString prints it.
     */
    private JsonObject params;

    public JsonObject getParams() {
        return params;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }

    /**
     * True only for codes above -256: -1001 gives false, 0 and 10080 give true, and -256 itself
     * gives false.
     */
    public boolean shouldRetry() {
        return code > -256;
    }

    @NonNull
    @Override
    public String toString() {
        // Embeds the cause's own toString and the params JSON text; auditionEndLink is left out.
        return "LPError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", exception=" + exception +
                ", params=" + params +
                '}';
    }
}
