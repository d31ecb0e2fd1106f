/*
 * Binds a video news item shown in the ad slot: the title, the source with the relative publish
 * time, the play duration and a poster image taken from the article's first video. Colors are
 * restyled first for the news and calendar tables. The content is filled only when the entity is
 * an ArticleItemTypeEntity with a non-null article item.
 */
package app.ad.nativeview;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.news.R;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.uc.application.infoflow.model.bean.dataitem.Poster;
import com.uc.application.infoflow.model.bean.dataitem.Video;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import java.util.List;

import lib.core.image.ImageLoadHelper;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;

public class VideoNewsAd extends ChannelViewHolder {

    public TextView durationView;
    public ImageView centerImage;

    public VideoNewsAd(ViewGroup parent) {
        super(parent, R.layout.item_ucnews_style27);

        RelativeLayout videoContent = (RelativeLayout) findView(R.id.rlVideoContent);

        // The divider, title and subtitle fields are inherited from ChannelViewHolder and are
        // filled here with this layout's views.
        dividerView = (ImageView) findView(R.id.ivLine);

        titleView = (TextView) findView(R.id.tvTitle);
        durationView = (TextView) findView(R.id.tvPlayDuration);
        subtitleView = (TextView) findView(R.id.tvBottomDescr);
        centerImage = (ImageView) findView(R.id.ivCenter);
    }

    @Override
    public void bindData(AdEntity2 entity) {

        // Only the news and calendar tables restyle these views. For any other page tag the colors
        // stay as they already are.
        if ("from_table_news".equals(pageTag)) {

            ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.headerColor, dividerView);

            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, subtitleView);

        } else if ("from_table_calendar".equals(pageTag)) {

            ThemeColors.applyUcTitleWeatherDayText(titleView);
            ThemeColors.applyUcDescWeatherDayText(subtitleView);

            ThemeColors.applyLineUcWeatherDay(dividerView);
        }

        // instanceof also rejects null, so a null entity changes no content.
        if (entity instanceof ArticleItemTypeEntity) {
            ArticleItemTypeEntity ucEntity = (ArticleItemTypeEntity) entity;

            ArticleItem articleItem = ucEntity.getArticleItem();

            if (articleItem != null) {
                titleView.setText(articleItem.title);
                // Titles longer than two lines are cut and end with an ellipsis.
                titleView.setMaxLines(2);
                titleView.setEllipsize(TextUtils.TruncateAt.END);

                subtitleView.setText(articleItem.source_name);
                // Yields the source name, two spaces, then the relative publish time.
                subtitleView.append("  " + NewsUtils.formatRelativeTime(BaseApplication.getAppContext(), articleItem.publish_time));

                NewsUtils.setTextSizeForViews(titleView);

                List<Video> videos = articleItem.videos;

                // Only the first video is used. Without videos the duration and image keep what
                // they showed before, which on a reused holder is the previous item's.
                if (videos != null && videos.size() > 0) {

                    Video video = videos.get(0);

                    durationView.setText(NewsUtils.formatDuration(video.getLength()));
                    Poster poster = video.getPoster();
                    // With no poster no image is loaded. When there is one, the video loading
                    // drawable is passed for both drawable arguments.
                    if (poster != null) {

                        String imgUrl = poster.getUrl();
                        ImageLoadHelper.getInstance().loadImage(imgUrl, centerImage, R.drawable.loading_video_default, R.drawable.loading_video_default);
                    }
                }
            }
        }

    }
}
