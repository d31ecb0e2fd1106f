package com.uc.application.infoflow.model.bean;

/** Stand-in for the UC infoflow SDK's page info, reported by article web pages. */
public class InfoflowMetaInfo {
    private String articleUrl;

    public InfoflowMetaInfo(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
