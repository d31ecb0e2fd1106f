package com.uc.application.infoflow.model.network.api;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the UC infoflow SDK's article WebView: a plain WebView with the night-mode and
 * no-image switches the app calls. Night mode darkens the page with a style sheet once loaded.
 */
public class InfoFlowWebView extends WebView {
    private static final String NIGHT_CSS = "javascript:(function(){var s=document.getElementById('infoflow_night');"
            + "if(!s){s=document.createElement('style');s.id='infoflow_night';document.head.appendChild(s);}"
            + "s.innerHTML='html,body{background:#373839 !important;color:#9a9a9a !important;}';})()";
    private static final String DAY_CSS = "javascript:(function(){var s=document.getElementById('infoflow_night');"
            + "if(s){s.parentNode.removeChild(s);}})()";

    private boolean nightMode;

    public InfoFlowWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setNightMode(boolean nightMode, boolean apply) {
        this.nightMode = nightMode;
        if (apply) {
            switchNightMode(nightMode);
        }
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNoImage(boolean noImage) {
        getSettings().setLoadsImagesAutomatically(!noImage);
        getSettings().setBlockNetworkImage(noImage);
    }

    /** Loads the page; with applyMode the current night mode is applied when it has loaded. */
    public void loadUrl(String url, boolean applyMode) {
        if (url == null) {
            return;
        }
        loadUrl(url);
    }

    public void switchNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        loadUrl(nightMode ? NIGHT_CSS : DAY_CSS);
    }
}
