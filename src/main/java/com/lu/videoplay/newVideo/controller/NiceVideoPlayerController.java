package com.lu.videoplay.newVideo.controller;

import android.content.Context;
import com.lu.view.framelayoutplus.FrameLayoutPlus;

import com.lu.videoplay.newVideo.videoPlayer.NiceVideoPlayer;

/**
 * 播放器上层的控制器：由播放器告知播放状态，自己决定显示什么（封面、加载中、完成）。
 */
public abstract class NiceVideoPlayerController extends FrameLayoutPlus {
    protected NiceVideoPlayer player;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** 播放状态变化（NiceVideoPlayer.STATE_*） */
    public abstract void onPlayStateChanged(int state);

    /** 播放器释放后回到初始状态 */
    public abstract void reset();
}
