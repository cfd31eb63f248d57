/*
 * Tests ZxingScanActivity's gallery path and ZxingUtils.startScan under Robolectric. A helper
 * renders a QR code, or a blank image, into a PNG and inserts it into MediaStore as the newest
 * picture. Clicking the activity's image button then makes it decode that picture. It either
 * finishes with the decoded text as its result or shows an error toast and stays open. Native
 * graphics mode gives the bitmap real pixels and real PNG encoding, so the decoder has actual data
 * to read.
 */
package com.baijiayun.livebase.utils.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livebase.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingScanActivityTest {
    /**
     * Counter used to give each saved picture a unique display name; it is static, so the names
     * keep increasing across the tests in one run.
     */
    private static int pictures;

    /**
     * Saves a picture (a QR code of text, or a blank one) as the newest of MediaStore's images.
     */
    private static void newestPicture(Activity activity, String text) throws Exception {
        // The bitmap matches the encoder's 300 by 300 matrix, so each matrix cell becomes one
        // pixel; it starts out white.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // A null text leaves the image blank, so it holds no code to find.
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked" + pictures++ + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // RELATIVE_PATH places the file under Pictures; the returned URI is where the PNG bytes
        // are then written.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void pickedPictureWithQrCodeIsTheResult() throws Exception {
        ZxingScanActivity activity = Robolectric.buildActivity(ZxingScanActivity.class).setup().get();
        assertEquals(activity.getString(R.string.bjy_base_wifi_state, activity.getString(R.string.bjy_base_unknown_network)),
                ((TextView) activity.findViewById(R.id.wifi_tv)).getText().toString());

        newestPicture(activity, "lelink://TV");
        activity.findViewById(R.id.img_iv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("lelink://TV", shadowOf(activity).getResultIntent().getStringExtra("qrCode"));
    }

    /**
     * A blank picture brings the QR error toast without finishing; the close button then ends the
     * activity.
     */
    @Test
    public void pictureWithoutCodeKeepsTheScreenOpen() throws Exception {
        ZxingScanActivity activity = Robolectric.buildActivity(ZxingScanActivity.class).setup().get();
        newestPicture(activity, null);
        activity.findViewById(R.id.img_iv).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.bjy_base_qr_code_error), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.close_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * startScan launches ZxingScanActivity for a result, using IntentIntegrator's request code.
     */
    @Test
    public void startScanOpensTheScanScreenForAResult() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZxingUtils.startScan(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ZxingScanActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode);
    }
}
