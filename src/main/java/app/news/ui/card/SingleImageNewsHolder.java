/*
 * Binds a news entry shown as one large image. bind chooses theme colours, frame visibility and
 * placeholder from pageTag, hides the divider on the first data row after the headers, then loads
 * the first thumbnail or shows the placeholder.
 */
package app.news.ui.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import app.readmode3.ReadModeViews;

/*
 * 单独一张图    item_ucnews_style6
 */
public class SingleImageNewsHolder extends ChannelViewHolder {

    private ImageView image;
    private ImageView frameImage;
    /**
     * Placeholder for loading and for failure; bind switches it to the weather variant for both
     * tagged pages and never resets it, so a recycled holder keeps the switched image.
     */
    private int defaultImageRes = R.drawable.loading_uc_news_big_default;

    public SingleImageNewsHolder(ViewGroup parent, BaseAdapter2 extra) {
        this(parent, extra, false);
    }

    /**
     * The layout is inflated and its views are looked up once per holder.
     */
    public SingleImageNewsHolder(ViewGroup parent, BaseAdapter2 extra, boolean backgroundGray) {
        super(parent, R.layout.item_ucnews_style6);
        this.holderExtra = extra;
        dividerView = (ImageView) findView(R.id.ivLine);
        image = (ImageView) findView(R.id.ivCenter);
        frameImage = (ImageView) findView(R.id.ivFrame);
    }

    @Override
    public void bind(AdEntity2 ad) {
        // The frame is hidden at the start of each bind because holders are recycled; the tagged
        // branches show it again.
        frameImage.setVisibility(View.GONE);
        if ("from_table_news".equals(pageTag)) {
            // On the news page the frame appears only in DAY mode, while the calendar page always
            // shows it.
            if (ReadModeManager.mode == ReadModeManager.ReadModeType.DAY) {
                frameImage.setVisibility(View.VISIBLE);
            }
            ReadModeViews.setBackgroundResources(ThemeColors.headerColor, dividerView);
            defaultImageRes = R.drawable.loading_uc_news_big_default_weather_news;
        } else if ("from_table_calendar".equals(pageTag)) {
            app.news.helper.ThemeColors.applyLineUcWeatherDay(dividerView);
            defaultImageRes = R.drawable.loading_uc_news_big_default_weather_news;
            frameImage.setVisibility(View.VISIBLE);
        }
        // Example: with one header, adapter position 1 gives 0, the first data row, so the divider
        // is hidden.
        if (holderExtra != null && getAdapterPosition() - holderExtra.getHeaderCount() == 0) {
            dividerView.setVisibility(View.INVISIBLE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        // The cast assumes the entry is an ArticleItemTypeEntity.
        ArticleItemTypeEntity entity = (ArticleItemTypeEntity) ad;
        ArticleItem articleItem = entity.getArticleItem();
        List<Thumbnail> thumbnails = articleItem.thumbnails;
        // Only the first thumbnail is shown; with none, the placeholder is set directly.
        if (thumbnails != null && !thumbnails.isEmpty()) {
            ImageLoadHelper.getInstance().loadImage(thumbnails.get(0).getUrl(), image, defaultImageRes, defaultImageRes);
        } else {
            image.setImageResource(defaultImageRes);
        }
    }
}
