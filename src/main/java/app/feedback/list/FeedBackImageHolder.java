/*
 * Feedback row with a header icon and message text. The constructor inflates the image layout,
 * keeps the adapter for last-row checks, and sets the text color and size from the current
 * read-mode theme and text size setting. bind casts the item to FeedBackBean, fills in the text
 * and icon, and adjusts the bottom margin.
 */
package app.feedback.list;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.function.more.feedback.FeedBackBean;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.textsize.TextSizeHelper;
import app.news.adapter.ChannelViewHolder;

public class FeedBackImageHolder extends ChannelViewHolder {

    public TextView contentView;
    public ImageView headerIconView;

    public FeedBackImageHolder(ViewGroup parent, BaseAdapter2 adapter) {
        super(parent, R.layout.feedback_item_image);
        holderExtra = adapter;

        contentView = (TextView) findView(R.id.delete);
        headerIconView = (ImageView) findView(R.id.vote_item_checked);

        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, contentView);

        // SMALL and MIDDLE share the medium style; any other size keeps the layout's own text
        // size.
        switch (TextSizeManager.currentSize) {
            case SMALL:
            case MIDDLE:
                TextSizeHelper.applyMedium(contentView);
                break;
            case LARGE:
                TextSizeHelper.applyLarge(contentView);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(contentView);
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(AdEntity2 adItem) {
        // Throws ClassCastException if the adapter holds an item that is not a FeedBackBean.
        FeedBackBean bean = (FeedBackBean) adItem;
        contentView.setText(bean.getContent());
        headerIconView.setImageResource(bean.getHeaderId());

        // The cast requires contentView to sit in a RelativeLayout in feedback_item_image.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // extra bottom margin for the last item
        if (null != holderExtra && getAdapterPosition() == (holderExtra.getDataCount() - 1)) {
            // 20dp is converted to pixels with the application context; getDataCount minus one is
            // the last data index.
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(MyApplication.getInstance(),
                    20.0F));
        } else {
            // Reset is needed because a recycled holder may previously have been the last row.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        contentView.setLayoutParams(layoutParams);
    }
}
