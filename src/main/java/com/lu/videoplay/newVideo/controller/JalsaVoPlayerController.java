package com.lu.videoplay.newVideo.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.lu.videoplay.newVideo.videoPlayer.NiceVideoPlayer;

/**
 * 小视频（竖屏滑动流）的播放控制器：播放前显示封面，缓冲时显示加载圈，底部一条细进度条。
 * 加载圈和进度条距底部的距离可调，以避开首页底部导航栏。
 */
public class JalsaVoPlayerController extends NiceVideoPlayerController {
    private final ImageView coverView;
    private final ProgressBar loadingView;
    private final SeekBar seekBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                long duration = player.getDuration();
                if (duration > 0) {
                    seekBar.setProgress((int) (player.getCurrentPosition() * 100 / duration));
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public JalsaVoPlayerController(Context context) {
        super(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setEnabled(false);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public void showCoverView() {
        coverView.setVisibility(VISIBLE);
    }

    public void setloadingViewMarginBottom(int margin) {
        LayoutParams lp = (LayoutParams) loadingView.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.bottomMargin = margin;
        loadingView.setLayoutParams(lp);
    }

    public void setSeekBarViewMarginBottom(int margin) {
        LayoutParams lp = (LayoutParams) seekBar.getLayoutParams();
        lp.bottomMargin = margin;
        seekBar.setLayoutParams(lp);
    }

    @Override
    public void onPlayStateChanged(int state) {
        loadingView.setVisibility(state == NiceVideoPlayer.STATE_PREPARING ? VISIBLE : GONE);
        if (state == NiceVideoPlayer.STATE_PLAYING) {
            coverView.setVisibility(GONE);
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        } else {
            handler.removeCallbacks(progressTick);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacks(progressTick);
        seekBar.setProgress(0);
        loadingView.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
    }
}
