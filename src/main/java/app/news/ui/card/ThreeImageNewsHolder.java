/*
 * Binds a news entry with a title, three thumbnails and a bottom description line. bind sets theme
 * colours, frame visibility and placeholder from pageTag, hides the divider on the first data row,
 * then fills the title and a description built from source name, comment count and, for regular
 * items, elapsed time. Images load only when at least three thumbnails exist, and the title text
 * size is applied last.
 */
package app.news.ui.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.readmode.ReadModeManager;
import com.uc.application.infoflow.model.bean.dataitem.Thumbnail;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import java.util.List;

import lib.core.image.ImageLoadHelper;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.readmode.ThemeColors;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.NewsUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;

/*
 * 内容的样式, 三张图, 描述在底部 ,  item_ucnews_style5
 */
public class ThreeImageNewsHolder extends ChannelViewHolder {

    private LinearLayout frameLayout;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    /**
     * Switched to the weather variant on the tagged pages and never reset, so a recycled holder
     * keeps the switched placeholder.
     */
    private int defaultImageRes = R.drawable.loading_uc_news_small_default;

    public ThreeImageNewsHolder(ViewGroup parent, BaseAdapter2 extra) {
        this(parent, extra, false);
    }

    /**
     * Views are looked up once; titleView, subtitleView and dividerView are the inherited fields
     * set here.
     */
    public ThreeImageNewsHolder(ViewGroup parent, BaseAdapter2 extra, boolean backgroundGray) {
        super(parent, R.layout.item_ucnews_style5);
        this.holderExtra = extra;
        dividerView = (ImageView) findView(R.id.ivLine);
        titleView = (TextView) findView(R.id.tvTitle);
        image1 = (ImageView) findView(R.id.ivCenter1);
        image2 = (ImageView) findView(R.id.ivCenter2);
        image3 = (ImageView) findView(R.id.ivCenter3);
        subtitleView = (TextView) findView(R.id.tvBottomDescr);
        frameLayout = (LinearLayout) findView(R.id.llyFrame);
    }

    @Override
    public void bind(AdEntity2 ad) {
        // Reset on every bind because holders are recycled; the tagged branches show the frame
        // again.
        frameLayout.setVisibility(View.GONE);
        // News page: the frame appears only in DAY mode, and the divider, title and description
        // take read-mode theme colours.
        if ("from_table_news".equals(pageTag)) {
            if (ReadModeManager.mode == ReadModeManager.ReadModeType.DAY) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            ReadModeViews.setBackgroundResources(ThemeColors.headerColor, dividerView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, subtitleView);
            defaultImageRes = R.drawable.loading_uc_news_small_default_weather_news;
        } else if ("from_table_calendar".equals(pageTag)) {
            app.news.helper.ThemeColors.applyUcTitleWeatherDayText(titleView);
            app.news.helper.ThemeColors.applyUcDescWeatherDayText(subtitleView);
            app.news.helper.ThemeColors.applyLineUcWeatherDay(dividerView);
            defaultImageRes = R.drawable.loading_uc_news_small_default_weather_news;
            frameLayout.setVisibility(View.VISIBLE);
        }
        // The divider is hidden only on the first data row after the headers, for example position
        // 2 with two headers.
        if (holderExtra != null && getAdapterPosition() - holderExtra.getHeaderCount() == 0) {
            dividerView.setVisibility(View.INVISIBLE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        ArticleItemTypeEntity entity = (ArticleItemTypeEntity) ad;
        ArticleItem articleItem = entity.getArticleItem();
        titleView.setText(articleItem.title);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // Example: source "A" with 5 comments gives "A  5" followed by the comment label; with no
        // source and 0 comments the text stays empty.
        String descrText = "";
        if (!TextUtils.isEmpty(articleItem.source_name)) {
            descrText += articleItem.source_name + "  ";
        }
        if (articleItem.cmt_cnt > 0) {
            descrText += "" + articleItem.cmt_cnt + itemView.getContext().getString(R.string.label_comment);
        }
        subtitleView.setText(descrText);
        // Top news hides an empty description; other items always append elapsed publish time, so
        // their line is always visible.
        if (entity.isTopNews()) {
            if (TextUtils.isEmpty(descrText)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
            }
        } else {
            subtitleView.append("  " + NewsUtils.formatElapsedTime(itemView.getContext(), articleItem.publish_time));
            subtitleView.setVisibility(View.VISIBLE);
        }

        List<Thumbnail> thumbnails = articleItem.thumbnails;
        // Three thumbnails are needed; with one or two, all three views show the placeholder.
        if (thumbnails != null && thumbnails.size() > 2) {
            ImageLoadHelper.getInstance().loadImage(thumbnails.get(0).getUrl(), image1, defaultImageRes, defaultImageRes);
            ImageLoadHelper.getInstance().loadImage(thumbnails.get(1).getUrl(), image2, defaultImageRes, defaultImageRes);
            ImageLoadHelper.getInstance().loadImage(thumbnails.get(2).getUrl(), image3, defaultImageRes, defaultImageRes);
        } else {
            image1.setImageResource(defaultImageRes);
            image2.setImageResource(defaultImageRes);
            image3.setImageResource(defaultImageRes);
        }
        // Applied after the text is set, so the size rule covers the new title.
        NewsUtils.setTextSizeForViews(titleView);
    }
}
