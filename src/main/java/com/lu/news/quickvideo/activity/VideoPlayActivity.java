/*
 * Plays one video at a time with its author, play count and a recommended list beneath it, and
 * lets a tap on a recommendation replace the current video while a stack of copied entries lets
 * back walk to earlier ones. initData reads the intent's NewsMessage and display extras, finishing
 * when the entity is absent. initView then builds the views, fetches the stream address through
 * loadTouTiaoVideo and the list through loadRecommendList, and starts a network monitor that
 * replays when connectivity returns. newsMessage is one shared mutable record that every switch
 * overwrites, and refreshNewsState keeps messageStack, hasSaved and the collection icon in step
 * with it. A card ad after playback is shown only once playback has ended and an ad has arrived,
 * coordinated by the completion listener, loadVideoAd's onAdLoaded and onAdShown through three
 * flags.
 */
package com.lu.news.quickvideo.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.ListAdShowArithmetic;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.bean.ReforceAdBean;
import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.entity.NewsMessage;
import com.lu.news.entity.Pager;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.braterio.bean.VideoPlayEntity;
import com.lu.news.toutiao.bean.TouTiaoVideoBean;
import com.lu.news.view.ModifyTextSizeView;
import com.lu.news.view.ShareDialog;
import com.lu.readmode.ReadModeManager;
import com.lu.videoplay.newVideo.controller.CommonVideoPlayerController;
import com.lu.videoplay.newVideo.videoPlayer.NiceVideoPlayer;
import com.lu.videoplay.view.VideoCardAdView;
import com.lu.view.CustomWebView;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.sdk.UserSession;
import ad.listener.AdListener;
import ad.params.AdFactory;
import ad.params.AdManager;
import ad.params.AdParamFactory;
import lib.common.ui.ColorHelper;
import app.config.mode.AdSwitch;
import app.common.SpUtils;
import app.device.DensityUtils;
import app.core.util.PlaybackController;
import app.device.DisplayUtils;
import lib.core.image.ImageLoadHelper;
import app.core.net.state.NetworkUtils;
import app.ad.logic.AdShowHelper;
import app.infoflow.webpage.AdCallback;
import base.app.news.callback.RecyclerItemClickListener;
import app.news.db.CollectionDao;
import app.news.db.HistoryDao;
import lib.core.news.helper.DetailController;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.feed.video.ToutiaoFeedLoader;
import app.feed.video.VideoFeedManager;
import app.feed.video.callback.DetailCallback;
import app.braterio.holder.NewsHeaderHolder;
import app.braterio.holder.BrateRioAdapter;
import app.core.news.quickvideo.util.QuickVideoHelper;
import lib.core.news.quickvideo.url.VideoUrlBuilder;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.receiver.NetworkStateMonitor;
import lib.core.video.helper.BackInterceptHelper;
import lib.core.video.listener.VideoCompletionListener;
import lib.core.video.manager.VideoExitManager;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to null in onDestroy; the recommend-list callback checks it so a result arriving after
     * destruction is dropped.
     */
    private NiceVideoPlayer videoPlayer;
    private RelativeLayout headLayout;
    private PracticalRecyclerView recommendRecyclerView;
    private BrateRioAdapter recommendAdapter;
    private String downloadUrl;
    private View noNetView;
    /**
     * When true, saveHistory writes nothing, so opening a video from the history screen adds no
     * new history entry.
     */
    private boolean isFromHistory = false;
    private DetailController detailController;
    private HistoryDao historyManager;
    /**
     * One instance for the whole activity; switching videos overwrites its fields in place, while
     * messageStack keeps separate copies.
     */
    private NewsMessage newsMessage;//新闻信息
    private NewsHeaderHolder recommendHelper;
    private CustomWebView webView;
    /**
     * initData sets this to false; when false, the collect, history, share and text-size code
     * takes the recommendation-list path instead of the detail-page path.
     */
    private boolean isNativeDetail;//是否是原生详情页
    private boolean isShowDayNightFontSize;//是否显示夜间，字体大小
    private String videoUrl;
    private String appName;
    private int appLogo;//默认为新闻
    private ShareDialog shareDialog;
    //组件
    private RelativeLayout topLayout;//标题栏
    private View lineView;
    private ImageButton backButton;//返回按钮
    private ImageButton closeButton;//关闭按钮
    private ImageButton collectionButton;//收藏按钮
    private ImageButton shareButton;//分享按钮
    private View coverView;//蒙板，白天模式，不显示
    private ImageView authorAvatarView;//头像
    private TextView authorNameView;//作者名称
    private TextView playCountView;//播放次数

    private CollectionDao collectionManager;
    private View loadingView;
    private CommonVideoPlayerController playerController;
    private Button noNetButton;
    private boolean isShowStatusbar;


    private int titleBgColor;
    private int backBtnResId = R.drawable.pic_btn_back;
    private int rightBtnResId = R.drawable.uc_news_share;

    private int closeBtnResId = R.drawable.new_discuss_close;
    /**
     * Pixel height for the top bar; 0 leaves the layout's own height untouched.
     */
    private int titleHeight;
    /**
     * A resource id; 0 makes applyStatusBarColor fall back to titleBgColor in day mode.
     */
    private int statusBarColor;
    private int underlineColor;
    private boolean isShowCollection;

    private VideoPlayEntity videoPlayEntity;
    private Pager pager = new Pager();
    /**
     * Copies of each video played in this activity, oldest first; the last entry is the current
     * video. initData seeds it with the first entry, so a size above 1 means back can return to an
     * earlier video.
     */
    private ArrayList<NewsMessage> messageStack = new ArrayList<>();//消息堆栈
    /**
     * Limits saveHistory to one write per video; refreshNewsState clears it each time a new video
     * starts.
     */
    private boolean hasSaved = false;
    //视频贴片
    private VideoCardAdView videoCardAdView;
    /**
     * Adapter index from which doInsertListAds starts scanning for ad slots.
     */
    private int adStartPosition;
    private ListAdShowArithmetic adShowArithmetic;
    /**
     * True from the start of loadVideoAd until onAdShown resets it.
     */
    private boolean adRequesting;
    /**
     * True once playback has completed and a card may be shown; onPlayRestart and onAdShown clear
     * it.
     */
    private boolean adReady;
    private Object adObject;
    /**
     * Set by onAdLoaded when an ad has actually arrived; onAdShown displays the card only while
     * this is true.
     */
    private boolean isAdShowing;
    private NativeAdsInfo nativeAdsInfo;
    private NetworkStateMonitor networkMonitor;
    /**
     * Reacts to connectivity changes: on reconnection it replays only if the no-network view is on
     * screen, and on loss it shows that view only when the recommended list has no data, so a
     * populated list stays visible offline.
     */
    private NetworkStateMonitor.NetChangeListener networkListener = new NetworkStateMonitor.NetChangeListener() {
        @Override
        public void onNetChanged(boolean isNetConnected, boolean isMobileNet) {
            if (isNetConnected || isMobileNet) {
                //获得网络连接服务
                if (noNetView != null && noNetView.getVisibility() == View.VISIBLE) {
                    playVideo();
                }
            } else {
                if (recommendAdapter == null || recommendAdapter.getDataCount() == 0) {
                    doShowNoNetView();
                }
            }
        }
    };

    /**
     * 创建广告占位条目
     */
    private VideoInfoEntity createVideoInfoEntity() {
        // Builds a placeholder row of the small-picture ad type; its new ReforceAdBean is the
        // object loadReforceAd is handed to fill.
        VideoInfoEntity videoInfoEntity = new VideoInfoEntity();
        videoInfoEntity.setItem_type(VideoInfoEntity.AD_STYLE_SMALL_PIC);
        ReforceAdBean reforceAdBean = new ReforceAdBean();
        videoInfoEntity.setReforceAdBean(reforceAdBean);
        return videoInfoEntity;
    }

    /*------------移除收藏--------------*/
    private void showCollectionRemoved() {
        // The return value is the number of rows removed; when it is 0 no toast is shown and the
        // page is not reloaded.
        int result = collectionManager.deleteByArticleId(newsMessage.articleId);
        if (result != 0) {
            ToastUtil.show(this, getString(R.string.collect_removed));
            detailController.reloadPage();
        }
    }

    /*----------添加视频播放完毕的监听---------*/
    private VideoCompletionListener createCompletionListener() {
        // The player controller calls these on replay and on completion; they drive the card-ad
        // flags.
        return new VideoCompletionListener() {
            @Override
            public void onPlayRestart() {
                // A replay starts a fresh request and clears adReady, so an ad arriving during the
                // replay waits for the next completion instead of covering the video.
                adReady = false;
                loadVideoAd();
            }

            @Override
            public void onCompletion() {
                DensityUtils.releaseOrientation(VideoPlayActivity.this);
                // adReady marks "playback finished, a card may be shown now". If a request is
                // already in flight, onAdShown is tried at once. Otherwise a new request starts,
                // and onAdLoaded shows it when it arrives.
                adReady = true;
                if (adRequesting) {
                    onAdShown(adObject, nativeAdsInfo);
                } else {
                    loadVideoAd();
                }
            }
        };
    }

    /**
     * 跳转到前一个视频
     */
    private void goBackToPreviousVideo() {
        // Callers check messageStack.size() > 1 first. The second-to-last entry is the previous
        // video and the last is the current one, which is dropped: with a stack of A, B, C, the
        // fields of B are copied into newsMessage and the stack becomes A, B.
        NewsMessage msg = messageStack.get(messageStack.size() - 2);
        newsMessage.title = msg.title;
        newsMessage.url = msg.url;
        newsMessage.articleId = msg.articleId;
        newsMessage.reserveField = msg.reserveField;
        newsMessage.resource = msg.resource;
        newsMessage.resourceAvatar = msg.resourceAvatar;
        newsMessage.playCnt = msg.playCnt;
        // The restored entry gets a fresh timestamp so history and collection records carry the
        // time it was reopened.
        newsMessage.timestamp = Calendar.getInstance().getTimeInMillis();
        newsMessage.isShare = true;
        messageStack.remove(messageStack.size() - 1);
        // Empty author fields are shown empty.
        if (!TextUtils.isEmpty(newsMessage.resourceAvatar)) {
            ImageLoadHelper.getInstance().load(newsMessage.resourceAvatar, authorAvatarView);
        } else {
            authorAvatarView.setImageDrawable(null);
        }
        authorNameView.setText(newsMessage.resource);
        // Only a positive count is written into the view.
        if (newsMessage.playCnt > 0) {
            playCountView.setText(QuickVideoHelper.formatPlayCount(playCountView.getContext(), newsMessage.playCnt));
        }
        // Starts playback of the restored video and records it in history.
        refreshNewsState();
        //如果播放页面只有一个，关闭按钮隐藏
        if (messageStack.size() == 1) {
            closeButton.setVisibility(View.GONE);
        }
    }

    /*-----------日历模式-----------*/
    @Override
    public void applyCalendarDayModel() {
        // Calendar day theme: white top bar with dark icons and no cover layer.
        View[] views = {topLayout};
        ColorHelper.applyColor(R.color.color_ffffff, views);
        backButton.setImageResource(R.drawable.pic_btn_back_news);
        closeButton.setImageResource(R.drawable.new_discuss_close_black);
        shareButton.setImageResource(R.drawable.uc_news_share_black);
        lineView.setBackgroundResource(underlineColor);
        coverView.setVisibility(View.GONE);
    }

    private void refreshCollectionState() {
        // Short-circuits so a null message or an empty articleId counts as not collected without
        // querying the database.
        boolean existFavorite = newsMessage != null
                && !TextUtils.isEmpty(newsMessage.articleId)
                && collectionManager.existsByArticleId(newsMessage.articleId);
        if (existFavorite) {
            // With the read-mode switch on, icons come from ReadModeTheme; otherwise the plain
            // drawables or the per-mode ThemeColors icons are used.
            if (AdSwitch.isReadModeSwitchOn()) {
                ReadModeViews.setImageResources(ReadModeTheme.topBarCollectDownIcon, collectionButton);
            } else {
                collectionButton.setImageResource(R.drawable.collection_down);
            }
            // Keeps the detail controller's collected flag in step with the icon.
            detailController.setCollected(true);
        } else {
            if (AdSwitch.isReadModeSwitchOn()) {
                ReadModeViews.setImageResources(ReadModeTheme.topBarCollectIcon, collectionButton);
            } else {
                // DAY and PRODUCT share the day icon; only NIGHT uses the night icon.
                switch (ReadModeManager.mode) {
                    case DAY:
                        ThemeColors.setCollectionIcon(collectionButton);
                        break;
                    case NIGHT:
                        ThemeColors.setCollectionNightIcon(collectionButton);
                        break;
                    case PRODUCT:
                        ThemeColors.setCollectionIcon(collectionButton);
                        break;
                }
            }
            detailController.setCollected(false);
        }
    }

    /**
     * Needs newsMessage from initData. Attaching the controller to the player is what provides the
     * card-ad container and the completion listener that start the post-playback ad.
     */
    private void initVideoViews() {
        headLayout = (RelativeLayout) findView(R.id.rlVideoDetailHead);
        videoPlayer = (NiceVideoPlayer) findView(R.id.videoView);
        playerController = new CommonVideoPlayerController(this);
        videoPlayer.setController(playerController);
        videoCardAdView = playerController.getCardAdView();//广告容器
        playerController.setVideoOnCompletionListener(createCompletionListener());
        authorAvatarView = (ImageView) findView(R.id.iv_head);
        authorNameView = (TextView) findView(R.id.tv_author);
        playCountView = (TextView) findView(R.id.tv_play_count);
        // An empty avatar or author name leaves the layout's default in place on first display.
        if (!TextUtils.isEmpty(newsMessage.resourceAvatar)) {
            ImageLoadHelper.getInstance().load(newsMessage.resourceAvatar, authorAvatarView);
        }
        if (!TextUtils.isEmpty(newsMessage.resource)) {
            authorNameView.setText(newsMessage.resource);
        }
        if (newsMessage.playCnt > 0) {
            playCountView.setText(QuickVideoHelper.formatPlayCount(this, newsMessage.playCnt));
        }
        recommendRecyclerView = (PracticalRecyclerView) findView(R.id.rvRecommend);
        recommendAdapter = new BrateRioAdapter();
        // The header holder sits above the list rows, which is why item clicks subtract the header
        // count from the adapter position.
        recommendHelper = new NewsHeaderHolder();
        recommendHelper.setMessage(newsMessage);
        recommendAdapter.setHeaderHolder(recommendHelper);
        recommendAdapter.setSourceTag(appName);
        recommendAdapter.setActivity(this);
        // The page tag passed to the adapter depends only on whether calendar mode is on.
        if (AdSwitch.isCalendarMode()) {
            recommendAdapter.setPageTag("from_table_calendar");
        } else {
            recommendAdapter.setPageTag("from_table_news");
        }
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendRecyclerView.setAdapterWithLoading(recommendAdapter);
    }

    /**
     * Wires the no-network view and starts listening for connectivity changes through
     * networkListener.
     */
    private void initNetworkMonitor() {
        noNetView = (View) findView(R.id.includeNoNetLayout);//无网络视图
        noNetButton = (Button) noNetView.findViewById(R.id.noNetButton);
        noNetButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the label chosen in doShowNoNetView: with a connection it retries
                // playback, otherwise it opens the system network settings.
                if (NetworkUtils.isNetworkConnected(VideoPlayActivity.this)) {
                    playVideo();
                } else {
                    NetworkUtils.openNetworkSettings(VideoPlayActivity.this);
                }
            }
        });
        //初始化网络状态监听器
        networkMonitor = new NetworkStateMonitor(this);
        networkMonitor.setNetCheckEnabled(false);
        networkMonitor.setNetChangeListener(networkListener);
        networkMonitor.start();
    }

    /*--------日历新闻模式-------*/
    @Override
    public void applyNewsDayModel() {
        // Starts from the weather day theme, then resizes the four top-bar buttons to 32 by 32 dp
        // with 6 dp left and 4 dp right margins, and finally swaps in read-mode icons. Back and
        // close sit in a RelativeLayout and collect and share in a LinearLayout, so each cast must
        // match its parent's layout params type.
        applyWeatherDayModel();
        RelativeLayout.LayoutParams newBackLayoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        newBackLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newBackLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newBackLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(newBackLayoutParams);
        RelativeLayout.LayoutParams newDeleteLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        newDeleteLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newDeleteLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newDeleteLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(newDeleteLayoutParams);
        LinearLayout.LayoutParams newFavorLayoutParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        newFavorLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newFavorLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newFavorLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(newFavorLayoutParams);
        LinearLayout.LayoutParams newMoreLayoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        newMoreLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newMoreLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newMoreLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(newMoreLayoutParams);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }

    private void initDetailHelper() {
        webView = (CustomWebView) findView(R.id.customWebView);
        FrameLayout videoView = (FrameLayout) findView(R.id.flVideo);
        detailController = new DetailController(this, webView);
        detailController.setStatusBarColor(statusBarColor);
        detailController.setVideoContainer(videoView);
        detailController.setCollectionButton(collectionButton);
        detailController.setNoNetView(noNetView);
        detailController.setNoNetButton(noNetButton);
        detailController.setLoadingView(loadingView);
        detailController.setCollectionDao(collectionManager);
        detailController.setTitle(newsMessage.title);
    }

    /*-----------日历新闻模式-----------*/
    @Override
    public void applyNewsNightModel() {
        // Same resizing and icon swap as the news day theme, built on the weather night theme
        // instead.
        applyWeatherNightModel();
        RelativeLayout.LayoutParams newBackLayoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        newBackLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newBackLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newBackLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(newBackLayoutParams);
        RelativeLayout.LayoutParams newDeleteLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        newDeleteLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newDeleteLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newDeleteLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(newDeleteLayoutParams);
        LinearLayout.LayoutParams newFavorLayoutParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        newFavorLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newFavorLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newFavorLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(newFavorLayoutParams);
        LinearLayout.LayoutParams newMoreLayoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        newMoreLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newMoreLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newMoreLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(newMoreLayoutParams);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }

    /*----------添加推荐内容的广告Start-----------*/
    private void doInsertListAds() {
        // Stops when ads are disabled, when the session holds fewer than five ad arithmetics (the
        // fifth, index 4, is the one used here), or when the adapter has no item list.
        if (AdManager.getInstance().isAdDisabled()) return;
        if (UserSession.adArithmetics == null || UserSession.adArithmetics.size() < 5)
            return;
        if (recommendAdapter == null || recommendAdapter.getItems() == null)
            return;
        int cursor = adStartPosition;
        int totalCount = recommendAdapter.getItems().size();
        if (adShowArithmetic == null) {
            adShowArithmetic = UserSession.adArithmetics.get(4);
        }
        // Inserts a placeholder wherever cursor minus defaultLocation minus 1 is a non-negative
        // multiple of getMultiple. With defaultLocation 2, multiple 5 and ten items, an ad goes in
        // at 3 (size 11), then at 8 (size 12), and the loop ends at 13.
        while (cursor < totalCount) {
            int position = cursor - adShowArithmetic.getDefaultLocation() - 1;
            // A multiple of 0 is rejected before the modulo, so it never divides by zero.
            if (position >= 0 && adShowArithmetic.getMultiple() != 0 && position % adShowArithmetic.getMultiple() == 0) {
                VideoInfoEntity doneInfoEntity = createVideoInfoEntity();
                loadReforceAd(doneInfoEntity.getReforceAdBean());
                // The list is not refreshed per insert; loadRecommendList calls notifyDataChanged
                // once after the loop.
                recommendAdapter.insertItem(cursor, doneInfoEntity, false);
                // The count is re-read because each insert lengthens the list, so the scan also
                // covers items shifted right.
                totalCount = recommendAdapter.getItems().size();
            }
            cursor++;
        }
    }

    @Override
    public void applyNewsProtectionModel() {
        topLayout.setBackgroundResource(ReadModeTheme.backgroundColor);
        ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.headerColor);
        coverView.setVisibility(View.VISIBLE);
        coverView.setBackgroundResource(ReadModeTheme.layerColor);
        if (webView != null) {
            // Web view theming is applied only above API level 18.
            if (Build.VERSION.SDK_INT > 18) {
                ReadModeViews.applyToWebView(this, webView);
            }
        }
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, authorNameView);
        ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, playCountView);
        RelativeLayout.LayoutParams newBackLayoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        newBackLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newBackLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newBackLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        backButton.setLayoutParams(newBackLayoutParams);
        RelativeLayout.LayoutParams newDeleteLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        newDeleteLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newDeleteLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newDeleteLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        closeButton.setLayoutParams(newDeleteLayoutParams);
        LinearLayout.LayoutParams newFavorLayoutParams = (LinearLayout.LayoutParams) collectionButton.getLayoutParams();
        newFavorLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newFavorLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newFavorLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        collectionButton.setLayoutParams(newFavorLayoutParams);
        LinearLayout.LayoutParams newMoreLayoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        newMoreLayoutParams.width = DensityUtils.dpToPx(this, 32);
        newMoreLayoutParams.height = DensityUtils.dpToPx(this, 32);
        newMoreLayoutParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
        shareButton.setLayoutParams(newMoreLayoutParams);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }

    /**
     * Requests one page of the video feed; each new entry is tagged with the VIDEO_STYLE1 row type
     * and appended, ad rows are spliced in, then the list is redrawn once.
     */
    private void loadRecommendList() {
        VideoFeedManager videoFeedManager = new VideoFeedManager(getApplicationContext());
        videoFeedManager.setListener(new AdCallback<VideoInfoEntity>() {
            @Override
            public void onLoaded(List<VideoInfoEntity> oldData, List<VideoInfoEntity> newData, boolean isRefresh) {
                if (videoPlayer == null) return;
                for (VideoInfoEntity entity : newData) {
                    entity.setItem_type(VideoInfoEntity.VIDEO_STYLE1);
                    recommendAdapter.addItem(entity, false);
                }
                //list内容的广告
                doInsertListAds();
                recommendAdapter.notifyDataChanged();
            }

            @Override
            public void onFailed(boolean isRefresh) {
                // A failed load shows the adapter's error state; existing rows stay.
                if (recommendAdapter != null) {
                    recommendAdapter.showLoadError();
                }
            }
        });
        videoFeedManager.refreshFeed(false);
    }

    /**
     * Each request builds a new NativeAdsInfo and returns quietly without a container or a
     * position id. onAdLoaded stores the ad and marks it available, showing it immediately only if
     * playback has already ended; otherwise onCompletion shows it later. onAdFailed changes
     * nothing.
     */
    private void loadVideoAd() {
        if (AdManager.getInstance().isAdDisabled())
            return;
        adRequesting = true;
        nativeAdsInfo = AdFactory.createNativeAdsInfo(this, "视频贴片广告");
        AdParameter adParam = AdParamFactory.videoPlayCardParam(appName);
        if (videoCardAdView == null || adParam == null || TextUtils.isEmpty(adParam.positionId))
            return;
        nativeAdsInfo.setCheckOrDownTextView(videoCardAdView.getCheckOrDownView());
        AdShowHelper.createAd(this, videoCardAdView.getAdRootView(), adParam, nativeAdsInfo, new AdListener() {
            @Override
            public void onAdLoaded(Object adObject) {
                VideoPlayActivity.this.adObject = adObject;
                isAdShowing = true;
                if (adReady) {
                    onAdShown(VideoPlayActivity.this.adObject, nativeAdsInfo);
                }
            }

            @Override
            public void onAdFailed() {
            }
        }, "");
    }

    /*-------白昼天气模式--------*/
    @Override
    public void applyWeatherDayModel() {
        // Weather day theme, using the icon and color resources passed in the intent or their
        // field defaults.
        ColorHelper.applyColor(R.color.color_ffffff);
        topLayout.setBackgroundResource(titleBgColor);
        backButton.setImageResource(backBtnResId);
        closeButton.setImageResource(closeBtnResId);
        shareButton.setImageResource(rightBtnResId);
        lineView.setBackgroundResource(underlineColor);
        coverView.setVisibility(View.GONE);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, authorNameView);
        ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, playCountView);
    }

    /**
     * Fetches the playable address for newsMessage.articleId; onDetail builds a VideoPlayEntity
     * from the first entry of the video list, loads the poster as the player thumbnail and starts
     * playback. onEmpty does nothing, so the loading view shown by playVideo stays.
     */
    private void loadTouTiaoVideo() {
        ToutiaoFeedLoader touTiaoManager = new ToutiaoFeedLoader(getApplicationContext());
        touTiaoManager.setDetailListener(new DetailCallback() {
            @Override
            public void onDetail(TouTiaoVideoBean videoBean) {
                // playerController is cleared in onDestroy, so a response arriving after
                // destruction is ignored.
                if (playerController == null) return;
                videoPlayEntity = new VideoPlayEntity();
                List<TouTiaoVideoBean.VideoListBean> videoList = videoBean.getVideo_list();
                videoPlayEntity.setTitle(newsMessage.title);
                videoPlayEntity.setCdn_url(videoList.get(0).getMain_url());
                videoPlayEntity.setDuration((int) videoBean.getVideo_duration());
                ImageLoadHelper.getInstance().load(videoBean.getPoster_url(), playerController.getThumbView());
                playVideoUrl(videoList.get(0).getMain_url());
            }

            @Override
            public void onEmpty() {

            }
        });
        touTiaoManager.loadDetail(newsMessage.articleId);
    }

    /*------------夜间天气模式----------*/
    @Override
    public void applyWeatherNightModel() {
        ColorHelper.applyColor(ReadModeTheme.backgroundColor);
        ColorHelper.applyColor(R.color.color_404040, topLayout);
        ColorHelper.applyColor(R.color.color_8a8a8a, lineView);
        ColorHelper.applyColor(com.lu.autoupdate.R.color.night_mode_layer, coverView);
        ThemeColors.setBackNightIcon(backButton);
        ThemeColors.setShareNightIcon(shareButton);
        ThemeColors.setDiscussCloseNightIcon(closeButton);
        coverView.setVisibility(View.VISIBLE);
        if (webView != null) {
            if (Build.VERSION.SDK_INT > 18) {
                ReadModeViews.applyToWebView(this, webView);
            }
        }
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, authorNameView);
        ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, playCountView);
        ReadModeViews.setImageResources(ReadModeTheme.topBarBackIcon, backButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarCloseIcon, closeButton);
        ReadModeViews.setImageResources(ReadModeTheme.topBarMoreIcon, shareButton);
    }

    /*----------显示无网络的视图----------*/
    private void doShowNoNetView() {
        // Runs only when the view is not already visible, hiding the header, detail and loading
        // views before showing it.
        if (noNetView != null && noNetView.getVisibility() != View.VISIBLE) {
            headLayout.setVisibility(View.GONE);
            detailController.setDetailVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            // The button label matches the retry handler: retry when a connection exists, open
            // network settings when it does not.
            if (NetworkUtils.isNetworkConnected(this)) {
                //网络已连接，显示“点击重试”
                noNetButton.setText(R.string.click_try_again);
            } else {
                //网络未连接，显示“前往设置”
                noNetButton.setText(R.string.network_setting);
            }
            noNetView.setVisibility(View.VISIBLE);
        }
    }

    /*---------天气护眼模式---------*/
    @Override
    public void applyWeatherProtectionModel() {
        // Weather protection theme: intent-supplied icons with the read-mode cover layer and text
        // colors.
        topLayout.setBackgroundResource(titleBgColor);
        backButton.setImageResource(backBtnResId);
        closeButton.setImageResource(closeBtnResId);
        shareButton.setImageResource(rightBtnResId);
        coverView.setVisibility(View.VISIBLE);
        coverView.setBackgroundResource(ReadModeTheme.layerColor);
        if (webView != null) {
            if (Build.VERSION.SDK_INT > 18) {
                ReadModeViews.applyToWebView(this, webView);
            }
        }
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, authorNameView);
        ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, playCountView);
    }

    /*-------收藏按钮-------*/
    private void onCollectClicked() {
        // Toggles collection of the current video. On the list path it needs a non-empty articleId
        // and title; a video not yet stored is saved with source type 3, one already stored is
        // removed.
        boolean saved = false;
        if (newsMessage != null && collectionManager != null) {
            if (isNativeDetail) {
                newsMessage.url = detailController.getUrl();
                newsMessage.title = detailController.getTitle();
                if (TextUtils.isEmpty(newsMessage.url) || TextUtils.isEmpty(newsMessage.title)) {
                    return;
                }
                boolean urlExists = collectionManager.existsByUrl(newsMessage.url);
                if (!urlExists) {
                    saved = true;
                    newsMessage.newsSourceType = 1;
                }
            } else {
                if (TextUtils.isEmpty(newsMessage.articleId) || TextUtils.isEmpty(newsMessage.title)) {
                    return;
                }
                boolean existFavorite = collectionManager.existsByArticleId(newsMessage.articleId);
                if (!existFavorite) {
                    saved = true;
                    newsMessage.newsSourceType = 3;
                }
            }
            if (saved) {
                // The button stays disabled during the database write so a second tap cannot save
                // twice, and is re-enabled below whether or not the save worked.
                collectionButton.setEnabled(false);
                newsMessage.isShare = true;
                newsMessage.timestamp = Calendar.getInstance().getTimeInMillis();
                long id = collectionManager.saveMessage(newsMessage);
                // A returned id of 0 is treated as failure, leaving the icon and the collected
                // flag unchanged.
                if (id != 0) {
                    detailController.setCollected(true);
                    ToastUtil.show(this, getString(R.string.collect_succeed));
                    if (AdSwitch.isReadModeSwitchOn()) {
                        ReadModeViews.setImageResources(ReadModeTheme.topBarCollectDownIcon, collectionButton);
                    } else {
                        collectionButton.setImageResource(R.drawable.collection_down);
                    }
                }
            } else {
                showCollectionRemoved();
            }
            collectionButton.setEnabled(true);
            // Sets result code 769 on every toggle that passes the null checks, whether it saved
            // or removed.
            setResult(769);
        }
    }

    /*----------播放视频----------*/
    private void playVideoUrl(String url) {
        // videoUrl is also what the share dialog sends, so it must be set before playback starts.
        videoUrl = url;
        prepareForPlay();
        playerController.setTitle(newsMessage.title);
        videoPlayer.setUp(url, null);
        videoPlayer.start();
    }

    /**
     * Fires a detail-small ad request with no container, info object or listener; the only link to
     * the list row is the ReforceAdBean attached to the parameters.
     */
    private void loadReforceAd(ReforceAdBean itemEntity) {
        AdParameter adParameter = AdParamFactory.detailSmallParam(appName);
        adParameter.reforceAdBean = itemEntity;
        AdShowHelper.createAd(this, null, adParameter, null, null, "");
    }

    /**
     * 释放视图
     */
    private void releaseViews() {
        // Clearing loadingView makes prepareForPlay return early, so a stream address arriving
        // after release does not touch the hidden views.
        loadingView = null;
        if (isNativeDetail) {
            if (detailController != null) {
                detailController.release();
                detailController = null;
            }
        }
        // Stopping the monitor here ends networkListener callbacks once the activity is going
        // away.
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
        if (videoCardAdView != null) {
            videoCardAdView = null;
        }
    }

    /**
     * Shows the loading view, releases the current player, then fetches a fresh address; used on
     * reconnection, on retry and for every video switch.
     */
    private void playVideo() {
        hideLoadingView();
        videoPlayer.release();
        loadTouTiaoVideo();
    }

    private void refreshCollection() {
        refreshCollectionState();
    }

    /**
     * Does nothing unless the intent asked for a visible status bar. In DAY mode calendar mode
     * uses a fixed gray, a statusBarColor of 0 falls back to the title background, and any other
     * value is applied fully opaque (alpha 255); NIGHT and PRODUCT use the night background color.
     */
    private void applyStatusBarColor() {
        if (isShowStatusbar) {
            switch (ReadModeManager.mode) {
                case DAY:
                    if (AdSwitch.isCalendarMode()) {
                        DisplayUtils.setStatusBarColor(this, Color.parseColor("#666666"));
                    } else {
                        if (statusBarColor == 0) {
                            DisplayUtils.setStatusBarColor(this, getResources().getColor(titleBgColor));
                        } else {
                            DisplayUtils.setStatusBarColorAlpha(this, getResources().getColor(statusBarColor), 255);
                        }
                    }
                    break;
                case NIGHT:
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    break;
                case PRODUCT:
                    DisplayUtils.setStatusBarColor(this, ThemeColors.getNightBackgroundColor(this));
                    break;
            }
        }
    }

    /**
     * Hides the no-network view and shows the loading view while a new address is fetched.
     */
    private void hideLoadingView() {
        noNetView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is built once and reused; a share click sets it back to null, so the next open
     * builds a new one with the then-current title and url.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            if (isNativeDetail) {
                newsMessage.url = detailController.getUrl();
                newsMessage.title = detailController.getTitle();
            }
            if (AdSwitch.isCalendarMode()) {
                // In calendar mode the font and day/night options are switched off, and the field
                // stays false for later dialogs.
                isShowDayNightFontSize = false;
            }
            shareDialog = new ShareDialog(this, videoUrl, newsMessage.title, ShareDialog.ShareType.SHAR_TEXT, appName, appLogo, isShowDayNightFontSize);
            shareDialog.setShareClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    refreshReadMode();
                    shareDialog = null;
                }
            });
            shareDialog.setTextSizeListener(new ModifyTextSizeView.OnTextSizeChangeListener() {
                @Override
                public void onTextSizeChanged(String textSize) {
                    VideoPlayActivity.this.applyTextSize(textSize);
                }
            });
        } else {
            // A reused dialog is refreshed with the current video's url and title and the current
            // read-mode colors before it is shown.
            shareDialog.setShareTitle(videoUrl);
            shareDialog.setShareContent(newsMessage.title);
            shareDialog.updateReadModeUi();
        }
        shareDialog.show();
    }

    /**
     * Returns early once releaseViews has cleared loadingView. Otherwise it hides loading,
     * no-network and detail views and shows the header and the recommended list.
     */
    private void prepareForPlay() {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        noNetView.setVisibility(View.GONE);
        detailController.setDetailVisibility(View.GONE);
        detailController.setPlayMode(true);
        headLayout.setVisibility(View.VISIBLE);
        recommendRecyclerView.setVisibility(View.VISIBLE);
    }

    private void refreshReadMode() {
        updateReadMode();
    }

    /**
     * Reloads the detail page only when it has not finished loading, so a theme change does not
     * reload a loaded page.
     */
    private void refreshReadModeDetail() {
        applyStatusBarColor();
        if (!detailController.isPageLoaded()) {
            detailController.reloadPage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_video;
    }

    @Override
    public void initAd() {
        updateReadMode();
    }

    @Override
    public void initData() {
        // Every extra has a default, so a bare intent still works as long as it carries an entity
        // of type NewsMessage; without one the activity finishes and initialisation stops.
        Intent intent = getIntent();
        Serializable serializable;
        if (intent != null) {
            //获取App下载地址
            downloadUrl = intent.getStringExtra("NEWS_APK_DOWNLOAD_URL");
            // An empty download URL falls back to a fixed default address.
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = "http://download.example/APP-INF/com.lu.newsbanner/apk.apk";
            }
            //获取新闻信息
            appName = intent.getStringExtra("appName");
            appLogo = intent.getIntExtra("applogo", R.drawable.logo_news);
            intent.getBooleanExtra("is_hide_ad", false);
            isFromHistory = intent.getBooleanExtra("isFromHistoryAct", false);
            titleBgColor = intent.getIntExtra("titleBgColor", com.lu.recommendapp.R.color.top_bar_color);
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            isShowStatusbar = intent.getBooleanExtra("isShowStatusbar", true);
            backBtnResId = intent.getIntExtra("backBtnResId", backBtnResId);
            rightBtnResId = intent.getIntExtra("rightBtnResId", rightBtnResId);
            titleHeight = intent.getIntExtra("titleHight", 0);
            underlineColor = intent.getIntExtra("underlineColor", 0);
            intent.getBooleanExtra("is_hide_alert_install_news_app", false);
            isShowCollection = intent.getBooleanExtra("is_Show_Collection", true);
            isShowDayNightFontSize = intent.getBooleanExtra("is_Show_day_night_fontsize", true);
            closeBtnResId = intent.getIntExtra("close_btn_resid", closeBtnResId);
            serializable = intent.getSerializableExtra("entity");
            if (serializable != null && (serializable instanceof NewsMessage)) {
                newsMessage = (NewsMessage) serializable;
            }
        }
        if (newsMessage == null) {
            finish();
            return;
        }
        // Seeds messageStack with a copy of the first video.
        pushMessage(newsMessage);
        isNativeDetail = false;
        collectionManager = new CollectionDao(this);
        historyManager = new HistoryDao(this);
    }

    @Override
    public void initListener() {
        // The collect button starts disabled and is enabled by onWindowFocusChanged once the
        // window gains focus.
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        collectionButton.setEnabled(false);
        recommendRecyclerView.get().addOnItemTouchListener(new RecyclerItemClickListener(recommendRecyclerView.get()) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Converts the adapter position to an item index by subtracting the header rows:
                // with one header, position 3 is item 2. Clicks offline, out of range, on item
                // types 1 or 2, or on entries without an id are ignored.
                Integer adapterPosition = vh.getAdapterPosition();
                if (adapterPosition == null) return;
                boolean networkConnected = NetworkUtils.isNetworkConnected(getApplicationContext());
                if (!networkConnected) {
                    Toast.makeText(VideoPlayActivity.this, getString(R.string.no_net_words), Toast.LENGTH_SHORT).show();
                    return;
                }
                Integer curReadPosition = adapterPosition - recommendAdapter.getHeaders().size();
                if (recommendAdapter.getItems().size() > curReadPosition && curReadPosition >= 0) {
                    final VideoInfoEntity entity = (VideoInfoEntity) recommendAdapter.getItems().get(curReadPosition);
                    if (entity.getItem_type() == 1 || entity.getItem_type() == 2) return;

                    if (TextUtils.isEmpty(entity.getId())) return;
                    // Records the outgoing video before its fields are overwritten; after the
                    // first switch this finds hasSaved already set by refreshNewsState and writes
                    // nothing.
                    saveHistory();
                    newsMessage.title = entity.getTitle();
                    newsMessage.url = VideoUrlBuilder.buildVideoUrl(entity.getId());
                    newsMessage.articleId = entity.getId();
                    newsMessage.reserveField = entity.getExtData();
                    // A missing author name or avatar leaves that field empty on newsMessage.
                    newsMessage.resource = null;
                    newsMessage.resourceAvatar = null;
                    if (entity.getAuthor() != null) {
                        newsMessage.resource = entity.getAuthor().getName();
                        newsMessage.resourceAvatar = entity.getAuthor().getAvatar();
                    }
                    newsMessage.playCnt = entity.getPlayCnt();
                    newsMessage.timestamp = Calendar.getInstance().getTimeInMillis();
                    newsMessage.isShare = true;
                    recommendHelper.setMessage(newsMessage);
                    if (!TextUtils.isEmpty(newsMessage.resourceAvatar)) {
                        ImageLoadHelper.getInstance().load(newsMessage.resourceAvatar, authorAvatarView);
                    } else {
                        authorAvatarView.setImageDrawable(null);
                    }
                    authorNameView.setText(newsMessage.resource);
                    if (newsMessage.playCnt > 0) {
                        playCountView.setText(QuickVideoHelper.formatPlayCount(playCountView.getContext(), newsMessage.playCnt));
                    }
                    // Pushes a copy, so the stack entry keeps this video's fields when newsMessage
                    // is overwritten by the next switch.
                    pushMessage(newsMessage);//添加到播放队列中。
                    refreshNewsState();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    @Override
    public void initView() {
        topLayout = (RelativeLayout) findView(R.id.topLayout);
        if (titleHeight != 0) {
            // -1 is MATCH_PARENT, so only the height comes from the intent.
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(-1, titleHeight);
            topLayout.setLayoutParams(layoutParam);
        }
        lineView = (View) findView(R.id.lineView);
        backButton = (ImageButton) findView(R.id.backBtn);
        closeButton = (ImageButton) findView(R.id.closeBtn);
        shareButton = (ImageButton) findView(R.id.shareBtn);
        shareButton.setVisibility(View.VISIBLE);
        loadingView = (View) findView(R.id.loadingAnim);
        loadingView.setVisibility(View.VISIBLE);
        coverView = (View) findView(R.id.fl_cover);
        collectionButton = (ImageButton) findView(R.id.imgBtnCollection);
        collectionButton.setImageResource(R.drawable.collection);
        collectionButton.setVisibility(isShowCollection ? View.VISIBLE : View.GONE);
        initVideoViews();
        initDetailHelper();
        // The saved text mode defaults to large when nothing is stored.
        applyTextSize(SpUtils.getString(getApplicationContext(), "uc_text_mode", "large"));
        refreshCollection();
        loadTouTiaoVideo();
        loadRecommendList();
        initNetworkMonitor();//初始化网络状态监听器
        DensityUtils.setupImmersive(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes immediately; walking back through earlier videos happens only in onClick and
        // onKeyDown.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            // Back walks to the previous video while more than one is stacked, otherwise finishes;
            // close finishes from any depth.
            if (messageStack.size() > 1) {
                goBackToPreviousVideo();
            } else {
                onBackPressed();
            }
        } else if (id == R.id.closeBtn) {
            onBackPressed();
        } else if (id == R.id.shareBtn) {
            showShareDialog();
        } else if (id == R.id.imgBtnCollection) {
            onCollectClicked();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // While the no-network view is up, rotation neither enters nor leaves full screen.
        if (noNetView.getVisibility() == View.VISIBLE) {
            // 没网的时候
            return;
        }
        switch (newConfig.orientation) {
            // Landscape enters full screen and turns off swipe-back; portrait reverses both.
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏
                if (isNativeDetail && detailController.isShowingDetail()) {
                    detailController.setDetailVisibility(View.VISIBLE);
                }
                videoPlayer.enterFullScreen();
                setSwipeBackEnable(false);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                videoPlayer.exitFullScreen();
                setSwipeBackEnable(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Playback singletons are released first, history is saved before releaseViews clears the
        // controllers, and the web view is detached from its parent before it is stopped, cleared
        // and destroyed.
        PlaybackController.getInstance().release();
        DensityUtils.releaseOrientation(this);
        videoPlayer.release();
        videoPlayer = null;
        playerController = null;
        VideoExitManager.getInstance().release();
        saveHistory();
        releaseViews();
        detailController = null;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        setContentView(R.layout.view_null);
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back-key press is consumed. When the intercept helper agrees, it walks
        // messageStack like the back button; otherwise the detail-page path dismisses the detail
        // or shows a hint, and the list path hands the key to the exit manager.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BackInterceptHelper.interceptBack(this)) {
                if (messageStack.size() > 1) {
                    goBackToPreviousVideo();
                } else {
                    onBackPressed();
                }
                return true;
            }

            if (isNativeDetail) {
                if (detailController != null && detailController.getDetailView() != null) {
                    detailController.dismissDetail();
                    detailController.restorePageState();
                } else {
                    BackInterceptHelper.showBackHint(this);
                }
            } else {
                VideoExitManager.getInstance().handleBack();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNativeDetail && detailController != null) {
            detailController.onActivityPause();
        }
        // Pauses playback when the activity leaves the foreground; onResume restarts it.
        videoPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.restart();
        if (isNativeDetail && detailController != null) {
            detailController.onActivityResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Enables the collect button that initListener disabled, once the window has focus.
        if (hasFocus) {
            collectionButton.setEnabled(true);
        }
    }

    @Override
    public String getPageName() {
        return "视频播放详情页面";
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void updateReadMode() {
        // After the base class applies the mode, the status bar is recolored; on the list path the
        // header background is set and the list redrawn so rows pick up the new colors.
        super.updateReadMode();
        refreshReadModeDetail();
        if (isNativeDetail) {
            detailController.applyReadMode();
        } else {
            headLayout.setBackgroundResource(ReadModeTheme.backgroundColor);
            recommendAdapter.notifyDataChanged();
        }
    }

    /**
     * Shows the card only if an ad has arrived, choosing the layout variant by whether the ad's
     * container frame is visible. Any exception is ignored, and all four ad fields are reset
     * afterwards either way, so each ad is shown at most once and the next completion needs a new
     * request.
     */
    private void onAdShown(Object object, NativeAdsInfo nativeAdsInfo) {
        try {
            // The card is shown only if onAdLoaded has already delivered an ad. The ad container's
            // visibility picks the layout variant.
            if (videoCardAdView != null && isAdShowing) {
                videoCardAdView.setVisibility(View.VISIBLE);
                if (nativeAdsInfo.getContainerFrameLayout() != null && nativeAdsInfo.getContainerFrameLayout().getVisibility() == View.VISIBLE) {
                    videoCardAdView.refreshAdLayout(false);
                } else {
                    videoCardAdView.refreshAdLayout(true);
                }
            }
        } catch (Exception e) {
        }
        adRequesting = false;
        isAdShowing = false;
        adReady = false;
        adObject = null;
    }

    /**
     * 保存历史记录
     */
    private void saveHistory() {
        // Writes only when the video was not opened from history, the DAO exists, this video has
        // not been saved yet and it has a title. The list path stores source type 3 with a fresh
        // timestamp.
        if (!isFromHistory && historyManager != null && !hasSaved && newsMessage != null && !TextUtils.isEmpty(newsMessage.title)) {
            hasSaved = true;
            if (isNativeDetail) {
                newsMessage.newsSourceType = 1;
                newsMessage.url = detailController.getUrl();
                newsMessage.title = detailController.getTitle();
            } else {
                newsMessage.newsSourceType = 3;
            }
            newsMessage.isShare = true;
            newsMessage.timestamp = Calendar.getInstance().getTimeInMillis();
            historyManager.saveMessage(newsMessage);
        }
    }

    /**
     * Copies title, url, ids, author, play count, timestamp and share flag into a new record, so
     * later in-place edits of newsMessage leave stack entries unchanged.
     */
    private void pushMessage(NewsMessage msg) {
        NewsMessage copyed = new NewsMessage();
        copyed.title = msg.title;
        copyed.url = msg.url;
        copyed.articleId = msg.articleId;
        copyed.reserveField = msg.reserveField;
        copyed.resource = msg.resource;
        copyed.resourceAvatar = msg.resourceAvatar;
        copyed.playCnt = msg.playCnt;
        copyed.timestamp = msg.timestamp;
        copyed.isShare = msg.isShare;
        messageStack.add(copyed);
    }


    /**
     * On the list path the new size is applied by redrawing the recommended list.
     */
    private void applyTextSize(String textSize) {
        if (isNativeDetail) {
            NewsUtils.setWebTextSizeMode(detailController.getWebView(), textSize);
        } else {
            recommendAdapter.notifyDataChanged();
        }
    }

    /**
     * 当前新闻刷新
     */
    private void refreshNewsState() {
        // Returns when on the detail-page path or before the list exists. Otherwise it clears
        // hasSaved so the new video gets its own history entry, refreshes the collect icon, saves
        // history, starts playback and shows the close button.
        if (isNativeDetail || recommendRecyclerView == null) {
            return;
        }
        hasSaved = false;
        refreshCollection();
        saveHistory();
        playVideo();
        closeButton.setVisibility(View.VISIBLE);
    }
}
