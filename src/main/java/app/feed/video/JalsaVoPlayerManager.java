/*
 * Wraps a NiceVideoPlayer and a JalsaVoPlayerController for one feed row. The constructor creates
 * the controller, sets its bottom margins from the source value, and attaches it to the player.
 * loadFromUrl stores the url and requests the detail; the callback turns it into a play entity and
 * starts looping playback. A cover image can be shown on the controller at any time, and
 * releasePlayer or stopPlayer frees the player.
 */
package app.feed.video;

import android.content.Context;
import android.util.Log;

import com.lu.news.R;
import com.lu.news.braterio.bean.VideoPlayEntity;
import com.lu.news.toutiao.bean.TouTiaoVideoBean;
import com.lu.videoplay.newVideo.controller.JalsaVoPlayerController;
import com.lu.videoplay.newVideo.videoPlayer.NiceVideoPlayer;

import java.util.List;

import app.feed.video.callback.DetailCallback;
import lib.core.image.ImageLoadHelper;

/**
 * Binds one JalsaVoPlayerController to a NiceVideoPlayer and plays the first rendition of a
 * video detail loaded by url.
 */
public class JalsaVoPlayerManager {
    public JalsaVoPlayerController controller;
    public Context context;
    public NiceVideoPlayer player;
    public String url;
    public String fromSource;

    public JalsaVoPlayerManager(NiceVideoPlayer player, Context context, String fromSource) {
        this.player = player;
        this.context = context;
        this.fromSource = fromSource;
        controller = new JalsaVoPlayerController(context);
        applyBottomMargins();
        player.setController(controller);
    }

    /**
     * Returns null for a null bean, a missing or empty rendition list, or any exception while
     * reading it; otherwise only the first rendition's url and size are used.
     */
    public final VideoPlayEntity toPlayEntity(TouTiaoVideoBean videoBean) {
        if (videoBean == null) {
            return null;
        }
        try {
            List<TouTiaoVideoBean.VideoListBean> videoLists = videoBean.getVideo_list();
            if (videoLists != null && videoLists.size() > 0) {
                TouTiaoVideoBean.VideoListBean videoList = videoLists.get(0);
                VideoPlayEntity playEntity = new VideoPlayEntity();
                playEntity.setCdn_url(videoList.getMain_url());
                playEntity.setWidth(videoList.getVwidth());
                playEntity.setHeight(videoList.getVheight());
                return playEntity;
            }
        }catch (Exception e){

        }
        return null;
    }

    public JalsaVoPlayerController getController() {
        return controller;
    }

    public final void loadVideoDetail() {
        // A new loader is made on each call, so repeated loads each register their own detail
        // listener.
        ToutiaoFeedLoader feedApi = new ToutiaoFeedLoader(context);
        feedApi.setDetailListener(new DetailCallback(){

            @Override
            public void onEmpty() {
                Log.i("JalsaVoPlayer", "...");
            }

            @Override
            public void onDetail(TouTiaoVideoBean videoBean) {
                // A null entity from a bad detail makes playEntity return without touching the
                // player.
                VideoPlayEntity entity = toPlayEntity(videoBean);
                playEntity(entity);
            }});
        feedApi.loadDetail(url);
    }

    public final void showCover(String imgUrl) {
        controller.showCoverView();
        // The same drawable serves as both the placeholder and the failure image.
        int defaultBg = R.drawable.jalsavo_list_item_default_bg_ffcccc;
        ImageLoadHelper.getInstance().displayImage(imgUrl, controller.getCoverView(), defaultBg, defaultBg);
    }

    public void releasePlayer() {
        player.release();
    }

    public void refreshCover(String imgUrl) {
        showCover(imgUrl);
    }

    public final void playEntity(VideoPlayEntity playEntity) {
        if (playEntity == null) {
            return;
        }
        // Playback loops, so the video restarts by itself until the player is released.
        player.setUp(playEntity.getCdn_url(), null);
        player.setIsLooping(true);
        player.start();
    }

    public final void applyBottomMargins() {
        // Each known source uses the height of its own bottom bar for both the loading view and
        // the seek bar; any other source, null included, leaves the controller's default margins.
        if ("FROM_JALSAVO_RECOMMEND_WEATHER".equals(fromSource)) {
            controller.setloadingViewMarginBottom((int) (context.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh)));
            controller.setSeekBarViewMarginBottom((int) (context.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh)));
        } else if ("FROM_JALSAVO_RECOMMEND_NEW".equals(fromSource)) {
            controller.setloadingViewMarginBottom((int) (context.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news)));
            controller.setSeekBarViewMarginBottom((int) (context.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news)));
        } else if ("FROM_JALSAVO_RECOMMEND_BROWSER".equals(fromSource)) {
            controller.setloadingViewMarginBottom((int) (context.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser)));
            controller.setSeekBarViewMarginBottom((int) (context.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser)));
        }
    }

    /**
     * The url must be set before loadVideoDetail runs, since that method passes the field to the
     * loader.
     */
    public void loadFromUrl(String url) {
        this.url = url;
        loadVideoDetail();
    }

    public void stopPlayer() {
        player.release();
    }

}
