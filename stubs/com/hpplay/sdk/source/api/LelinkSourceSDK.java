/*
 * Stand-in for the Lelink casting SDK (com.hpplay.sdk.source), which no registry serves and which
 * drives a TV receiver, a device (see README, stubs/). Only the members ScreenMirrorDialog calls.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.BrowserConfigBean;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.AuthListener;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The stand-in's rules, in place of a network of receivers:
 * <ul>
 * <li>Authentication (setOption 65540 with an AuthListener) succeeds when an app id and secret
 * were given to setSdkInitInfo, and fails otherwise.</li>
 * <li>The receivers it can see are the names listed, comma-separated, in the system property
 * {@value #RECEIVERS_PROPERTY}, plus those added by pin or QR code. Browsing reports them.</li>
 * <li>A pin of digits, or QR text "lelink://NAME", resolves to a Lelink receiver (named by the pin,
 * or NAME) with result 1; anything else fails with result 0.</li>
 * <li>startMirror reports onLoading then onStart and mirrors until stopPlay, which reports onStop.
 * Mirroring a receiver it cannot see reports onError with extra 210004 (receiver offline).</li>
 * </ul>
 * Every callback comes later on the main thread, as a device's answer would, to the listener set
 * at the time (none when it is null).
 */
public class LelinkSourceSDK {
    public static final String RECEIVERS_PROPERTY = "lelink.receivers";
    public static final int OPTION_AUTH_LISTENER = 65540;
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILURE = 0;
    private static final int ERROR_RECEIVER_OFFLINE = 210004;
    private static final Pattern PIN = Pattern.compile("\\d+");
    private static final String QR_PREFIX = "lelink://";
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> addedReceivers = new ArrayList<>();
    private String appId;
    private String appSecret;
    private boolean bound;
    private boolean authenticated;
    private INewPlayerListener playerListener;
    private IBrowseListener browseListener;
    private LelinkServiceInfo mirroring;
    private int permissionMode;
    private String deviceId;
    private boolean externalAudio;
    private long externalAudioBytes;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        return this;
    }

    public void bindSdk() {
        bound = true;
    }

    public void setOption(int option, Object... values) {
        if (option == OPTION_AUTH_LISTENER && values.length > 0 && values[0] instanceof AuthListener) {
            AuthListener listener = (AuthListener) values[0];
            authenticated = bound && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret);
            handler.post(() -> {
                if (authenticated) {
                    listener.onAuthSuccess(UUID.randomUUID().toString(), null);
                } else {
                    listener.onAuthFailed(RESULT_FAILURE, "app id or secret missing");
                }
            });
        }
    }

    public void setPermissionMode(int mode, String deviceId) {
        permissionMode = mode;
        this.deviceId = deviceId;
    }

    public void enableExternalAudio() {
        externalAudio = true;
    }

    public void disableExternalAudio() {
        externalAudio = false;
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void startBrowse(BrowserConfigBean config) {
        if (!authenticated || browseListener == null) {
            return;
        }
        List<LelinkServiceInfo> found = config.useLelink ? visibleReceivers() : new ArrayList<>();
        IBrowseListener listener = browseListener;
        handler.post(() -> listener.onBrowse(RESULT_SUCCESS, found));
    }

    public void addPinCodeToLelinkServiceInfo(String pinCode, IServiceInfoParseListener listener) {
        addReceiver(pinCode != null && PIN.matcher(pinCode).matches() ? pinCode : null, listener);
    }

    public void addQRCodeToLelinkServiceInfo(String qrText, IServiceInfoParseListener listener) {
        String name = qrText != null && qrText.startsWith(QR_PREFIX) ? qrText.substring(QR_PREFIX.length()) : null;
        addReceiver(name, listener);
    }

    private void addReceiver(String name, IServiceInfoParseListener listener) {
        if (TextUtils.isEmpty(name)) {
            handler.post(() -> listener.onParseResult(RESULT_FAILURE, null));
            return;
        }
        LelinkServiceInfo info = new LelinkServiceInfo(name);
        if (!addedReceivers.contains(info)) {
            addedReceivers.add(info);
        }
        handler.post(() -> listener.onParseResult(RESULT_SUCCESS, info));
    }

    public void startMirror(LelinkPlayerInfo playerInfo) {
        LelinkServiceInfo info = playerInfo.getLelinkServiceInfo();
        CastBean castBean = new CastBean(info);
        INewPlayerListener listener = playerListener;
        if (!visibleReceivers().contains(info)) {
            if (listener != null) {
                handler.post(() -> listener.onError(castBean, RESULT_FAILURE, ERROR_RECEIVER_OFFLINE));
            }
            return;
        }
        mirroring = info;
        if (listener != null) {
            handler.post(() -> {
                listener.onLoading(castBean);
                listener.onStart(castBean);
            });
        }
    }

    public void stopPlay() {
        if (mirroring == null) {
            return;
        }
        CastBean castBean = new CastBean(mirroring);
        mirroring = null;
        INewPlayerListener listener = playerListener;
        if (listener != null) {
            handler.post(() -> listener.onStop(castBean));
        }
    }

    public boolean isMirroring() {
        return mirroring != null;
    }

    /**
     * Audio the app plays itself goes to the receiver only while mirroring with external audio on.
     */
    public void updateAudioData(byte[] data, AudioFrameBean frame) {
        if (mirroring != null && externalAudio) {
            externalAudioBytes += frame.length;
        }
    }

    private List<LelinkServiceInfo> visibleReceivers() {
        List<LelinkServiceInfo> receivers = new ArrayList<>();
        for (String name : System.getProperty(RECEIVERS_PROPERTY, "").split(",")) {
            if (!name.trim().isEmpty()) {
                receivers.add(new LelinkServiceInfo(name.trim()));
            }
        }
        for (LelinkServiceInfo info : addedReceivers) {
            if (!receivers.contains(info)) {
                receivers.add(info);
            }
        }
        return receivers;
    }
}
