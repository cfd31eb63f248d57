/*
 * Shows a live camera scanner driven by the barcode library's CaptureManager, the name of the
 * connected Wi-Fi network, and a button that picks one image from the album and decodes a QR code
 * from it. A result from a picked image returns to the caller as RESULT_OK with the text under the
 * "qrCode" extra; live scanning results are handled by CaptureManager. The activity forwards
 * pause, resume, destroy and state saving to that manager.
 */
package com.baijiayun.livebase.utils.zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper;
import com.baijiahulian.common.cropperv2.ThemeConfig;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.R;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livebase.utils.WifiUtils;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class ZxingScanActivity extends Activity implements DecoratedBarcodeView.TorchListener {
    /**
     * Kept from onCreate so that startScan can hand it to CaptureManager for restoring state.
     */
    private Bundle savedInstanceState;
    private DecoratedBarcodeView dBarcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_base_activity_scanner);
        this.savedInstanceState = savedInstanceState;
        // init must run first because startScan uses the barcode view that init looks up.
        init();
        startScan();
    }

    protected void init() {
        dBarcodeView = findViewById(R.id.dbarcode_view);
        findViewById(R.id.close_iv).setOnClickListener(v -> finish());
        String connectedWifiName = WifiUtils.getConnectedWifiName(this);
        // A null or empty name is replaced with a placeholder string before it is formatted into
        // the label.
        if (TextUtils.isEmpty(connectedWifiName)) {
            connectedWifiName = getString(R.string.bjy_base_unknown_network);
        }
        ((TextView) findViewById(R.id.wifi_tv)).setText(getString(R.string.bjy_base_wifi_state, connectedWifiName));
        findViewById(R.id.img_iv).setOnClickListener(v -> {
            ThemeConfig.Builder themeConfigBuilder = new ThemeConfig.Builder();
            themeConfigBuilder.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setMainElementsColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(this, R.attr.base_theme_live_product_color));
            BJCommonImageCropHelper.openImageSingleAblum(this, BJCommonImageCropHelper.PhotoCropType.None, themeConfigBuilder.build(), new BJCommonImageCropHelper.OnHandlerResultCallback() {
                @Override
                public void onHandlerSuccess(List<PhotoInfo> resultList) {
                    // Only a selection of exactly one photo is decoded; any other count is ignored
                    // without feedback.
                    if (resultList.size() == 1) {
                        PhotoInfo photo = resultList.get(0);
                        String result = ZxingUtils.decodeQrCodeFromBitmap(photo.getPhotoPath());
                        // A null or empty decode result means no QR code was found; the user sees
                        // an error toast and the scanner stays open.
                        if (!TextUtils.isEmpty(result)) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("qrCode", result));
                            finish();
                        } else {
                            ToastCompat.showToast(ZxingScanActivity.this, getString(R.string.bjy_base_qr_code_error), Toast.LENGTH_SHORT);
                        }
                    }
                }

                @Override
                public void onHandlerFailure(String failInfo) {
                    ToastCompat.showToast(ZxingScanActivity.this, failInfo, Toast.LENGTH_SHORT);
                }
            });
        });
    }

    public void startScan() {
        dBarcodeView.setTorchListener(this);
        // 开始解码
        captureManager = new CaptureManager(this, dBarcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks skip forwarding if a lifecycle call arrives before startScan has built
        // the manager.
        if (captureManager != null)
            captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (captureManager != null)
            captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captureManager != null)
            captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureManager != null)
            captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the activity's default handling runs only if the
        // view does not consume it.
        return dBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }
}
