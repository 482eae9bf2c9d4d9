package com.app.wanzheqiuji.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.wanzheqiuji.utils.Constants;

/**
 * 天气预报
 */
public class WearthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // 页面内的链接仍在本WebView中打开
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(Constants.URL_BASE + Constants.URL_WEATHER);
    }
}
