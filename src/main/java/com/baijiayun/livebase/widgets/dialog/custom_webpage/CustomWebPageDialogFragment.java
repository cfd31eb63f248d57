/*
 * Shows a web page in a dialog whose size and position come from fractional arguments. It tells an
 * optional Callback when a page is loaded and when the dialog closes, passing along the inherited
 * mWebView. Both hooks call the base class first and notify afterwards.
 */
package com.baijiayun.livebase.widgets.dialog.custom_webpage;

import android.view.Gravity;
import android.view.WindowManager;

import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.R;
import com.tencent.smtt.sdk.WebView;

public class CustomWebPageDialogFragment extends BaseWebViewDialogFragment {

    /**
     * Optional; cleared in onDestroy so the callback is not held past the fragment's life.
     */
    private Callback listener;

    @Override
    public void loadUrl(String url) {
        // The base load runs before onShow, so the callback receives a WebView that has already
        // been given the url.
        super.loadUrl(url);
        if (listener != null) {
            listener.onShow(mWebView, url);
        }
    }

    @Override
    protected void closeDialogFragment() {
        super.closeDialogFragment();
        if (listener != null) {
            listener.onClose(mWebView);
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams attributes) {
        int width, height, x, y;
        if (getArguments() == null) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
            height = WindowManager.LayoutParams.MATCH_PARENT;
            x = 0;
            y = 0;
        } else {
            // A fraction strictly between 0 and 1 scales the screen size; anything else fills the
            // parent, including a missing key that reads as 0. For example, 0.5 on a
            // 1080-pixel-wide screen gives 540.
            width = getArguments().getFloat("width") > 0 && getArguments().getFloat("width") < 1 ? (int) (DisplayUtils.getScreenWidthPixels(getContext()) * getArguments().getFloat("width")) : WindowManager.LayoutParams.MATCH_PARENT;
            height = getArguments().getFloat("height") > 0 && getArguments().getFloat("height") < 1 ? (int) (DisplayUtils.getScreenHeightPixels(getContext()) * getArguments().getFloat("height")) : WindowManager.LayoutParams.MATCH_PARENT;
            // The offsets are also screen fractions, measured from the top-left corner set by the
            // gravity below; a missing key gives 0.
            x = (int) (DisplayUtils.getScreenWidthPixels(getContext()) * getArguments().getFloat("x"));
            y = (int) (DisplayUtils.getScreenHeightPixels(getContext()) * getArguments().getFloat("y"));
        }

        attributes.width = width;
        attributes.height = height;
        attributes.gravity = Gravity.TOP | Gravity.LEFT;
        attributes.x = x;
        attributes.y = y;
        attributes.windowAnimations = R.style.BJYLiveBaseSendMsgDialogAnim;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public interface Callback {
        void onShow(WebView webView, String url);

        void onClose(WebView webView);
    }
}
