package com.uc.application.infoflow.model.network.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the UC infoflow SDK's WebViewClient: reapplies an InfoFlowWebView's night mode
 * when a page finishes loading, and reports load errors to the registered WebPageListener.
 */
public class InfoFlowWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof InfoFlowWebView && ((InfoFlowWebView) view).isNightMode()) {
            ((InfoFlowWebView) view).switchNightMode(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        WebPageListener listener = InfoFlowNetWorkApi.getWebPageHandler().getWebPageCallback();
        if (listener != null) {
            listener.handlePageError(String.valueOf(errorCode), description, view.hashCode());
        }
    }
}
