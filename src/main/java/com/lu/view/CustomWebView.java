package com.lu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 资讯/网页页面共用的 WebView：开启 JS、DOM 存储与自适应缩放，并提供与页面生命周期对应的暂停、恢复与释放。
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /** 页面进入后台：暂停 JS 计时器与音视频 */
    public void pauseWeb() {
        onPause();
    }

    /** 页面回到前台 */
    public void resumeWeb() {
        onResume();
    }

    /** 页面销毁：停止加载、从父布局移除并销毁 */
    public void release() {
        stopLoading();
        setWebChromeClient(null);
        setWebViewClient(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
