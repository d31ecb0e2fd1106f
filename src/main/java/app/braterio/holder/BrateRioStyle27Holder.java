/*
 * Binds a large-cover video row in two modes. A VideoInfoEntity, when styleType is not 1000, is
 * shown directly through bindVideo. An ArticleItemTypeEntity marks a slot instead: with styleType
 * 1000 the holder keeps a videoList and a loader chosen from AppConfig.videoType. It takes the
 * video at the article's insert count from that list, and when the list is too short it asks the
 * loader for more and binds once loadCallback delivers. A click on the content either lets the
 * video handle the click itself or starts VideoPlayActivity with a NewsMessage built from the
 * video.
 */
package app.braterio.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.enums.VideoType;
import com.lu.news.R;
import com.lu.news.entity.NewsMessage;
import com.lu.news.quickvideo.activity.VideoPlayActivity;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.BaiDuChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdKeys;
import app.core.AppConfig;
import app.device.Logger;
import app.config.mode.AdSwitch;
import lib.core.image.ImageLoadHelper;
import app.news.adapter.ChannelViewHolder;
import app.news.channel.NewsNavigator;
import app.ad.loader.AdLoaderFactory;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.infoflow.webpage.AdCallback;
import app.core.news.quickvideo.presenter.QuickVideoPresenter;
import app.core.news.quickvideo.util.QuickVideoHelper;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;

public class BrateRioStyle27Holder extends ChannelViewHolder {
    /**
     * Static, so every instance shares it. The first holder that finds its videoList empty passes
     * true to the loader, then sets the field to false for all later loads.
     */
    public static boolean firstLoad = true;
    public RelativeLayout contentLayout;
    public TextView durationText;
    public ImageView coverImage;
    /**
     * Set only when styleType is 1000. Otherwise it stays null and bind returns before any
     * loading, so loader, which is created in the same branch, is used only when it exists.
     */
    public List<VideoInfoEntity> videoList;
    /**
     * The ArticleItemTypeEntity bound most recently. Its insert count is the index into videoList
     * for this row.
     */
    public ArticleItemTypeEntity articleType;

    // 1000: the video is taken from videoList at the article's insert position
    public int styleType;

    public AdLoaderFactory loader;

    public QuickVideoPresenter presenter;

    public ChannelItemEntity channel;
    public int channelId;

    public String fromTag;

    public int logoRes;
    public String appName;

    /**
     * Delegates with a null fromTag, so the from_tag extra in the click intent is null for holders
     * built this way.
     */
    public BrateRioStyle27Holder(ViewGroup parent, int styleType, long channelId,
                                   List<VideoInfoEntity> videoList, ChannelItemEntity channel,
                                   String appName, int appLogo) {
        this(parent, styleType, channelId, videoList, channel, appName, appLogo, null);
    }

    public BrateRioStyle27Holder(ViewGroup parent, int styleType, long channelId,
                                   List<VideoInfoEntity> videoList, ChannelItemEntity channel,
                                   String appName, int appLogo, String fromTag) {
        super(parent, R.layout.item_ucnews_style27);
        Log.e(getClass().getSimpleName(), "---BrateRioVHStyle-channelId=" + channelId);
        contentLayout = (RelativeLayout) findView(R.id.rlVideoContent);
        dividerView = (ImageView) findView(R.id.ivLine);
        titleView = (TextView) findView(R.id.tvTitle);
        durationText = (TextView) findView(R.id.tvPlayDuration);
        coverImage = (ImageView) findView(R.id.ivCenter);
        subtitleView = (TextView) findView(R.id.tvBottomDescr);
        this.styleType = styleType;

        this.channel = channel;

        this.logoRes = appLogo;
        this.appName = appName;

        this.fromTag = fromTag;

        // The channel id passed in may be replaced by one resolved from the channel entity, and it
        // is then narrowed to int. A value outside the int range wraps in that cast.
        channelId = QuickVideoHelper.resolveChannelId(channel, channelId);
        this.channelId = (int) channelId;
        // The channel id and its label are logged only after the SDK reports that it is
        // initialized.
        if (BaseApplication.isSdkInitialized()) {
            Logger.info("插入 百度 视频频道id：" + this.channelId + "频道名称：" + BaiDuChannel.parse((int) channelId).getLabel());
        }
        // In list mode the content starts hidden. It becomes visible only when bindVideo gets a
        // non-null video.
        if (styleType == 1000) {
            this.videoList = videoList;
            this.contentLayout.setVisibility(View.GONE);
            // A missing video type defaults to BAI_DU. The default is written back to the shared
            // AppConfig field, so later code sees it too.
            if (AppConfig.videoType == null) {
                AppConfig.videoType = VideoType.BAI_DU;
            }
            // The cast needs the item view's context to be an Activity, otherwise
            // ClassCastException. TOU_TIAO gets the Toutiao video loader, and BAI_DU and any other
            // type get the Baidu one.
            switch (AppConfig.videoType) {
                case TOU_TIAO:
                    loader = new AdLoaderFactory(2, (Activity) itemView.getContext());
                    break;
                case BAI_DU:
                default:
                    loader = new AdLoaderFactory(4, (Activity) itemView.getContext());
                    break;
            }
        }

    }

    /**
     * Fills videoList from the loader's second list and ignores the first. The firstLoad here is
     * the loader's argument, not the static field: when true the list is replaced, otherwise the
     * new items are appended. A null or empty second list changes nothing. Example: with insert
     * count 3, a list growing from 2 to 5 items binds index 3; if it reaches only 3 items, nothing
     * is bound yet.
     */
    public AdCallback loadCallback = new AdCallback() {
        @Override
        public void onLoaded(List first, List second, boolean firstLoad) {
            if (videoList != null) {
                if (second != null && !second.isEmpty()) {
                    if (firstLoad) {
                        videoList.clear();
                        videoList.addAll(second);
                    } else {
                        videoList.addAll(second);
                    }
                    if (articleType != null && videoList.size() > articleType.getInsertCount()) {
                        bindVideo(videoList.get(articleType.getInsertCount()));
                    }
                }
            }
        }

        // A failed load leaves the row as it is.
        @Override
        public void onFailed(boolean success) {

        }
    };

    @Override
    public void bind(AdEntity2 entity) {
        // The page tag selects the color theme. Any other tag keeps the current colors.
        if ("from_table_news".equals(pageTag)) {
            ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.headerColor, dividerView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, subtitleView);
        } else if ("from_table_calendar".equals(pageTag)) {//日历
            ThemeColors.applyUcTitleWeatherDayText(titleView);
            ThemeColors.applyUcDescWeatherDayText(subtitleView);
            ThemeColors.applyLineUcWeatherDay(dividerView);
        }

        // Only a VideoInfoEntity with a styleType other than 1000 is bound directly. Any entity
        // that is neither a VideoInfoEntity nor an ArticleItemTypeEntity changes only the colors.
        if (styleType == 1000 || !(entity instanceof VideoInfoEntity)) {
            if (entity instanceof ArticleItemTypeEntity) {
                articleType = (ArticleItemTypeEntity) entity;

                // Without a list there is nothing to show, so the method returns before the click
                // listener is set.
                if (videoList == null) {
                    return;
                }

                // The request map gives the loader the channel id and the class name of the items
                // it should produce.
                Map<String, Object> actMap = new HashMap<>();
                actMap.put(AdKeys.CHANNEL_KEY, channelId);
                actMap.put(AdKeys.CLASS_KEY, VideoInfoEntity.class.getName());
                // Three cases compare the list size with the insert count n. An empty list
                // triggers a load that uses, then clears, the static firstLoad. A list of n or
                // fewer items hides the row and requests more as a non-first load. A longer list
                // binds item n at once. Example with n = 2: sizes 0, 1 and 2 load, and size 3
                // binds index 2.
                if (videoList.isEmpty()) {
                    loader.load(firstLoad, actMap, loadCallback);
                    firstLoad = false;
                } else if (videoList.size() <= articleType.getInsertCount()) {
                    contentLayout.setVisibility(View.GONE);
                    loader.load(false, actMap, loadCallback);

                } else {
                    bindVideo(videoList.get(articleType.getInsertCount()));
                }
                // The listener checks the list size again on each click because the list can
                // change after bind; a click while the video is missing does nothing. articleType
                // is read at click time, so the click uses the article bound most recently.
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoList != null && videoList.size() > articleType.getInsertCount()) {
                            VideoInfoEntity entity = videoList.get(articleType.getInsertCount());

                            // A video whose getiBasicCPUData() is not null handles the click
                            // itself. The NewsMessage route runs only when that value is null.
                            if (entity.getiBasicCPUData() != null) {
                                entity.getiBasicCPUData().handleClick(v);

                            } else {
                                NewsMessage news = new NewsMessage();
                                news.title = entity.getTitle();
                                news.articleId = entity.getId();
                                news.reserveField = entity.getExtData();
                                news.newsSourceType = 3;

                                // Author name and avatar are copied only when they are non-empty;
                                // otherwise those NewsMessage fields keep their defaults.
                                if (entity.getAuthor() != null) {
                                    if (!TextUtils.isEmpty(entity.getAuthor().getName())) {
                                        news.resource = entity.getAuthor().getName();
                                    }
                                    if (!TextUtils.isEmpty(entity.getAuthor().getAvatar())) {
                                        news.resourceAvatar = entity.getAuthor().getAvatar();
                                    }
                                }
                                news.playCnt = entity.getPlayCnt();
                                news.isShare = true;

                                Intent intent = new Intent(itemView.getContext(), VideoPlayActivity.class);

                                // Share extras are added only while AdSwitch is enabled.
                                if (AdSwitch.isEnabled()) {
                                    NewsUtils.putShareExtras(itemView.getContext(), intent);
                                }

                                intent.putExtra("from_tag", getFromTag(BrateRioStyle27Holder.this));

                                intent.putExtra("entity", news);

                                intent.putExtra("appName", getAppName(BrateRioStyle27Holder.this));
                                intent.putExtra("applogo", getLogoRes(BrateRioStyle27Holder.this));
                                // CLEAR_TOP together with SINGLE_TOP makes an existing
                                // VideoPlayActivity in the task come to the top and receive the
                                // intent, instead of a new instance being stacked.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                // Hook for subclasses. It runs after all extras and flags are set
                                // and before the activity starts, so it can add to or override
                                // them.
                                prepareIntent(intent);
                                itemView.getContext().startActivity(intent);
                                // The channel click is reported only after the activity starts,
                                // and only when a channel was given.
                                if (getChannel(BrateRioStyle27Holder.this) != null) {
                                    NewsNavigator.reportChannelClick(itemView.getContext(), getChannel(BrateRioStyle27Holder.this).getName());
                                }
                            }
                        }
                    }
                });
            }
        } else {
            bindVideo((VideoInfoEntity) entity);
        }
    }

    /**
     * Shows the content, then fills the title, duration and cover. The subtitle is the author
     * name, two spaces and the elapsed time since publishing; a missing or empty author name
     * leaves just the spaces and the time.
     */
    public final void bindVideo(VideoInfoEntity entity) {
        if (entity == null) {
            return;
        }
        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        titleView.setText(entity.getTitle());
        durationText.setText(NewsUtils.formatDuration(entity.getDuration()));

        ImageLoadHelper.getInstance().displayWithPlaceholder(entity.getCover(), coverImage
                , R.drawable.loading_video_default, R.drawable.loading_video_default);

        String authorStr = "";
        if (entity.getAuthor() != null && !TextUtils.isEmpty(entity.getAuthor().getName())) {
            authorStr = entity.getAuthor().getName();
        }
        subtitleView.setText(authorStr);
        subtitleView.append("  " + NewsUtils.formatElapsedTime(itemView.getContext(), entity.getPublicTime()));

        NewsUtils.setTextSizeForViews(titleView);
    }

    /**
     * Releases the presenter and the loader when they are set. In the shown code the loader is
     * created only for styleType 1000.
     */
    public void release() {
        if (presenter != null) {
            presenter.release();
        }
        if (loader != null) {
            loader.release();
        }
    }

    public void prepareIntent(Intent intent) {

    }

    /**
     * Static accessors used by the click listener to read holder fields at click time.
     * bindVideoFor only forwards to bindVideo.
     */
    public static ArticleItemTypeEntity getArticleType(BrateRioStyle27Holder holder) {
        return holder.articleType;
    }

    public static String getFromTag(BrateRioStyle27Holder holder) {
        return holder.fromTag;
    }

    public static String getAppName(BrateRioStyle27Holder holder) {
        return holder.appName;
    }

    public static int getLogoRes(BrateRioStyle27Holder holder) {
        return holder.logoRes;
    }

    public static ChannelItemEntity getChannel(BrateRioStyle27Holder holder) {
        return holder.channel;
    }

    public static void bindVideoFor(BrateRioStyle27Holder holder, VideoInfoEntity entity) {
        holder.bindVideo(entity);
    }
}
