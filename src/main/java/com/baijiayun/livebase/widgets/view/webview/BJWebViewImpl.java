package com.baijiayun.livebase.widgets.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baijiayun.livebase.network.alilog.AliYunLogHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 封装 TbsWebView 内核  default 腾讯
 */
public class BJWebViewImpl extends WebView {
  public BJWebViewImpl(@NotNull Context context) {
    this(context, null);
  }

  public BJWebViewImpl(@NotNull Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public BJWebViewImpl(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    init();
  }

  private void init() {
    setVerticalScrollbarOverlay(false);
    enableCache();
    getSettings().setJavaScriptEnabled(true);
    setWebContentsDebuggingEnabled(false);
  }

  public void enableCache() {
    WebSettings webSettings = getSettings();
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setDomStorageEnabled(true);// 开启DOM storage API功能
    webSettings.setDatabaseEnabled(true);  //开启database storage API功能
  }

  /**
   * 注册 JavaScript 接口
   */
  public void enableJavaScript(Object obj, String name) {
    // The object becomes reachable from page scripts under the given name.
    addJavascriptInterface(obj, name);
  }

  public static class BJWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      return !(url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
      AliYunLogHelper.getInstance().addDebugLog("onReceivedSslError " + sslError.getUrl());
      // Cancelling means the load does not continue past the certificate error; the log line only
      // records which URL failed.
      sslErrorHandler.cancel();
    }
  }
}
