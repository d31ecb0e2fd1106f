/*
 * Hosts a web page inside a layout: the constructor inflates the stub for the tag and attaches the
 * progress and error clients, and the owner then calls loadUrl to show the container and start the
 * page. The progress client hides the loading animation near the end of a load. The error client
 * and the overlay button both run updateNetworkState, which shows or removes the overlay and
 * toggles the web view and spinner. needLoad is the state they share: loadUrl clears it, and only
 * the overlay's retry sets it again.
 */
package news.uc.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lu.base.BaseApplication;
import com.lu.view.CustomWebView;
import com.lu.weatherlib.R;

import app.weather.util.NewsLauncher;
import app.news.helper.CacheUtil;
import app.core.net.state.NetworkUtils;

/**
 * Hosts one WebView inflated from a ViewStub chosen by tag, loads its url once (again on a retry),
 * and swaps in a no-network overlay when offline.
 */
public class WebContainer {
    public Context context;
    public View parentView;
    public ViewStub viewStub;
    public LayoutInflater inflater;
    public CustomWebView webView;
    /**
     * True until loadUrl first requests the page; the overlay's retry button is the only place
     * that sets it back to true.
     */
    public boolean needLoad = true;
    public String tag, url;
    /**
     * noNetView is inflated on the first showNoNetView call and reused afterwards; it is attached
     * to container only while offline.
     */
    public View loadingView, noNetView;
    public FrameLayout container;

    /**
     * findViews must run before setupWebView, which sets the clients on the web view that
     * findViews looked up.
     */
    public WebContainer(Context c, View view, String tag, String url) {
        context = c;
        parentView = view;
        this.tag = tag;
        this.url = url;
        findViews();
        setupWebView();
    }

    public FrameLayout getContainer() {
        return container;
    }

    public final void findViews() {
        // Only the tags "video_tag" and "news_tag" select a stub; the other methods rely on the
        // fields set below.
        if ("video_tag".equals(tag)) {
            viewStub = parentView.findViewById(R.id.video_webview);
        } else if ("news_tag".equals(tag)) {
            viewStub = parentView.findViewById(R.id.news_webview);
        }
        if (viewStub == null) return;

        // Inflating replaces the stub in parentView with its layout, so each stub yields its views
        // only once.
        container = (FrameLayout) viewStub.inflate().findViewById(R.id.flWebView);
        container.setVisibility(View.VISIBLE);

        loadingView = container.findViewById(R.id.loadingAnim);
        webView = (CustomWebView) container.findViewById(R.id.webkit);
    }

    /**
     * The container is shown on every call, but the url is requested only on the first call and
     * after a retry from the no-network overlay.
     */
    public void loadUrl() {
        container.setVisibility(View.VISIBLE);
        // 只加载一次
        if (needLoad) {
            needLoad = false;
            loadingView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    public final void removeNoNetView() {
        if (noNetView != null) {
            ViewGroup parent1 = (ViewGroup) noNetView.getParent();
            if (parent1 != null) {
                parent1.removeView(noNetView);
            }
        }
    }

    public final void updateNetworkState() {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            loadingView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the web view's space in the layout under the
            // overlay.
            webView.setVisibility(View.INVISIBLE);
            showNoNetView();
        } else {
            // This check runs before removeNoNetView below detaches the overlay, so coming back
            // online after the overlay was attached shows the spinner again until the progress
            // client hides it.
            if (noNetView != null && noNetView.getParent() != null || loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
            if (webView.getVisibility() == View.INVISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
            removeNoNetView();
        }
    }


    public final void setupWebView() {
        webView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        ProgressChromeClient mChromeClient = new ProgressChromeClient();
        webView.setWebChromeClient(mChromeClient);

        ErrorWebViewClient mClient = new ErrorWebViewClient();
        webView.setWebViewClient(mClient);
    }

    public void setWebViewHeight(int height) {
        // The cast requires the web view's parent to be a FrameLayout; the height is in pixels.
        FrameLayout.LayoutParams flLp = (FrameLayout.LayoutParams) webView.getLayoutParams();
        flLp.height = height;
        webView.setLayoutParams(flLp);
    }

    public void showNoNetView() {

        if (inflater == null) {
            inflater = LayoutInflater.from(BaseApplication.getAppContext());
        }
        // The overlay is inflated without a root, so addView later gives it the container's
        // default layout params. A reused overlay is detached first, because a view that already
        // has a parent cannot be added again.
        if (noNetView == null) {
            noNetView = inflater.inflate(R.layout.include_nonet_layout, null);
        } else {
            ViewGroup parent = (ViewGroup) noNetView.getParent();
            if (parent != null) {
                parent.removeView(noNetView);
            }
        }

        Button noNetButton = (Button) noNetView.findViewById(R.id.noNetButton);
        noNetButton.setText(com.lu.news.R.string.network_setting);
        noNetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // loadUrl requests the page only while needLoad is set, so a retry sets it again.
                if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                    needLoad = true;
                    updateNetworkState();
                    loadUrl();
                } else {
                    NetworkUtils.openNetworkSettings(WebContainer.this.context);
                }
            }
        });
        noNetView.setVisibility(View.VISIBLE);
        // The overlay is added as the container's last child, so it draws on top of the web view
        // and the loading animation.
        container.addView(noNetView);
    }

    public class ErrorWebViewClient extends WebViewClient {
        /**
         * Urls that CacheUtil accepts as news stay in this WebView through the default handling.
         * Any other url is passed to NewsLauncher, and returning true stops this WebView from
         * loading it.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (CacheUtil.isNewsUrl(url)) return super.shouldOverrideUrlLoading(view, url);
            NewsLauncher.openNewsDefault(context, url, "", false);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any reported load error rechecks connectivity, so a failure while offline brings up
            // the overlay.
            updateNetworkState();
        }
    }

    // 进度条
    public class ProgressChromeClient extends WebChromeClient {
        /**
         * From 80 percent progress on, the loading animation is hidden and the page is shown; the
         * GONE check makes this happen once per load.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 80) {
                if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                    loadingView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
