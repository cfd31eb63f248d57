/*
 * Collects SDK log entries as string maps and uploads them to a configurable host as JSON batches
 * every 30 seconds. Log calls from other threads are posted to the main thread, where each entry
 * is stamped with time, level, room, user and code fields from the setters. While an upload is in
 * flight, new entries go to a backup list; after the response, the sent list is replaced by that
 * backup. A crash file left in the cache directory is read on default setup and queued as an error
 * entry. One shared instance comes from getInstance.
 */
package com.baijiayun.livebase.network.alilog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livebase.utils.LimitedQueue;
import com.baijiayun.network.OkHttpClientSingleton;
import com.baijiayun.network.OkHttpHelper;
import com.baijiayun.network.interceptor.BJYHttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 阿里云日志工具类
 */
public class AliYunLogHelper {
    /**
     * These formatter and date instances are reused for every entry; they are touched only in
     * addLogs' main-looper branch, so calls never overlap.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    private final Date date = new Date();
    /**
     * Replays log calls made off the main thread; only level and message travel in the Message, so
     * the tag is replaced by "".
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper(), msg -> {
        addLogs("", msg.arg1, (String) msg.obj);
        return false;
    });
    private String customDomain;
    private int liveType;
    /**
     * The default threshold of 1 discards verbose (level 0) entries until setConfig lowers it.
     */
    private int logLevel = 1;
    /**
     * Context lines for getRoomInfo, held in a LimitedQueue of capacity 10; they are never
     * uploaded as entries themselves.
     */
    private final LimitedQueue<String> crashMessageQueue = new LimitedQueue<>(10);
    private String roomId;
    private String code;
    private String sign;
    private LPUserModel userModel;
    private String videoId;
    private String userAgent;
    private String sessionId;
    private Disposable timeDispose;
    /**
     * Entries waiting for the next upload; this is the list that onBatchEvent serializes.
     */
    private final List<Map<String, String>> logListOfMap = new ArrayList<>();
    /**
     * Entries logged while an upload is in flight; they move into logListOfMap once the response
     * is handled.
     */
    private final List<Map<String, String>> backupLogList = new ArrayList<>();
    /**
     * Volatile because onFailure writes it on the OkHttp callback thread while the timer and
     * addLogs read it on the main thread.
     */
    private volatile boolean isReporting;
    private OkHttpClient okHttpClient;

    /**
     * The size checks use <=, so a list can reach 201 entries: at size 200 one more is added, at
     * 201 new entries are dropped.
     */
    private static final int MAX_LOGS_COUNT_ONCE = 200;
    private static final int LOG_REPORT_INTERVAL = 30;
    private static final String DEFAULT_HOST = "https://log-collection.example/collection/client/sdk_log";
    private String host = DEFAULT_HOST;

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates the instance exactly once.
     */
    private static final class AliYunLogHelperHolder {
        static final AliYunLogHelper aliYunLogHelper = new AliYunLogHelper();
    }

    private Gson gson = new Gson();

    public static AliYunLogHelper getInstance() {
        return AliYunLogHelperHolder.aliYunLogHelper;
    }

    /**
     * Builds the upload client from the shared OkHttpClientSingleton instance and adds a logging
     * interceptor for upload requests.
     */
    private AliYunLogHelper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder(OkHttpClientSingleton.getInstance());

        BJYHttpLoggingInterceptor loggingInterceptor = new BJYHttpLoggingInterceptor();
        okHttpClient = builder.addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * An empty host keeps the current one, but logLevel is always applied; the report timer is
     * then restarted.
     */
    public void setConfig(String host, int logLevel) {
        if (!TextUtils.isEmpty(host)) {
            this.host = host;
        }
        this.logLevel = logLevel;
        openAutoReport();
    }

    /**
     * The crash file is read line by line and deleted before its text is queued at level 3; if
     * reading throws, the file is left in place.
     */
    public void setDefaultConfig(Context application) {
        File crashFile = new File(application.getExternalCacheDir(), "bjy_crash.txt");
        if (crashFile.exists()) {
            try (
                    FileReader fileReader = new FileReader(crashFile);
                    BufferedReader bufferedReader = new BufferedReader(fileReader)
            ) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                for (line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    stringBuilder.append(line).append("\n");
                }
                crashFile.delete();
                addCrashLog(stringBuilder.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        openAutoReport();
    }

    public void setUserAgent(String agent) {
        userAgent = agent;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLiveRoomInfo(String roomId, String sign) {
        this.roomId = roomId;
        this.sign = sign;
    }

    public void setUserInfo(LPUserModel model) {
        userModel = model;
    }

    /**
     * For playback the class id is stored as roomId, so fillUserInfo writes it under "roomId"
     * rather than "videoId".
     */
    public AliYunLogHelper setPlaybackRoomInfo(String classId, String sessionId) {
        roomId = classId;
        this.sessionId = sessionId;
        return this;
    }

    /**
     * Builds a bare user model that carries only id and name; number and type keep their defaults.
     */
    public void setUserInfo(String name, String id) {
        userModel = new LPUserModel();
        userModel.userId = id;
        userModel.name = name;
    }

    public AliYunLogHelper setCustomDomain(String customDomain) {
        this.customDomain = customDomain;
        return this;
    }

    public AliYunLogHelper setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public AliYunLogHelper setLiveType(int liveType) {
        this.liveType = liveType;
        return this;
    }

    /**
     * Gives "code=..., roomId=..., sign=..., user=..." and then each queued crash message on its
     * own line, copied first into a temporary queue of capacity 20.
     */
    public String getRoomInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        LimitedQueue<String> tempMessageQueue = new LimitedQueue<>(20);
        tempMessageQueue.addAll(crashMessageQueue);
        for (String msg : tempMessageQueue) {
            stringBuilder.append(msg).append("\n");
        }
        return "code=" + code + ", roomId=" + roomId + ", sign=" + sign + ", user=" + (userModel == null ? "null" : userModel.toString()) + "\n" + stringBuilder;
    }

    /**
     * Re-applies user and room fields to entries queued before those setters ran. The old timer is
     * disposed first so repeated config calls never stack timers. The first tick comes 30 seconds
     * after start; a tick while an upload is still in flight sends nothing.
     */
    private void openAutoReport() {
        for (Map<String, String> map : logListOfMap) {
            fillUserInfo(map);
        }

        RxUtils.dispose(timeDispose);
        //以30秒的周期进行收集并上报
        timeDispose = Observable.interval(LOG_REPORT_INTERVAL, LOG_REPORT_INTERVAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isReporting) {
                        onBatchEvent();
                    }
                }, throwable -> {
                    //no-op
                });
    }

    public void addVerboseLog(String msg) {
        addLogs("", 0, msg);
    }

    public void addDebugLog(String msg) {
        addLogs("", 1, msg);
    }

    public void addDebugLog(String tag, String msg) {
        addLogs(tag, 1, msg);
    }

    /**
     * Errors use level 2, which the infoLevel table labels "warn"; only crash logs use level 3,
     * "error". Returns this for chaining.
     */
    public AliYunLogHelper addErrorLog(String msg) {
        return addLogs("", 2, msg);

    }

    public void addCrashLog(String crashMsg) {
        addLogs("", 3, crashMsg);
    }

    /**
     * 上报错误堆栈的消息
     */
    public void addMessageForCrash(String message) {
        crashMessageQueue.add(message);
    }

    /**
     * 0=verbose，1=debug，2=warn，3=error
     */
    @SuppressLint("DefaultLocale")
    private AliYunLogHelper addLogs(String tag, int logLevel, String msg) {
        // The filter runs before any local logging: with logLevel 2, addDebugLog (level 1) prints
        // and queues nothing.
        if (logLevel < this.logLevel) {
            return this;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Levels 0 and 1 print as debug and level 2 as error; level 3 crash text is queued for
            // upload without being printed here.
            if (logLevel <= 1) {
                LPLogger.d(tag, msg);
            } else if (logLevel == 2) {
                LPLogger.e(tag, msg);
            }

            Map<String, String> logMap = new HashMap<>();
            String[] logTypeArray = new String[]{"verbose", "debug", "warn", "error"};
            logMap.put("type", "client_sdk_log");
            logMap.put("customDomain", customDomain);
            logMap.put("userAgent", userAgent);
            // The modulo keeps the index inside the four labels for larger levels; for example,
            // level 5 gives 5 % 4 = 1, "debug".
            logMap.put("infoLevel", logTypeArray[logLevel % logTypeArray.length]);
            logMap.put("platform", "Android");
            date.setTime(System.currentTimeMillis());
            logMap.put("timestamp", simpleDateFormat.format(date));
            logMap.put("liveType", String.valueOf(liveType));

            // User and room fields are copied at this moment; entries queued before the setters
            // ran are refilled in openAutoReport.
            fillUserInfo(logMap);

            StringBuilder extraInfo = new StringBuilder();
            if (!TextUtils.isEmpty(sign)) {
                extraInfo.append("sign:");
                extraInfo.append(sign);
            }
            if (!TextUtils.isEmpty(extraInfo)) {
                logMap.put("extraInfo", extraInfo.toString());
            }
            logMap.put("msg", msg);
            // Routing on isReporting keeps new entries out of the list that is currently being
            // uploaded.
            if (isReporting) {
                if (backupLogList.size() <= MAX_LOGS_COUNT_ONCE) {
                    backupLogList.add(logMap);
                }
            } else {
                if (logListOfMap.size() <= MAX_LOGS_COUNT_ONCE) {
                    logListOfMap.add(logMap);
                }
            }
        } else {
            Message message = Message.obtain();
            message.arg1 = logLevel;
            message.obj = msg;
            mainThreadHandler.sendMessage(message);
        }
        return this;
    }

    private void fillUserInfo(Map<String, String> logMap) {
        if (userModel != null) {
            logMap.put("userId", userModel.getUserId());
            logMap.put("userName", userModel.getName());
            logMap.put("userNumber", userModel.getNumber());
            // userRole is the String.valueOf of the user's type field. When roomId is empty,
            // videoId is written instead, even when it is null.
            logMap.put("userRole", String.valueOf(userModel.type));
        }
        if (!TextUtils.isEmpty(code)) {
            logMap.put("code", code);
        }
        if (!TextUtils.isEmpty(roomId)) {
            logMap.put("roomId", roomId);
        } else {
            logMap.put("videoId", videoId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            logMap.put("sessionId", sessionId);
        }
    }

    /**
     * Sends {"sdkLogs":[...]} as a JSON POST. A response body whose "code" is not 200 is only
     * logged; the batch is still treated as sent.
     */
    private void onBatchEvent() {
        if (logListOfMap.isEmpty()) {
            return;
        }

        Map<String, Object> payLoad = new HashMap<>();
        payLoad.put("sdkLogs", logListOfMap);
        String params = gson.toJson(payLoad);
        // The flag is set before enqueueing, so entries logged from here on land in backupLogList.
        isReporting = true;

        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        okHttpClient.newCall(
                OkHttpHelper.newPostCall(host, OkHttpHelper.createWithJson(params),headers))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        try {
                            String responseString = response.body().string();
                            JsonElement jsonElement = JsonParser.parseString(responseString);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                if (jsonObject.has("code")) {
                                    int code = jsonObject.get("code").getAsInt();
                                    if (code != 200) {
                                        LPLogger.e("upload fail" + responseString);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Posted to the main thread because addLogs and the timer change these
                            // lists there; the backup becomes the next batch.
                            mainThreadHandler.post(() -> {
                                logListOfMap.clear();
                                logListOfMap.addAll(backupLogList);
                                backupLogList.clear();
                                isReporting = false;
                            });
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LPLogger.e("upload fail");
                        // The flag is cleared but the lists are not, so the same batch is sent
                        // again on the next tick; backup entries wait until a response arrives.
                        isReporting = false;
                    }
                });
    }

    /**
     * Stops the timer and drops pending handler work, which includes unprocessed off-thread logs
     * and any posted response cleanup. After 500 ms, whatever remains is merged into one list and
     * uploaded once.
     */
    public void onDestroy() {
        RxUtils.dispose(timeDispose);
        mainThreadHandler.removeCallbacksAndMessages(null);
        mainThreadHandler.postDelayed(() -> {
            if (!logListOfMap.isEmpty() || !backupLogList.isEmpty()) {
                logListOfMap.addAll(backupLogList);
                backupLogList.clear();
                onBatchEvent();
            }
        }, 500);
    }

}
