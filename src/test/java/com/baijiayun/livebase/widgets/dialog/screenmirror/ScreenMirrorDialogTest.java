/*
 * Robolectric tests drive the screen-mirror dialog on a FragmentActivity and read its views to
 * check the result. show() adds the dialog through the support fragment manager, runs the main
 * looper and returns the dialog's view, and row() finds a receiver's item by its text. setUp gives
 * the SDK an app id, a secret and a list of receiver names, and stops any play left by an earlier
 * test, because the SDK comes from one shared getInstance(). The mirroring list keeps, in order,
 * every value the dialog's listener reports, so each test can check the exact sequence of
 * mirroring changes.
 */
package com.baijiayun.livebase.widgets.dialog.screenmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.context.LPConstants;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenMirrorDialogTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a freshly set-up
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Filled by the dialog's listener in show(): true when mirroring starts and false when it
     * stops.
     */
    private final List<Boolean> mirroring = new ArrayList<>();
    private ScreenMirrorDialog dialog;

    @Before
    public void setUp() {
        LPConstants.leLinkAppId = "app";
        LPConstants.leLinkAppSecret = "secret";
        // The tests expect each comma-separated name to appear as a receiver row, and tearDown
        // clears the property so the names do not carry over to other tests in the same JVM.
        System.setProperty(LelinkSourceSDK.RECEIVERS_PROPERTY, "Living Room,Bedroom");
        // The shared SDK instance would otherwise still be mirroring after the pin-code or scan
        // test, which the isMirroring check depends on.
        LelinkSourceSDK.getInstance().stopPlay();
        idle();
    }

    @After
    public void tearDown() {
        System.clearProperty(LelinkSourceSDK.RECEIVERS_PROPERTY);
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, such as fragment transactions and
        // adapter updates, so the views can be read afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View show() {
        dialog = new ScreenMirrorDialog();
        dialog.setListener(mirroring::add);
        dialog.show(activity.getSupportFragmentManager(), ScreenMirrorDialog.TAG);
        idle();
        idle();
        // requireView throws if the dialog did not create its view, so show() fails at once
        // instead of returning null.
        return dialog.requireView();
    }

    /**
     * Scans only the child views the RecyclerView currently holds and compares each item's text.
     * It returns null when no row matches, so the callers check for null to test whether a
     * receiver is listed.
     */
    private static View row(View root, String name) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv);
            if (name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listedReceiverIsMirroredUntilDisconnected() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is quoted here the way Android reports it, and the label checked below shows
        // Home without the quotes.
        shadowOf(wifi).setSSID("\"Home\"");
        shadowOf(activity.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        View root = show();

        assertEquals(activity.getString(R.string.bjy_base_wifi_state, "Home"), ((TextView) root.findViewById(R.id.wifi_tv)).getText().toString());
        // The empty-list text is hidden because the two receivers from the property are listed.
        assertEquals(View.GONE, root.findViewById(R.id.empty_device_tv).getVisibility());
        View bedroom = row(root, "Bedroom");
        assertTrue(row(root, "Living Room") != null && bedroom != null);

        // Clicking a row connects to that receiver. After the looper runs, the row shows the
        // connect-ok icon, the disconnect button appears and the listener has received true
        // exactly once.
        bedroom.performClick();
        idle();
        ImageView status = row(root, "Bedroom").findViewById(R.id.iv);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(R.drawable.bjy_base_ic_screen_mirror_connect_ok, shadowOf(status.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, root.findViewById(R.id.disconnect_tv).getVisibility());
        assertEquals(List.of(true), mirroring);

        // A receiver added on top while Bedroom is connected: the status stays with Bedroom.
        ((ScreenMirrorAdapter) ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter()).setData(new LelinkServiceInfo("Kitchen"));
        idle();
        assertEquals(View.GONE, row(root, "Living Room").findViewById(R.id.iv).getVisibility());
        assertEquals(View.VISIBLE, row(root, "Bedroom").findViewById(R.id.iv).getVisibility());

        // Disconnecting hides both the button and the row's icon, and adds false to the listener's
        // record, giving [true, false].
        root.findViewById(R.id.disconnect_tv).performClick();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.disconnect_tv).getVisibility());
        assertEquals(View.GONE, row(root, "Bedroom").findViewById(R.id.iv).getVisibility());
        assertEquals(List.of(true, false), mirroring);
    }

    @Test
    public void pinCodeAddsAndMirrorsItsReceiver() {
        View root = show();
        root.findViewById(R.id.code_connect_btn).performClick();
        idle();
        // The code button opens the code dialog as a child fragment under this tag, so it is
        // looked up through the dialog's child manager.
        ScreenMirrorCodeDialog codeDialog = (ScreenMirrorCodeDialog) dialog.getChildFragmentManager().findFragmentByTag("ScreenMirrorCodeDialog");
        ((EditText) codeDialog.requireView().findViewById(R.id.code_et)).setText("123456");
        codeDialog.requireView().findViewById(R.id.confirm_btn).performClick();
        idle();
        idle();
        // The receiver added from a pin is listed under the code itself.
        assertTrue(row(root, "123456") != null);
        // Checks the shared SDK directly as well as the dialog's listener.
        assertTrue(LelinkSourceSDK.getInstance().isMirroring());
        assertEquals(List.of(true), mirroring);

        root.findViewById(R.id.code_connect_btn).performClick();
        idle();
        codeDialog = (ScreenMirrorCodeDialog) dialog.getChildFragmentManager().findFragmentByTag("ScreenMirrorCodeDialog");
        ((EditText) codeDialog.requireView().findViewById(R.id.code_et)).setText("12ab");
        // A code that contains letters is rejected, and the test expects the pin parse-failure
        // toast.
        codeDialog.requireView().findViewById(R.id.confirm_btn).performClick();
        idle();
        idle();
        assertEquals("pin码解析失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedCodeHandedOnByTheActivityIsMirrored() {
        View root = show();
        dialog.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("qrCode", "lelink://TV"));
        idle();
        idle();
        assertTrue(row(root, "TV") != null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.disconnect_tv).getVisibility());
        assertEquals(List.of(true), mirroring);
    }

    @Test
    public void withoutAppIdAuthenticationFails() {
        // An empty app id makes authentication fail when the dialog opens. The list then stays
        // empty, the empty text is shown, and the Wi-Fi label shows unknown network because this
        // test sets no connection info.
        LPConstants.leLinkAppId = "";
        View root = show();
        assertEquals("认证失败关闭后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_device_tv).getVisibility());
        assertEquals(activity.getString(R.string.bjy_base_wifi_state, activity.getString(R.string.bjy_base_unknown_network)),
                ((TextView) root.findViewById(R.id.wifi_tv)).getText().toString());
    }

    @Test
    public void closedDialogIsLetGoByTheSdk() throws Exception {
        show().findViewById(R.id.close_iv).performClick();
        idle();
        // The SDK is process-wide: it keeps no listener of the closed dialog.
        for (String listener : new String[]{"playerListener", "browseListener"}) {
            // The private listener fields are read by reflection, and getDeclaredField throws if
            // either field is renamed, which fails the test.
            Field field = LelinkSourceSDK.class.getDeclaredField(listener);
            field.setAccessible(true);
            assertNull(field.get(LelinkSourceSDK.getInstance()));
        }
    }
}
