package lib.core.news.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lu.view.CustomWebView;

/**
 * 页面内网页区域的加载状态：加载中显示 loading，出错显示错误布局，点重试重新加载。
 */
public class NewsWebHelper {
    private final Activity activity;
    private final CustomWebView webView;
    private View errorLayout;
    private View loadingView;
    private boolean error;

    public NewsWebHelper(Activity activity, CustomWebView webView) {
        this.activity = activity;
        this.webView = webView;
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    error = false;
                    setLoadingVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    setLoadingVisibility(View.GONE);
                    if (errorLayout != null) {
                        errorLayout.setVisibility(error ? View.VISIBLE : View.GONE);
                    }
                    view.setVisibility(error ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    error = true;
                }
            });
        }
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public void setErrorLayout(View errorLayout) {
        this.errorLayout = errorLayout;
    }

    public void setRetryButton(View retryButton) {
        if (retryButton != null) {
            retryButton.setOnClickListener(v -> {
                if (webView != null) {
                    webView.reload();
                }
            });
        }
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setLoadingVisibility(int visibility) {
        if (loadingView != null) {
            loadingView.setVisibility(visibility);
        }
    }
}
