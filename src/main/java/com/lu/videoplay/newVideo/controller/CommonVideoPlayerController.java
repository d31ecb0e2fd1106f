package com.lu.videoplay.newVideo.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lu.videoplay.newVideo.videoPlayer.NiceVideoPlayer;
import com.lu.videoplay.view.VideoCardAdView;

import lib.core.video.listener.VideoCompletionListener;

/**
 * 视频详情页的播放控制器：标题、封面（点一下开始播放）、加载圈、全屏按钮；
 * 播放完成后显示"重播"，并通过 VideoCompletionListener 通知页面（页面可在卡片广告位放广告）。
 */
public class CommonVideoPlayerController extends NiceVideoPlayerController {
    private final TextView titleView;
    private final ImageView thumbView;
    private final ProgressBar loadingView;
    private final TextView replayView;
    private final TextView fullScreenView;
    private final VideoCardAdView cardAdView;
    private VideoCompletionListener completionListener;

    public CommonVideoPlayerController(Context context) {
        super(context);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(0xffffffff);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        replayView = new TextView(context);
        replayView.setText("重播");
        replayView.setTextColor(0xffffffff);
        replayView.setVisibility(GONE);
        addView(replayView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullScreenView = new TextView(context);
        fullScreenView.setText("全屏");
        fullScreenView.setTextColor(0xffffffff);
        fullScreenView.setPadding(24, 24, 24, 24);
        addView(fullScreenView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        cardAdView = new VideoCardAdView(context);
        addView(cardAdView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        thumbView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.getState() == NiceVideoPlayer.STATE_IDLE) {
                    player.start();
                }
            }
        });
        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    cardAdView.setVisibility(GONE);
                    player.restart();
                    if (completionListener != null) {
                        completionListener.onPlayRestart();
                    }
                }
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isFullScreen()) {
                    player.exitFullScreen();
                } else {
                    player.enterFullScreen();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getThumbView() {
        return thumbView;
    }

    public VideoCardAdView getCardAdView() {
        return cardAdView;
    }

    public void setVideoOnCompletionListener(VideoCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void onPlayStateChanged(int state) {
        loadingView.setVisibility(state == NiceVideoPlayer.STATE_PREPARING ? VISIBLE : GONE);
        replayView.setVisibility(state == NiceVideoPlayer.STATE_COMPLETED ? VISIBLE : GONE);
        if (state == NiceVideoPlayer.STATE_PLAYING) {
            thumbView.setVisibility(GONE);
        }
        if (state == NiceVideoPlayer.STATE_COMPLETED && completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void reset() {
        thumbView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        replayView.setVisibility(GONE);
        cardAdView.setVisibility(GONE);
    }
}
