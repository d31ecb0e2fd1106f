package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the Baidu mobads SDK's content item (news/video from Baidu's content union): the
 * getters the app reads. The stand-in manager never delivers items.
 */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    int getDuration();

    String getUpdateTime();

    int getCommentCounts();

    /** Opens the item after a tap on its row. */
    void handleClick(View view);
}
