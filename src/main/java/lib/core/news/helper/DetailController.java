package lib.core.news.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lu.news.R;
import com.lu.view.CustomWebView;

import app.news.db.CollectionDao;
import app.readmode3.ReadModeViews;

/**
 * 视频页下方的文章详情（原生详情模式）：管理承载文章的 WebView、加载中/无网络视图、收藏按钮状态，
 * 以及在播放模式（只看视频）与详情模式之间切换。
 */
public class DetailController {
    private final Activity activity;
    private final CustomWebView webView;
    private View videoContainer;
    private ImageView collectionButton;
    private View noNetView;
    private View noNetButton;
    private View loadingView;
    private CollectionDao collectionDao;
    private int statusBarColor;
    private String title;
    private String url;
    private boolean pageLoaded;
    private boolean playMode = true;
    private boolean showingDetail;

    public DetailController(Activity activity, CustomWebView webView) {
        this.activity = activity;
        this.webView = webView;
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                    pageLoaded = false;
                    url = pageUrl;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String pageUrl) {
                    pageLoaded = true;
                    url = pageUrl;
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        title = view.getTitle();
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    applyReadMode();
                    refreshCollected();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (noNetView != null) {
                        noNetView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setVideoContainer(View videoContainer) {
        this.videoContainer = videoContainer;
    }

    public void setCollectionButton(ImageView collectionButton) {
        this.collectionButton = collectionButton;
    }

    public void setNoNetView(View noNetView) {
        this.noNetView = noNetView;
    }

    public void setNoNetButton(View noNetButton) {
        this.noNetButton = noNetButton;
        if (noNetButton != null) {
            noNetButton.setOnClickListener(v -> reloadPage());
        }
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setCollectionDao(CollectionDao collectionDao) {
        this.collectionDao = collectionDao;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        if (TextUtils.isEmpty(url) && webView != null) {
            return webView.getUrl();
        }
        return url;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /** 重新加载文章；无网络时显示无网络视图 */
    public void reloadPage() {
        if (webView == null) {
            return;
        }
        if (!isConnected()) {
            if (noNetView != null) {
                noNetView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (noNetView != null) {
            noNetView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(webView.getUrl()) && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            webView.reload();
        }
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setCollected(boolean collected) {
        if (collectionButton != null) {
            collectionButton.setImageResource(collected ? R.drawable.collection_down : R.drawable.pic_top_bar_collect);
        }
    }

    private void refreshCollected() {
        if (collectionDao != null && !TextUtils.isEmpty(url)) {
            setCollected(collectionDao.existsByUrl(url));
        }
    }

    /** 播放模式只显示视频，详情模式显示文章 */
    public void setPlayMode(boolean playMode) {
        this.playMode = playMode;
        if (videoContainer != null) {
            videoContainer.setVisibility(View.VISIBLE);
        }
    }

    public boolean isPlayMode() {
        return playMode;
    }

    public void setDetailVisibility(int visibility) {
        showingDetail = visibility == View.VISIBLE;
        if (webView != null) {
            webView.setVisibility(visibility);
        }
    }

    public boolean isShowingDetail() {
        return showingDetail;
    }

    /** 正在显示的详情视图（没有时为 null） */
    public View getDetailView() {
        return showingDetail ? webView : null;
    }

    public void dismissDetail() {
        setDetailVisibility(View.GONE);
    }

    /** 关闭详情后回到视频：状态栏颜色与播放模式 */
    public void restorePageState() {
        if (statusBarColor != 0) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
        setPlayMode(true);
    }

    public void applyReadMode() {
        if (webView != null) {
            ReadModeViews.applyWebViewMode(activity, webView, true);
        }
    }

    public void onActivityPause() {
        if (webView != null) {
            webView.pauseWeb();
        }
    }

    public void onActivityResume() {
        if (webView != null) {
            webView.resumeWeb();
        }
    }

    public void release() {
        if (webView != null) {
            webView.release();
        }
        collectionButton = null;
        noNetView = null;
        noNetButton = null;
        loadingView = null;
    }
}
