/*
 * Builds the Intent that opens VideoPlayActivity for a tapped video. Title, id, extra data, play
 * count and author details are copied into a NewsMessage that is marked shareable with source type
 * 3. The intent also gets the same app name, logo and display-switch extras that ResponseFragment
 * puts on article intents.
 */
package com.lu.weather.news.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.lu.news.entity.NewsMessage;
import com.lu.news.quickvideo.activity.VideoPlayActivity;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.uc.fragment.SimpleVideoFragment;

import lib.core.news.quickvideo.url.VideoUrlBuilder;

public class VideoFragment  extends SimpleVideoFragment {

    @Override
    public Intent createExternalIntent(VideoInfoEntity data) {
        NewsMessage newsMessage = new NewsMessage();
        newsMessage.title = data.getTitle();
        // The play URL is built from the video id, and the same id is used as the article id.
        newsMessage.url = VideoUrlBuilder.buildVideoUrl(data.getId());
        newsMessage.articleId = data.getId();
        newsMessage.reserveField = data.getExtData();
        newsMessage.playCnt = data.getPlayCnt();
        newsMessage.newsSourceType = 3;
        // Author name and avatar are copied only when present and non-empty. With no author, those
        // fields keep NewsMessage's defaults.
        if (data.getAuthor() != null) {
            if (!TextUtils.isEmpty(data.getAuthor().getName())) {
                newsMessage.resource = data.getAuthor().getName();
            }
            if (!TextUtils.isEmpty(data.getAuthor().getAvatar())) {
                newsMessage.resourceAvatar = data.getAuthor().getAvatar();
            }
        }

        if (data.getAuthor() != null && !TextUtils.isEmpty(data.getAuthor().getName())) {
            newsMessage.resource = data.getAuthor().getName();
        }

        newsMessage.isShare = true;
        Intent bridgeIntent = new Intent(activity, VideoPlayActivity.class);
        bridgeIntent.putExtra("entity", newsMessage);
        // CLEAR_TOP together with SINGLE_TOP reuses a VideoPlayActivity already in the task.
        // Activities above it are cleared and it receives this intent through onNewIntent instead
        // of a new instance being created.
        bridgeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bridgeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bridgeIntent.putExtra("appName",appName);
        bridgeIntent.putExtra("applogo",appLogo);
        bridgeIntent.putExtra("is_vis_title", false);
        bridgeIntent.putExtra("is_Show_Collection", false);
        bridgeIntent.putExtra("is_Show_day_night_fontsize", false);
        return bridgeIntent;
    }
}
