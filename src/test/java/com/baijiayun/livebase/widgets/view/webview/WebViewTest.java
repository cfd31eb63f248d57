/*
 * Robolectric tests cover the library's web views through the platform WebView that the X5 view
 * falls back to without an X5 core, using that WebView's Robolectric shadow. One test places the
 * custom web-page dialog from fractional size arguments, then loads a page and closes it while
 * recording the show and close callbacks. Another checks that ControllerWebView loads http(s)
 * links itself, hands other schemes to an ACTION_VIEW intent and reports its complete button. The
 * last checks that BJWebViewClient overrides non-http URLs and answers an SSL error by cancelling.
 */
package com.baijiayun.livebase.widgets.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.widgets.dialog.custom_webpage.CustomWebPageDialogFragment;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * The platform WebView that the X5 view falls back to without an X5 core.
     */
    private static WebView systemWebView(View view) {
        // A depth-first search that returns the view itself if it is a WebView, or else the first
        // WebView among its descendants, and null when there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void webPageDialogPlacesItsWindowLoadsAndCloses() {
        Bundle args = new Bundle();
        // The size and x position are fractions of the screen. No y is given, and the window is
        // expected at y 0.
        args.putFloat("width", 0.5f);
        args.putFloat("height", 0.5f);
        args.putFloat("x", 0.25f);
        CustomWebPageDialogFragment dialog = new CustomWebPageDialogFragment();
        dialog.setArguments(args);
        List<String> events = new ArrayList<>();
        dialog.setListener(new CustomWebPageDialogFragment.Callback() {
            @Override
            public void onShow(com.tencent.smtt.sdk.WebView webView, String url) {
                events.add("show " + url);
            }

            @Override
            public void onClose(com.tencent.smtt.sdk.WebView webView) {
                events.add("close");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "web");
        shadowOf(Looper.getMainLooper()).idle();

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams params = dialog.getDialog().getWindow().getAttributes();
        // For example, on a 320-pixel-wide screen the width is 160 and x is (int)(320 * 0.25) =
        // 80, with the height derived from the screen height the same way.
        assertEquals(screenWidth / 2, params.width);
        assertEquals(screenHeight / 2, params.height);
        assertEquals((int) (screenWidth * 0.25f), params.x);
        assertEquals(0, params.y);
        // With top-left gravity, x and y are offsets from the screen's top-left corner.
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);

        // The dialog's onShow callback receives this URL, which is why show with the URL is the
        // first recorded event.
        dialog.loadUrl("http://127.0.0.1:8000/quiz.html");
        BJWebViewImpl webView = dialog.requireView().findViewById(R.id.base_webview);
        assertEquals("http://127.0.0.1:8000/quiz.html", shadowOf(systemWebView(webView)).getLastLoadedUrl());
        // Closing fires onClose and removes the dialog from the fragment manager.
        dialog.requireView().findViewById(R.id.dialog_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show http://127.0.0.1:8000/quiz.html", "close"), events);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void controllerWebViewLoadsWebLinksAndHandsOtherSchemesOn() {
        ControllerWebView controller = new ControllerWebView(activity, null);
        activity.setContentView(controller);
        List<String> completed = new ArrayList<>();
        controller.setOnOptListener(() -> completed.add("complete"));

        // After a single load there is no history, so both the back and forward buttons start
        // disabled.
        controller.resetUrl("https://example.test/a");
        WebView web = systemWebView(controller.findViewById(R.id.uibase_controller_webview_main));
        assertEquals("https://example.test/a", shadowOf(web).getLastLoadedUrl());
        assertFalse(controller.findViewById(R.id.uibase_controller_webview_opt_back).isEnabled());
        assertFalse(controller.findViewById(R.id.uibase_controller_webview_opt_forward).isEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // False means the WebView loads the http link itself, and the address text changes to the
        // new URL.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.test/b"));
        assertEquals("https://example.test/b",
                ((TextView) controller.findViewById(R.id.uibase_controller_webview_url)).getText().toString());
        // True means the WebView does not load the link. Instead an ACTION_VIEW intent carrying
        // the URL is started, and Robolectric records it for getNextStartedActivity.
        assertTrue(client.shouldOverrideUrlLoading(web, "bjy://room/1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("bjy://room/1", started.getDataString());

        // The complete button calls the listener set by setOnOptListener.
        controller.findViewById(R.id.uibase_controller_webview_complete).performClick();
        assertEquals(List.of("complete"), completed);
    }

    @Test
    public void bjWebViewClientOnlyLoadsHttp() {
        BJWebViewImpl.BJWebViewClient client = new BJWebViewImpl.BJWebViewClient();
        // The view argument is null, so the result can depend only on the URL's scheme.
        assertFalse(client.shouldOverrideUrlLoading(null, "http://a"));
        assertFalse(client.shouldOverrideUrlLoading(null, "https://a"));
        // A file URL is overridden, so the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(null, "file:///sdcard/a.html"));
        BJWebViewImpl view = new BJWebViewImpl(activity);
        assertTrue(view.getSettings().getJavaScriptEnabled());

        List<String> answers = new ArrayList<>();
        // The handler records which answer the client gives.
        client.onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        }, new SslError() {
            @Override
            public SslCertificate getCertificate() {
                return null;
            }

            @Override
            public boolean addError(int error) {
                return false;
            }

            @Override
            public boolean hasError(int error) {
                // Reports every error kind as present, with primary error 0.
                return true;
            }

            @Override
            public int getPrimaryError() {
                return 0;
            }

            @Override
            public String getUrl() {
                return "https://expired.test";
            }
        });
        // The client cancels instead of proceeding, and it answers exactly once.
        assertEquals(List.of("cancel"), answers);
    }
}
