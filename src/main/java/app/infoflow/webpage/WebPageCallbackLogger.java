/*
 * Registers itself in its constructor as the web page callback of the info flow API's handler,
 * then answers each callback by writing one log line. Each method that returns boolean returns
 * true, reporting the event to the caller as handled. The void methods only log. Nothing else is
 * done with any argument.
 */
package app.infoflow.webpage;

import android.util.Log;

import com.uc.application.infoflow.model.bean.InfoflowMetaInfo;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;
import com.uc.application.infoflow.model.network.api.InfoFlowNetWorkApi;
import com.uc.application.infoflow.model.network.api.WebPageListener;

public class WebPageCallbackLogger implements WebPageListener {
    public final String tag = WebPageCallbackLogger.class.getName();

    @Override
    public boolean handlePageError(String name, String method, int webviewId) {
        // webviewId fills the first placeholder, so name appears under the label type and method
        // under args.
        Log.e(tag, String.format("handlePageError webviewId:%s  type:%s  args:%s", new Object[]{webviewId, name, method}));
        return true;
    }

    @Override
    public void onImageClicked(String url, String currentUrl, int webviewID) {
        // currentUrl is printed under the label index.
        Log.d(tag, String.format("onImageClicked:%s index:%s  webviewId:%s", new Object[]{url, currentUrl, Integer.valueOf(webviewID)}));
    }

    @Override
    public boolean onInterceptUrl(String method, String args, int webviewId) {
        Log.d(tag, String.format("onInterceptUrl  type:%s   url:%s  webviewId:%s", new Object[]{method, args, Integer.valueOf(webviewId)}));
        return true;
    }

    @Override
    public boolean onJsInvoked(Object ob) {
        Log.d(tag, "onJsInvoked  " + ob);
        return true;
    }

    @Override
    public void onNightProcessFinished(int webviewId) {
        Log.d(tag, String.format("onNightProcessFinished webviewId:%s", new Object[]{Integer.valueOf(webviewId)}));
    }

    @Override
    public boolean onNotifyCommentCount(String url, String count, int comments, int webviewId) {
        Log.d(tag, String.format("onNotifyCommentCount  url:%s, id:%s, comment_count:%s  webviewId:%s", new Object[]{url, count, Integer.valueOf(comments), Integer.valueOf(webviewId)}));
        return true;
    }

    @Override
    public void onNotifyFlushWebItemInfo(InfoflowMetaInfo infoflowMetaInfo, int webviewId) {
        Log.d(tag, "onNotifyFlushWebItemInfo  " + infoflowMetaInfo.getArticleUrl());
    }

    @Override
    public boolean onOpenGallery(long channelId, ArticleItem item, int webviewId) {
        Log.d(tag, String.format("onOpenGallery  ChannelId:%s   AricleItem:%s  webviewId:%s", new Object[]{Long.valueOf(channelId), item.title, Integer.valueOf(webviewId)}));
        return true;
    }

    @Override
    public void onStatEvent(String type, String args, int webviewId) {
        Log.d(tag, String.format("onStatEvent  type:%s   args:%s  webviewId:%s", new Object[]{type, args, Integer.valueOf(webviewId)}));
    }

    /**
     * The tag field is initialized before the constructor body runs, so callbacks that arrive
     * right after registration can already log.
     */
    public WebPageCallbackLogger() {
        InfoFlowNetWorkApi.getWebPageHandler().setWebPageCallback(this);
    }
}
