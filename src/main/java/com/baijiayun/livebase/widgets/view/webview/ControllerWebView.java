/*
 * Inflates a browser panel around a BJWebViewImpl with a URL label, refresh, back and forward
 * buttons, and a complete button that clears history and notifies the registered listener. The
 * custom client keeps links starting with http in the view and shows them in the URL label, sends
 * any other scheme to an ACTION_VIEW intent, and after each finished page sets whether the back
 * and forward buttons are enabled from the history. resetUrl and onPageFinished share the
 * clearHistoryOnFinish flag: resetUrl sets it before loading, and the next finished page resets it
 * and clears the history once.
 */
package com.baijiayun.livebase.widgets.view.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baijiayun.livebase.R;
import com.tencent.smtt.sdk.WebView;

/**
 * @Description: 网页封装
 */
public class ControllerWebView extends FrameLayout {

  private BJWebViewImpl mWebView;
  private TextView tvUrl, tvComplete;
  private ImageView ivRefresh;
  private ImageView ivBack;
  private ImageView ivForward;
  private IOnOptListener mOnOptListener;
  private boolean clearHistoryOnFinish;

  public ControllerWebView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ControllerWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.uibase_controller_webview, this);
    tvComplete = findViewById(R.id.uibase_controller_webview_complete);
    tvUrl = findViewById(R.id.uibase_controller_webview_url);
    ivRefresh = findViewById(R.id.uibase_controller_webview_refresh);
    mWebView = findViewById(R.id.uibase_controller_webview_main);
    ivBack = findViewById(R.id.uibase_controller_webview_opt_back);
    ivForward = findViewById(R.id.uibase_controller_webview_opt_forward);

    initWebView();

    tvComplete.setOnClickListener(v -> {
      mWebView.clearHistory();//清除浏览记录
      // The listener is optional; with none set, complete only clears the history.
      if (mOnOptListener != null) mOnOptListener.onComplete();
    });
    ivRefresh.setOnClickListener(v -> mWebView.reload());
    ivBack.setOnClickListener(v -> {
      if (mWebView.canGoBack())
        mWebView.goBack();
    });
    ivForward.setOnClickListener(v -> {
      if (mWebView.canGoForward())
        mWebView.goForward();
    });
  }

  private void initWebView() {
    mWebView.setWebViewClient(new BJWebViewImpl.BJWebViewClient() {

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http")) {
          tvUrl.setText(url);
          return false;
        }
        // 非 http 链接交给系统处理
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          // If starting the activity throws, the exception is ignored and true is still returned,
          // so the link is not loaded in the view either.
          getContext().startActivity(intent);
        } catch (Exception ex) {
        }
        return true;
      }

      @Override
      public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // After resetUrl the page shown before it stays in the history until the new one is in;
        // it is dropped here.
        if (clearHistoryOnFinish) {
          clearHistoryOnFinish = false;
          mWebView.clearHistory();
        }
        // These run after the history clear, so after resetUrl the back button stays disabled on
        // the first page.
        ivBack.setEnabled(mWebView.canGoBack());
        ivForward.setEnabled(mWebView.canGoForward());
      }

    });
  }

  /**
   * Drops history, cache and form data, so the new URL starts with no back or forward steps and
   * both buttons disabled; the page shown until then leaves the history once the new one finishes.
   */
  public void resetUrl(String url) {
    mWebView.clearHistory();
    mWebView.clearCache(true);
    mWebView.clearFormData();
    ivBack.setEnabled(false);
    ivForward.setEnabled(false);
    clearHistoryOnFinish = true;
    tvUrl.setText(url);
    mWebView.loadUrl(url);
  }

  public void setOnOptListener(IOnOptListener mOnOptListener) {
    this.mOnOptListener = mOnOptListener;
  }

  public interface IOnOptListener {

    void onComplete();

  }

}
