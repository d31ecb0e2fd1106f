/*
 * Fills one cell of a two-column mini-video grid. bindData applies text sizes and the column gap,
 * then fills the watch and digg counts and the title from a TouTiaoArticleBean. The cover comes
 * from the first entry of the bean's cover image list. A randomly chosen tinted drawable serves as
 * both placeholder and error image. applyItemMargin reads the position field that bindItem sets
 * before binding, so this holder depends on being bound through bindItem. If any step throws, the
 * texts and cover are cleared so a reused cell shows no content from its previous item.
 */
package app.jalsavo.recommend;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.textsize.TextSizeManager;

import java.util.List;
import java.util.Random;

import app.device.DensityUtils;
import lib.core.image.ImageLoadHelper;
import app.news.helper.NewsUtils;
import app.core.webtheme.list.AdEntity2;

public class VideoViewHolder extends JalsaVoViewHolder {

    public RelativeLayout root;
    public ImageView coverView;
    public TextView playCountView;
    public TextView collectCountView;
    public TextView descriptionView;

    public VideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_minivide_list);
        root = findView(R.id.rl_root);
        coverView = findView(R.id.iv_pic);
        playCountView = findView(R.id.tv_play_count);
        collectCountView = findView(R.id.tv_collection_count);
        descriptionView = findView(R.id.tv_desscrip);
    }

    @Override
    public void bindData(AdEntity2 o) {
        try {
            applyTextSize(itemView.getContext());
            applyItemMargin();
            TouTiaoArticleBean bean = (TouTiaoArticleBean) o;
            playCountView.setText(NewsUtils.formatCount(bean.getVideo_watch_count()));
            collectCountView.setText(NewsUtils.formatCount(bean.getDigg_count()));
            descriptionView.setText(bean.getTitle());
            int holderId = pickPlaceholderColor();
            ImageLoadHelper.getInstance().loadImage(getCoverUrl(bean), coverView, holderId, holderId);
        } catch (Exception e) {
            Log.e("VideoViewHolder", "bindData failed", e);
            playCountView.setText("");
            collectCountView.setText("");
            descriptionView.setText("");
            coverView.setImageDrawable(null);
        }
    }

    /**
     * Picks one of six tinted backgrounds with equal odds. A new Random is created on each call,
     * so the same item can get a different tint each time it is rebound.
     */
    public final int pickPlaceholderColor() {
        int random = new Random().nextInt(6);
        switch (random) {
            case 0:
                return R.drawable.jalsavo_list_item_default_bg_ffcccc;
            case 1:
                return R.drawable.jalsavo_list_item_default_bg_d9ffe0;
            case 2:
                return R.drawable.jalsavo_list_item_default_bg_fff2bf;
            case 3:
                return R.drawable.jalsavo_list_item_default_bg_d9e3ff;
            case 4:
                return R.drawable.jalsavo_list_item_default_bg_f9d9ff;
            case 5:
                return R.drawable.jalsavo_list_item_default_bg_d9feff;
            default:
                return R.drawable.jalsavo_list_item_default_bg_d9feff;
        }
    }

    /**
     * Returns the first cover image URL, or an empty string when the list is null or has no
     * entries.
     */
    public final String getCoverUrl(TouTiaoArticleBean bean) {
        String url = "";
        List<TouTiaoArticleBean.CoverImageListBean> list = bean.getCover_image_list();
        if (list == null) return url;
        if (list.size() > 0) {
            url = list.get(0).getUrl();
        }
        return url;
    }

    // Two-column grid: even positions get a right gap, odd positions a left gap
    public final void applyItemMargin() {
        // Positions 0 and 2 get a 1dp right margin and positions 1 and 3 get a 1dp left margin, so
        // the two cells in a row sit 2dp apart. Both margins are written every time because a
        // recycled holder may switch columns. The cast assumes the root's parent is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        if (position % 2 == 0) {
            params.rightMargin = DensityUtils.dp2px(itemView.getContext(), 1.0F);
            params.leftMargin = 0;
        } else {
            params.rightMargin = 0;
            params.leftMargin = DensityUtils.dp2px(itemView.getContext(), 1.0F);
        }
        root.setLayoutParams(params);
    }

    /**
     * MAX gives 22sp for the title and 19sp for the counts, LARGE gives 20 and 17, and any other
     * setting gives 18 and 15; the counts always stay 3sp smaller than the title.
     */
    public final void applyTextSize(Context context) {
        TextSizeManager.TextSizeType type = TextSizeManager.getTextSizeType(context);
        switch (type) {
            case MAX:
                setTextSizes(22, 19);
                break;
            case LARGE:
                setTextSizes(20, 17);
                break;
            case MIDDLE:
            case SMALL:
                setTextSizes(18, 15);
                break;
            default:
                setTextSizes(18, 15);
        }
    }

    public final void setTextSizes(int desSize, int otherSize) {
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, desSize);
        playCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, otherSize);
        collectCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, otherSize);
    }
}
