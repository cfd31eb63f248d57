package com.baijiayun.livebase.utils.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeReader;

public class ZxingUtils {
    /**
     * Opens ZxingScanActivity for a result (IntentIntegrator.REQUEST_CODE), which
     * IntentIntegrator.parseActivityResult reads back.
     */
    public static void startScan(Activity activity) {
        new IntentIntegrator(activity)
                .setCaptureActivity(ZxingScanActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setBeepEnabled(false)
                .initiateScan();
    }

    /**
     * The text of the QR code in the picture file at path, or "" when the file holds no picture
     * or no readable code.
     */
    public static String decodeQrCodeFromBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(binaryBitmap).getText();
        } catch (ReaderException e) {
            return "";
        }
    }
}
