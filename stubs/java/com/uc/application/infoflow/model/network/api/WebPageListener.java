package com.uc.application.infoflow.model.network.api;

import com.uc.application.infoflow.model.bean.InfoflowMetaInfo;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

/** Stand-in for the UC infoflow SDK's article web page callbacks. */
public interface WebPageListener {
    boolean handlePageError(String name, String method, int webviewId);

    void onImageClicked(String url, String currentUrl, int webviewId);

    boolean onInterceptUrl(String method, String args, int webviewId);

    boolean onJsInvoked(Object ob);

    void onNightProcessFinished(int webviewId);

    boolean onNotifyCommentCount(String url, String count, int comments, int webviewId);

    void onNotifyFlushWebItemInfo(InfoflowMetaInfo infoflowMetaInfo, int webviewId);

    boolean onOpenGallery(long channelId, ArticleItem item, int webviewId);

    void onStatEvent(String type, String args, int webviewId);
}
