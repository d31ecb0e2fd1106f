package app.news.ui.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.uc.application.infoflow.model.bean.dataitem.Thumbnail;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import java.util.List;

import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.news.adapter.ChannelViewHolder;
import app.news.helper.NewsUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import lib.core.image.ImageLoadHelper;

/*
 * 标题在左、一张小图在右    item_ucnews_style1
 * Also the base of the other one-picture (or no-picture) cards: they differ only in layout.
 */
public class TextHolder extends ChannelViewHolder {

    /** The card's picture; absent in layouts without one. */
    protected ImageView image;
    protected int defaultImageRes = R.drawable.loading_uc_news_small_default;

    public TextHolder(ViewGroup parent, BaseAdapter2 extra, boolean backgroundGray) {
        this(parent, R.layout.item_ucnews_style1, extra);
    }

    protected TextHolder(ViewGroup parent, int layoutId, BaseAdapter2 extra) {
        super(parent, layoutId);
        this.holderExtra = extra;
        dividerView = (ImageView) findView(R.id.ivLine);
        titleView = (TextView) findView(R.id.tvTitle);
        subtitleView = (TextView) findView(R.id.tvBottomDescr);
        image = (ImageView) findView(R.id.ivRight);
    }

    @Override
    public void bind(AdEntity2 ad) {
        // The divider is hidden on the first data row only.
        if (dividerView != null) {
            if (holderExtra != null && getAdapterPosition() - holderExtra.getHeaderCount() == 0) {
                dividerView.setVisibility(View.INVISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
        if (!(ad instanceof ArticleItemTypeEntity) || ((ArticleItemTypeEntity) ad).getArticleItem() == null) {
            return;
        }
        ArticleItemTypeEntity entity = (ArticleItemTypeEntity) ad;
        ArticleItem articleItem = entity.getArticleItem();
        titleView.setText(articleItem.title);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);

        // "source  12评论  3小时前"; top news leaves the time out.
        String descrText = "";
        if (!TextUtils.isEmpty(articleItem.source_name)) {
            descrText += articleItem.source_name + "  ";
        }
        if (articleItem.cmt_cnt > 0) {
            descrText += articleItem.cmt_cnt + itemView.getContext().getString(R.string.label_comment);
        }
        if (!entity.isTopNews() && articleItem.publish_time > 0) {
            descrText += "  " + NewsUtils.formatElapsedTime(itemView.getContext(), articleItem.publish_time);
        }
        subtitleView.setText(descrText.trim());
        subtitleView.setVisibility(TextUtils.isEmpty(descrText.trim()) ? View.GONE : View.VISIBLE);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, subtitleView);

        if (image != null) {
            List<Thumbnail> thumbnails = articleItem.thumbnails;
            if (thumbnails != null && !thumbnails.isEmpty()) {
                ImageLoadHelper.getInstance().loadImage(thumbnails.get(0).getUrl(), image, defaultImageRes, defaultImageRes);
            } else {
                image.setImageResource(defaultImageRes);
            }
        }
        NewsUtils.setTextSizeForViews(titleView);
    }
}
