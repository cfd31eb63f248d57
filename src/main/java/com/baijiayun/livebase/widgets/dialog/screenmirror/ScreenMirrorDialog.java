/*
 * Shows a dialog that finds screen-mirroring receivers through the Lelink source SDK and lists
 * them. It starts or stops mirroring to the device the user picks by tapping a row, entering a pin
 * code or scanning a QR code. initWindow styles the views, wires the buttons and calls initLeLink,
 * which binds the SDK and registers the auth, playback and browse listeners. Browsing waits for
 * the first auth success, and starts straight away on later view builds. Playback callbacks update
 * each device's status in the adapter, the disconnect button and an outside
 * OnScreenMirrorStatusListener. Callers can also push PCM audio into a running mirror and switch
 * external audio on or off.
 */
package com.baijiayun.livebase.widgets.dialog.screenmirror;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.DeviceUuidFactory;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.base.BaseDialogFragment2;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.databinding.BjyBaseDialogScreenMirrorBinding;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livebase.utils.WifiUtils;
import com.baijiayun.livebase.utils.zxing.ZxingUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.BrowserConfigBean;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.AuthListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class ScreenMirrorDialog extends BaseDialogFragment2<BjyBaseDialogScreenMirrorBinding> {

    public static final String TAG = "ScreenMirrorDialog";

    /**
     * Starts true and is cleared by the first onAuthSuccess, which also sets the permission mode.
     * When it is already false as initWindow runs again, such as after a rotation rebuilds the
     * view, browsing starts at once instead of waiting on the auth callback.
     */
    private boolean firstAuthSuccess = true;
    /**
     * Read by generateWindowParams to pick the bottom-sheet or centered layout. It is set by
     * setPortrait before showing and overwritten by onConfigurationChanged.
     */
    private boolean isPortrait;
    /**
     * Kept so that each initLeLink call applies the choice again after binding the SDK.
     */
    private boolean enableExternalAudio;

    /**
     * Recreated on every initWindow run, so it only holds the rows shown in the current view.
     */
    private ScreenMirrorAdapter screenMirrorAdapter;

    @Override
    @NonNull
    public BjyBaseDialogScreenMirrorBinding initViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return BjyBaseDialogScreenMirrorBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWindow(view);
    }

    /**
     * Runs on view creation and again from onConfigurationChanged on the rebuilt view. Every
     * listener set here replaces the earlier one, and bindSdk is called again with the same
     * credentials.
     */
    private void initWindow(View view) {
        // Neither the back key nor an outside touch closes the dialog, so closeIv below is the
        // in-dialog way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding.container.setBackground(new DrawableBuilder().solidColor(0xFFFFFFFF).cornerRadius(UtilsKt.getDp(12)).build());
        // A null or empty Wi-Fi name falls back to the unknown-network string.
        String name = WifiUtils.getConnectedWifiName(view.getContext());
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.bjy_base_unknown_network);
        }
        binding.wifiTv.setText(getString(R.string.bjy_base_wifi_state, name));
        // Spins the icon once, shows the empty placeholder until a non-empty browse result hides
        // it, and restarts browsing.
        binding.refreshIv.setOnClickListener(__ -> {
            binding.refreshIv.animate().setDuration(1000).rotation(360).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The rotation goes back to 0 so the next tap animates from 0 to 360 again.
                    // Left at 360, a later animate to 360 would have nothing to turn.
                    binding.refreshIv.setRotation(0f);
                }
            }).start();
            binding.emptyDeviceIv.setVisibility(View.VISIBLE);
            binding.emptyDeviceTv.setVisibility(View.VISIBLE);
            startBrowse();
        });
        binding.searchContainer.setBackground(new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_live_product_color)).cornerRadius(UtilsKt.getDp(8)).build());
        binding.codeConnectBtn.setBackground(new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_live_product_color)).cornerRadius(UtilsKt.getDp(8)).build());
        binding.scanConnectBtn.setBackground(new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.getContext(), R.attr.base_theme_live_product_color)).cornerRadius(UtilsKt.getDp(8)).build());
        binding.closeIv.setOnClickListener(__ -> {
            dismissAllowingStateLoss();
        });
        binding.codeConnectBtn.setOnClickListener(__ -> {
            ScreenMirrorCodeDialog dialog = new ScreenMirrorCodeDialog();
            // A result code of 1 counts as success. The device is added to the list, the
            // placeholder is hidden and mirroring starts at once. Devices whose types lack
            // "Lelink" get a toast instead.
            dialog.setListener(code -> {
                Log.d(TAG, "code: " + code);
                LelinkSourceSDK.getInstance().addPinCodeToLelinkServiceInfo(code, (resultCode, info) -> {
                    Log.d(TAG, "resultCode: " + resultCode);
                    // The SDK result is handed to the view's message queue, so the adapter and
                    // view updates run on the UI thread.
                    binding.recyclerView.post(() -> {
                        if (resultCode == 1) {
                            if (info.getTypes().contains("Lelink")) {
                                screenMirrorAdapter.setData(info);
                                binding.emptyDeviceIv.setVisibility(View.GONE);
                                binding.emptyDeviceTv.setVisibility(View.GONE);
                                startMirror(info);
                            } else {
                                ToastCompat.showToast(getContext(), "不支持乐联协议");
                            }
                        } else {
                            ToastCompat.showToast(getContext(), "pin码解析失败");
                        }
                    });
                });

            });
            dialog.show(getChildFragmentManager(), "ScreenMirrorCodeDialog");
        });
        binding.disconnectTv.setOnClickListener(__ -> {
            // Only stops the cast here. The button is hidden and the row is reset when the SDK
            // reports onStop.
            LelinkSourceSDK.getInstance().stopPlay();
        });
        binding.scanConnectBtn.setOnClickListener(__ -> {
            // Scanning starts from the host activity. onActivityResult below parses any scan
            // result that reaches this fragment.
            ZxingUtils.startScan(getActivity());
        });
        screenMirrorAdapter = new ScreenMirrorAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(screenMirrorAdapter);
        // Row taps pass the same "Lelink" type check as the pin-code and QR paths before
        // mirroring.
        screenMirrorAdapter.setOnItemClickListener((info, position) -> {
            if (info.getTypes().contains("Lelink")) {
                startMirror(info);
            } else {
                ToastCompat.showToast(getContext(), "不支持乐联协议");
            }
        });

        initLeLink();
        if (!firstAuthSuccess) {
            binding.emptyDeviceIv.setVisibility(View.VISIBLE);
            binding.emptyDeviceTv.setVisibility(View.VISIBLE);
            startBrowse();
        }
        // When a mirror is still running as the view is built, the remembered device is re-added
        // with status 2, the value onStart sets, and the disconnect button is shown. If
        // lelinkServiceInfo is null, nothing is shown even while mirroring.
        if (LelinkSourceSDK.getInstance().isMirroring()) {
            if (lelinkServiceInfo != null) {
                screenMirrorAdapter.setData(lelinkServiceInfo);
                screenMirrorAdapter.setStatus(lelinkServiceInfo, 2);
                binding.disconnectTv.setVisibility(View.VISIBLE);
                binding.emptyDeviceIv.setVisibility(View.GONE);
                binding.emptyDeviceTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Browse results come back through the browse listener registered in initLeLink, not from this
     * call.
     */
    private void startBrowse() {
        BrowserConfigBean bean = new BrowserConfigBean();
        bean.useLelink = true;//设置浏览乐联设备
        bean.useDlna = false;//设置浏览DLNA设备
        bean.useBLE = false;//设置浏览BLE设备
        LelinkSourceSDK.getInstance().startBrowse(bean);
    }

    /**
     * Records the target first so onError can mark this row when the error's CastBean carries no
     * device. Any current cast is stopped before the new mirror starts.
     */
    private void startMirror(LelinkServiceInfo info) {
        connectServiceInfo = info;
        LelinkSourceSDK.getInstance().stopPlay();
        LelinkPlayerInfo mirrorInfo = new LelinkPlayerInfo();
        mirrorInfo.setAutoBitrate(true);
        mirrorInfo.setLelinkServiceInfo(info);
        mirrorInfo.setBitRateLevel(5);
        mirrorInfo.setResolutionLevel(3);
        mirrorInfo.setMirrorAudioType(2);
        LelinkSourceSDK.getInstance().startMirror(mirrorInfo);
    }

    /**
     * Takes effect the next time generateWindowParams runs. A later configuration change replaces
     * it with the real orientation.
     */
    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    /**
     * Objects.requireNonNull throws if the fragment has no activity, so this must run while
     * attached. The SDK is bound with the application context, then the external-audio choice is
     * applied. Each registration below replaces whatever listener this or an earlier view set.
     */
    private void initLeLink() {
        LelinkSourceSDK.getInstance()
                .setSdkInitInfo(Objects.requireNonNull(getActivity()).getApplicationContext(), LPConstants.leLinkAppId, LPConstants.leLinkAppSecret)
                .bindSdk();
        if (enableExternalAudio) {
            LelinkSourceSDK.getInstance().enableExternalAudio();
        } else {
            LelinkSourceSDK.getInstance().disableExternalAudio();
        }

        // 设置SDK认证结果回调
        LelinkSourceSDK.getInstance().setOption(65540, new AuthListener() {
            @Override
            public void onAuthSuccess(String ut, String pinCode) {
                Log.d(TAG, "onAuthSuccess: " + ut + " " + pinCode);
                // The permission mode is set once per dialog instance, using this device's UUID.
                // Later successes only restart browsing.
                if (firstAuthSuccess) {
                    firstAuthSuccess = false;
                    int permissionMode = 1;
                    LelinkSourceSDK.getInstance()
                            .setPermissionMode(permissionMode, DeviceUuidFactory.getInstance().getDeviceUuid(getContext()).toString());
                }
                startBrowse();
            }

            @Override
            public void onAuthFailed(int i, String s) {
                Log.e(TAG, "onAuthFailed: " + i + " " + s);
                // Shows a toast only. Nothing retries auth or starts browsing from here.
                ToastCompat.showToast(getContext(), "认证失败关闭后重试");
            }
        });


        LelinkSourceSDK.getInstance().setNewPlayListener(new INewPlayerListener() {
            @Override
            public void onLoading(CastBean castBean) {
                // Marks the loading device with status 1 on the UI thread.
                binding.disconnectTv.post(() -> screenMirrorAdapter.setStatus(castBean.serviceInfo, 1));
                Log.d(TAG, "onLoading: " + castBean.serviceInfo.getName());
            }

            @Override
            public void onPause(CastBean castBean) {
                Log.d(TAG, "onPause: " + castBean.serviceInfo.getName());
            }

            @Override
            public void onStart(CastBean castBean) {
                binding.disconnectTv.post(() -> {
                    // Remembered so that a rebuilt view and later browse results can mark this
                    // device as mirroring again.
                    lelinkServiceInfo = castBean.serviceInfo;
                    binding.disconnectTv.setVisibility(View.VISIBLE);
                    screenMirrorAdapter.setStatus(castBean.serviceInfo, 2);
                    if (listener != null) {
                        listener.onScreenMirrorStatus(true);
                    }
                });
                Log.d(TAG, "onStart: " + castBean.serviceInfo.getName());
            }

            @Override
            public void onStop(CastBean castBean) {
                binding.disconnectTv.post(() -> {
                    // Cleared so a later view rebuild or browse result does not show a device that
                    // has stopped.
                    lelinkServiceInfo = null;
                    binding.disconnectTv.setVisibility(View.GONE);
                    screenMirrorAdapter.setStatus(castBean.serviceInfo, 0);
                    if (listener != null) {
                        listener.onScreenMirrorStatus(false);
                    }
                });
                Log.d(TAG, "onStop: " + castBean.serviceInfo.getName());

            }

            @Override
            public void onCompletion(CastBean castBean, int i) {
                Log.d(TAG, "onCompletion: " + castBean.serviceInfo.getName());
            }

            @Override
            public void onError(CastBean castBean, int what, int extra) {
                binding.disconnectTv.post(() -> {
                    // When the CastBean has no device, the error is shown on the device last
                    // passed to startMirror. When both are null, no row changes but the toast
                    // still shows.
                    if (castBean.serviceInfo == null) {
                        if (connectServiceInfo != null) {
                            screenMirrorAdapter.setStatus(connectServiceInfo, 3);
                        }
                    } else {
                        screenMirrorAdapter.setStatus(castBean.serviceInfo, 3);
                    }
                    // Only extra picks the message. Codes not listed keep this default, and -2 and
                    // 0 share one message. For example, extra 210004 selects the receiver-offline
                    // text, while what is only used in the formatted fallback.
                    String errorMsg = "未知异常";
                    switch (extra) {
                        case 211050:
                            errorMsg = "网络通讯异常";
                            break;
                        case 211054:
                            errorMsg = "输入异常";
                            break;
                        case 210004:
                            errorMsg = "接收端不在线";
                            break;
                        case 211051:
                            errorMsg = "SDK不支持镜像";
                            break;
                        case 211052:
                            errorMsg = "接收端不支持此镜像";
                            break;
                        case 211004:
                            errorMsg = "此设备不支持镜像";
                            break;
                        case 2001:
                            errorMsg = "镜像暂停超时导致镜像结束";
                            break;
                        case 2002:
                            errorMsg = "镜像开始时立马切换到后台导致结束镜像";
                            break;
                        case 211053:
                            errorMsg = "没有云镜像权益";
                            break;
                        case 2003:
                            errorMsg = "折叠屏手机镜像时折叠与打开，退到后台结束镜像";
                            break;
                        case 211001:
                            errorMsg = "申请录屏权限发生异常";
                            break;
                        case 211002:
                            errorMsg = "申请录屏权限被拒绝";
                            break;
                        case 211026:
                            errorMsg = "请输入密码";
                            break;
                        case -2:
                        case 0:
                            errorMsg = "SDK认证失败";
                            break;
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "镜像 onError " + what + "/" + extra;
                    }
                    ToastCompat.showToast(getContext(), errorMsg);
                });
            }

            @Override
            public void onInfo(CastBean castBean, int what, int extra) {

            }

            @Override
            public void onInfo(CastBean castBean, int what, String msg) {

            }

            @Override
            public void onVolumeChanged(CastBean castBean, float v) {

            }

            @Override
            public void onPositionUpdate(CastBean castBean, long duration, long position) {

            }

            @Override
            public void onSeekComplete(CastBean castBean, int i) {

            }
        });

        // A non-empty list replaces the rows and hides the placeholder, and an empty list shows
        // the placeholder again. While a mirror runs, the remembered device is re-added with
        // status 2 so the replaced list still marks it.
        LelinkSourceSDK.getInstance().setBrowseResultListener((i, list) -> {
            Log.d(TAG, "onBrowse: " + list.size() + ",i:" + i);
            binding.getRoot().post(() -> {
                if (!list.isEmpty()) {
                    binding.emptyDeviceIv.setVisibility(View.GONE);
                    binding.emptyDeviceTv.setVisibility(View.GONE);
                    screenMirrorAdapter.setDatas(list);
                    if (lelinkServiceInfo != null) {
                        if (LelinkSourceSDK.getInstance().isMirroring()) {
                            screenMirrorAdapter.setData(lelinkServiceInfo);
                            screenMirrorAdapter.setStatus(lelinkServiceInfo, 2);
                        }
                    }
                } else {
                    binding.emptyDeviceIv.setVisibility(View.VISIBLE);
                    binding.emptyDeviceTv.setVisibility(View.VISIBLE);
                }
            });

        });
    }

    /**
     * The SDK outlives this dialog: its listeners, which hold this dialog and its views, are let go
     * with the view that initLeLink set them up for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LelinkSourceSDK.getInstance().setNewPlayListener(null);
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
    }

    @Nullable
    @Override
    protected WindowManager.LayoutParams generateWindowParams() {
        // Changes the dialog window's current attributes in place and returns that same object, so
        // getDialog() and its window must exist. Portrait gives a full-width bottom sheet with an
        // enter/exit animation. Landscape gives a 300dp-wide centered box. Both dim the background
        // to 0.1.
        if (isPortrait) {
            getDialog().getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getDialog().getWindow().getAttributes().dimAmount = 0.1f;
            getDialog().getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getDialog().getWindow().getAttributes().windowAnimations = R.style.BJYLiveBaseSendMsgDialogAnim;
        } else {
            getDialog().getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getDialog().getWindow().getAttributes().dimAmount = 0.1f;
            getDialog().getWindow().getAttributes().width = UtilsKt.getDp(300);
            getDialog().getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        return getDialog().getWindow().getAttributes();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recorded before generateWindowParams is called below, so the new window layout matches
        // the new orientation.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        // Rebuilds only while both the dialog and its view exist. A fresh view from onCreateView
        // becomes the dialog's content, and initWindow wires it up again, including the SDK
        // listeners.
        if (getDialog() != null && getView() != null) {
            getView().destroyDrawingCache();
            View v = onCreateView(getLayoutInflater(), (ViewGroup) getView().getParent(), getArguments());
            if (v != null) {
                getDialog().setContentView(v);
                initWindow(v);
            }
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setAttributes(generateWindowParams());
            }
        }
    }

    /**
     * Device of the running mirror: set in onStart, cleared in onStop.
     */
    private LelinkServiceInfo lelinkServiceInfo;
    /**
     * Last device passed to startMirror, used by onError when the CastBean has no device.
     */
    private LelinkServiceInfo connectServiceInfo;
    /**
     * Told true when a mirror starts and false when it stops. It may be null, and both callbacks
     * check for that.
     */
    private OnScreenMirrorStatusListener listener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode);
        // Stays empty when neither the zxing parse nor the "qrCode" extra yields text, and then
        // nothing is sent to the SDK.
        String result = "";
        IntentResult parse = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (parse != null && !TextUtils.isEmpty(parse.getContents())) {
            Log.d(TAG, "result:" + parse.getContents());
            result = parse.getContents();
        } else if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("qrCode"))) {
                result = data.getStringExtra("qrCode");
                Log.d(TAG, "qrCode:" + result);
            }
        }
        if (!TextUtils.isEmpty(result)) {
            // A qrResultCode of 1 is treated as success. Matching devices are added and mirrored
            // the same way as with a pin code.
            LelinkSourceSDK.getInstance().addQRCodeToLelinkServiceInfo(result, (qrResultCode, info) -> {
                binding.recyclerView.post(() -> {
                    if (qrResultCode == 1) {
                        if (info.getTypes().contains("Lelink")) {
                            screenMirrorAdapter.setData(info);
                            binding.emptyDeviceIv.setVisibility(View.GONE);
                            binding.emptyDeviceTv.setVisibility(View.GONE);
                            startMirror(info);
                        } else {
                            ToastCompat.showToast(getContext(), "不支持乐联协议");
                        }
                    } else {
                        ToastCompat.showToast(getContext(), "扫码失败");
                    }
                });

            });
        }
    }

    /**
     * Same call as the disconnect button. The view updates follow from the SDK's onStop callback.
     */
    public void stopPlay() {
        LelinkSourceSDK.getInstance().stopPlay();
    }

    /**
     * Fired on the UI thread from onStart with true and from onStop with false.
     */
    public interface OnScreenMirrorStatusListener {
        void onScreenMirrorStatus(boolean start);
    }

    /**
     * Frames are dropped unless a mirror is running. The whole array is sent from offset 0 as
     * 16-bit PCM. For example, is_sample_48000 false gives 44100 Hz. Any channel count above one
     * maps to stereo, and one or less maps to mono.
     */
    public void updateAudioData(byte[] data, boolean is_sample_48000, int channel) {
        if (!LelinkSourceSDK.getInstance().isMirroring()) {
            return;
        }
        AudioFrameBean audioFrameBean = new AudioFrameBean();
        audioFrameBean.type = 1;
        audioFrameBean.sampleRate = is_sample_48000 ? 48000 : 44100;
        audioFrameBean.channel = channel > 1 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        audioFrameBean.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        audioFrameBean.offset = 0;
        audioFrameBean.length = data.length;
        LelinkSourceSDK.getInstance().updateAudioData(data, audioFrameBean);

    }

    /**
     * Applied to the SDK at once and also stored, so initLeLink applies it again after the next
     * bindSdk.
     */
    public void setEnableExternalAudio(boolean enableExternalAudio) {
        this.enableExternalAudio = enableExternalAudio;
        if (enableExternalAudio) {
            LelinkSourceSDK.getInstance().enableExternalAudio();
        } else {
            LelinkSourceSDK.getInstance().disableExternalAudio();
        }
    }

    /**
     * A null listener is allowed. The playback callbacks then skip notifying.
     */
    public void setListener(OnScreenMirrorStatusListener listener) {
        this.listener = listener;
    }
}
