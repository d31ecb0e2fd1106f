/*
 * Binds one short-video item: it shows the title, the share and like counts and the cover, and
 * lets the user like or share the video. Counts and like state come from the article, but a
 * TempVideoBean cached per video id in VideoFeedManager overrides them; toggleCollection and
 * shareArticle create or update that bean, so a later bind of the same video shows the same state.
 * fromPage sets both the extra bottom spacing applied once in the constructor and which analytics
 * event names are sent. The like, share, cover and reload methods read article, so bind must run
 * before any of them.
 */
package app.jalsavo.recommend;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.toutiao.bean.TempVideoBean;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.news.view.ShareDialog;
import com.lu.textsize.TextSizeManager;
import com.lu.videoplay.newVideo.controller.JalsaVoPlayerController;
import com.lu.videoplay.newVideo.videoPlayer.NiceVideoPlayer;
import com.lu.view.framelayoutplus.FrameLayoutPlus;

import java.util.List;

import app.feed.video.JalsaVoPlayerManager;
import app.feed.video.VideoFeedManager;
import app.news.helper.NewsUtils;
import app.core.webtheme.list.AdEntity2;
import app.core.stats.event.EventTracker;

/**
 * @Description 单个小视频
 */
public class JalsaVoRecommendViewHolder extends JalsaVoViewHolder {

    public TextView describeText;//描述信息

    public View shareLayout;//分享

    public View collectionLayout;//点赞

    public TextView shareCountText;//分享次数

    public TextView collectionCountText;//点赞次数



    /**
     * Built in the constructor from videoView and the application context; its controller carries
     * the double-tap listener, and it loads the cover and the video.
     */
    public JalsaVoPlayerManager presenter;

    public Activity activity;

    public String sharePageTag;

    public int shareSource;


    /**
     * Set on each bind; null until the first bind, and read by every like, share, cover and reload
     * path.
     */
    public TouTiaoArticleBean article;

    public ImageView collectionIcon;

    /**
     * Chooses the layout branch in adjustLayoutForSource by exact match, while the report methods
     * only test its prefix.
     */
    public String fromPage;

    public NiceVideoPlayer videoView;

    public JalsaVoPlayerController videoController;

    /**
     * 背景
     */
    public View backgroundView;

    public JalsaVoRecommendViewHolder(ViewGroup parent, Activity activity,
                                        String pageTag, int shareSource,
                                        String fromPage) {
        // Views must be found before the presenter is built, because the presenter takes
        // videoView.
        super(parent, R.layout.item_minivide_recommend);
        this.activity = activity;
        this.sharePageTag = pageTag;
        this.shareSource = shareSource;
        this.fromPage = fromPage;

        describeText = findView(R.id.tv_describe);

        shareLayout = findView(R.id.ll_share);
        shareCountText = findView(R.id.tv_share_count);

        collectionLayout = findView(R.id.ll_collection);
        collectionCountText = findView(R.id.tv_collection_count);
        collectionIcon = findView(R.id.iv_collection);

        videoView = findView(R.id.videoView);
        backgroundView = findView(R.id.v_bg);

        presenter = new JalsaVoPlayerManager(videoView, itemView.getContext().getApplicationContext(), fromPage);
        // The controller has to exist before bindClickListeners, which registers the double-tap
        // listener on it.
        videoController = presenter.getController();

        bindClickListeners();
        // Runs once per holder, after activity and fromPage are assigned; calling it again would
        // add the bar height a second time.
        adjustLayoutForSource();
    }

    /**
     * Sends nothing when fromPage is null or empty. Any value starting with the weather tag,
     * including longer ones, gets the SmallVideo event, and every other value gets the
     * DesktopSmallVideo event. reportShare and reportLike use the same split.
     */
    public final void reportCancelLike() {
        if (TextUtils.isEmpty(fromPage)) {
            return;
        }

        if (fromPage.startsWith("FROM_JALSAVO_RECOMMEND_WEATHER")) {
            EventTracker.onEvent(activity, "SmallVideo_Details_LikeCancel");
        } else {
            EventTracker.onEvent(activity, "DesktopSmallVideo_Details_LikeCancel");
        }
    }


    public final void reportShare() {
        if (TextUtils.isEmpty(fromPage)) {
            return;
        }

        if (fromPage.startsWith("FROM_JALSAVO_RECOMMEND_WEATHER")) {

            EventTracker.onEvent(activity, "SmallVideo_Details_Share");
        } else {
            EventTracker.onEvent(activity, "DesktopSmallVideo_Details_Share");
        }
    }

    public final void reportLike() {
        if (TextUtils.isEmpty(fromPage)) {
            return;
        }

        if (fromPage.startsWith("FROM_JALSAVO_RECOMMEND_WEATHER")) {

            EventTracker.onEvent(activity, "SmallVideo_Details_Like");
        } else {
            EventTracker.onEvent(activity, "DesktopSmallVideo_Details_Like");
        }
    }

    @Override
    public void bind(AdEntity2 data) {

        try {
            // Text sizes are applied on every bind, so a change to the text-size setting shows up
            // the next time a row is bound.
            applyTextSize(activity.getApplicationContext());

            // If data is not a TouTiaoArticleBean, the cast throws; the catch below drops the
            // error, and the row keeps whatever it showed before.
            article = (TouTiaoArticleBean) data;
            String describe = article.getTitle();
            long shareCount = article.getShare_count();
            long collectCount = article.getDigg_count();

            // The icon is reset to the unliked image first because holders are reused, and a liked
            // image from an earlier video would otherwise remain.
            collectionIcon.setImageResource(R.drawable.mini_video_un_collection);

            // A cached bean wins over the article's numbers; for example, an article with 10 likes
            // that the user liked shows the cached 11.
            TempVideoBean tempData = VideoFeedManager.getCachedVideo(article.getVideo_id());
            if (tempData != null) {
                shareCount = tempData.shareCount;
                collectCount = tempData.collectionCount;
                if (tempData.isCollection) {
                    collectionIcon.setImageResource(R.drawable.mini_video_collection);
                }
            }

            describeText.setText(describe);
            shareCountText.setText(NewsUtils.formatCount(shareCount));
            collectionCountText.setText(NewsUtils.formatCount(collectCount));

            loadCover();


        } catch (Exception e) {

        }

    }

    /**
     * 子布局点击事件
     */
    public final void bindClickListeners() {

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareClick(JalsaVoRecommendViewHolder.this);
            }
        });

        collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button passes true, so it can both like and unlike; the double tap below
                // passes false, so it can only like.
                onCollectionToggle(JalsaVoRecommendViewHolder.this, true);
            }
        });


        videoController.setClickListenerByPoint(new FrameLayoutPlus.OnPointClickListener() {

            @Override
            public void onSingleClick(View view, MotionEvent motionEvent) {

            }

            @Override
            public void onDoubleClick(View view, MotionEvent motionEvent) {
                onCollectionToggle(JalsaVoRecommendViewHolder.this, false);
            }
        });

    }

    public void releasePlayer(){

        presenter.releasePlayer();
    }

    /**
     * 调整布局，当从不同来源进入时
     */
    public final void adjustLayoutForSource() {

        // Each branch adds its own bottom-bar dimension to the background height and to the bottom
        // margins of the text, share and like views. For example, a 12px margin plus a 50px bar
        // becomes 62px. Any other fromPage keeps the inflated layout. The casts require these
        // views to sit in a RelativeLayout.
        if ("FROM_JALSAVO_RECOMMEND_WEATHER".equals(fromPage)) {

            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
            bgLayoutParams.height = bgLayoutParams.height + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            backgroundView.setLayoutParams(bgLayoutParams);

            RelativeLayout.LayoutParams describeParams = (RelativeLayout.LayoutParams) describeText.getLayoutParams();
            describeParams.bottomMargin = describeParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            describeText.setLayoutParams(describeParams);

            RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) shareLayout.getLayoutParams();
            shareParams.bottomMargin = shareParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            shareLayout.setLayoutParams(shareParams);

            RelativeLayout.LayoutParams collectionParams = (RelativeLayout.LayoutParams) collectionLayout.getLayoutParams();
            collectionParams.bottomMargin = collectionParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            collectionLayout.setLayoutParams(collectionParams);
        } else if ("FROM_JALSAVO_RECOMMEND_NEW".equals(fromPage)) {// 从新闻列表进入

            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
            bgLayoutParams.height = bgLayoutParams.height + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            backgroundView.setLayoutParams(bgLayoutParams);

            RelativeLayout.LayoutParams describeParams = (RelativeLayout.LayoutParams) describeText.getLayoutParams();
            describeParams.bottomMargin = describeParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            describeText.setLayoutParams(describeParams);

            RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) shareLayout.getLayoutParams();
            shareParams.bottomMargin = shareParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            shareLayout.setLayoutParams(shareParams);

            RelativeLayout.LayoutParams collectionParams = (RelativeLayout.LayoutParams) collectionLayout.getLayoutParams();
            collectionParams.bottomMargin = collectionParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            collectionLayout.setLayoutParams(collectionParams);
        } else if ("FROM_JALSAVO_RECOMMEND_BROWSER".equals(fromPage)) {   // 从 游览器进入

            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
            bgLayoutParams.height = bgLayoutParams.height + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            backgroundView.setLayoutParams(bgLayoutParams);

            RelativeLayout.LayoutParams describeParams = (RelativeLayout.LayoutParams) describeText.getLayoutParams();
            describeParams.bottomMargin = describeParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            describeText.setLayoutParams(describeParams);

            RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) shareLayout.getLayoutParams();
            shareParams.bottomMargin = shareParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            shareLayout.setLayoutParams(shareParams);

            RelativeLayout.LayoutParams collectionParams = (RelativeLayout.LayoutParams) collectionLayout.getLayoutParams();
            collectionParams.bottomMargin = collectionParams.bottomMargin + (int) activity.getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            collectionLayout.setLayoutParams(collectionParams);
        }
    }

    /**
     * 加载封面图
     */
    public final void loadCover() {

        // Uses the URL of the first cover; a null or empty list passes an empty string to
        // refreshCover.
        List<TouTiaoArticleBean.CoverImageListBean> covers = article.getCover_image_list();
        String defaultCover = "";
        if (covers != null && covers.size() > 0) {
            TouTiaoArticleBean.CoverImageListBean cover = covers.get(0);
            defaultCover = cover.getUrl();
        }


        presenter.refreshCover(defaultCover);
    }

    public final void applyTextSize(Context context) {
        TextSizeManager.TextSizeType textSize = TextSizeManager.getTextSizeType(context);
        // MAX uses 22/18 sp and LARGE uses 20/16 sp; MIDDLE, SMALL and any other value fall back
        // to 18/14 sp.
        switch (textSize) {
            case MAX:
                setTextSizes(22, 18);
                break;
            case LARGE:
                setTextSizes(20, 16);
                break;
            case MIDDLE:
                setTextSizes(18, 14);
                break;
            case SMALL:
                setTextSizes(18, 14);
                break;
            default:
                setTextSizes(18, 14);
                break;
        }
    }

    /**
     * The first size is for the title text; the second is shared by both count texts.
     */
    public final void setTextSizes(int describe, int shareAndCollect) {

        describeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, describe);
        shareCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, shareAndCollect);
        collectionCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, shareAndCollect);
    }

    public static void onCollectionToggle(JalsaVoRecommendViewHolder holder, boolean isCollectClick) {
        holder.toggleCollection(isCollectClick);
    }

    /**
     * 处理点赞状态和点赞次数
     */
    public final void toggleCollection(boolean isCollectClick) {
        // There are three cases. If the video is cached and liked, only a button click unlikes it,
        // and that lowers the cached count by one. If it is not cached, a new bean is made with
        // the article count plus one. If it is cached but not liked, the count is reset from the
        // article count plus one, not from the cached count. For example, 10 likes becomes 11
        // after a like, 10 after a button unlike and 11 again after a double tap; a double tap on
        // a liked video changes nothing and sends no event.
        long collectionCount;
        TempVideoBean dataCache = VideoFeedManager.getCachedVideo(article.getVideo_id());
        if (dataCache != null && dataCache.isCollection) {
            if (isCollectClick) {// 只允许点击收藏按钮取消
                dataCache.isCollection = false;
                dataCache.collectionCount -= 1;
                collectionCount = dataCache.collectionCount;
                collectionCountText.setText(NewsUtils.formatCount(collectionCount));
                collectionIcon.setImageResource(R.drawable.mini_video_un_collection);

                reportCancelLike();
            }
            return;
        } else if (dataCache == null) {
            dataCache = new TempVideoBean();
            dataCache.videoId = article.getVideo_id();
            dataCache.collectionCount = article.getDigg_count() + 1;
            dataCache.isCollection = true;
            // A fresh bean also takes the article's share count when its isShare is false, so
            // shareCount is set before the bean is cached.
            if (!dataCache.isShare) {
                dataCache.shareCount = article.getShare_count();
            }
            // From here on, bind and the share path read this cached bean instead of the article's
            // counts.
            VideoFeedManager.cacheVideo(dataCache);
        } else if (!dataCache.isCollection) {
            dataCache.collectionCount = article.getDigg_count() + 1;
            dataCache.isCollection = true;
        }

        collectionCount = dataCache.collectionCount;
        collectionCountText.setText(NewsUtils.formatCount(collectionCount));
        collectionIcon.setImageResource(R.drawable.mini_video_collection);

        reportLike();
    }


    public static void onShareClick(JalsaVoRecommendViewHolder holder) {
        holder.shareArticle();
    }


    public final void shareArticle() {

        long shareCount;
        // Sharing never raises the count. The first share copies the article's share count into
        // the cache and marks the bean shared, and later shares reuse the cached value.
        TempVideoBean entity = VideoFeedManager.getCachedVideo(article.getVideo_id());
        if (entity == null) {
            entity = new TempVideoBean();
            entity.videoId = article.getVideo_id();
            entity.shareCount = article.getShare_count();
            entity.isShare = true;
            // A new bean gets the article's like count when its isCollection is false, so bind
            // shows a real count for it.
            if (!entity.isCollection) {
                entity.collectionCount = article.getDigg_count();
            }
            VideoFeedManager.cacheVideo(entity);
        } else if (!entity.isShare) {
            entity.shareCount = article.getShare_count();
            entity.isShare = true;
        }

        shareCount = entity.shareCount;
        shareCountText.setText(NewsUtils.formatCount(shareCount));

        TouTiaoArticleBean.UserInfoBean userInfo = article.getUser_info();
        String title = "";
        if (userInfo != null) {
            title = userInfo.getName();
        }
        // With user name N and title T the text is "N:T". With no title it becomes the invite
        // phrase around @N. A null user_info leaves the name empty, giving ":T".
        if(!TextUtils.isEmpty(article.getTitle())){
            title = title + ":" + article.getTitle();
        }else {
            title =  "来看看@" + title + "的视频";
        }
        // The same string is passed as both of the first two text arguments, and shareSource
        // travels with the dialog.
        new ShareDialog(activity, title, title
                , ShareDialog.ShareType.SHAR_TEXT, article.getShare_url(), shareSource, false).show();
        // The analytics event is sent after the dialog is shown, whether or not the user finishes
        // the share.
        reportShare();
    }

    public void reloadVideo(){
        // The cover is refreshed before the video is loaded by its id; both steps read article, so
        // bind must have run first.
        loadCover();
        presenter.loadFromUrl(article.getVideo_id());
    }

    public void resumePlayback() {
        presenter.stopPlayer();
    }



}
