package com.baijiayun.livebase.widgets.dialog.custom_webpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.baijiayun.livebase.R;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Dialog showing one web page, with a bar of its load progress. Its title bar's close goes
 * through closeDialogFragment.
 */
public class BaseWebViewDialogFragment extends BaseDialogFragment {
    protected BJWebViewImpl mWebView;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.bjy_base_fragment_webpage;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
        mWebView = (BJWebViewImpl) $.id(R.id.base_webview).view();
        progressBar = (ProgressBar) $.id(R.id.pb_web_view_quiz).view();
        mWebView.setWebViewClient(new BJWebViewImpl.BJWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        $.id(R.id.dialog_close).clicked(v -> closeDialogFragment());
    }

    /**
     * Loads url into the page; call it once the dialog's view exists.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    protected void closeDialogFragment() {
        dismissAllowingStateLoss();
    }
}
