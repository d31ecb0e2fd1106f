/*
 * Feedback text row that may highlight one phrase in the message. bind asks buildSpannable for a
 * colored copy. When one is made, the row is tagged with its bean and becomes clickable through
 * onTextClick; otherwise plain text is shown and any old listener is removed. Text color and size
 * follow the read-mode theme and text size setting at construction, and the last data row gets an
 * extra bottom margin.
 */
package app.feedback.list;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.more.feedback.FeedBackBean;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.textsize.TextSizeHelper;
import app.news.adapter.ChannelViewHolder;

public class FeedBackTextHolder extends ChannelViewHolder {

    public TextView contentView;

    public FeedBackTextHolder(ViewGroup parent, BaseAdapter2 adapter) {
        super(parent, R.layout.feedback_item_text);
        holderExtra = adapter;
        contentView = (TextView) findView(R.id.models);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, contentView);

        // SMALL and MIDDLE share the medium style; other sizes keep the layout default.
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
        FeedBackBean bean = (FeedBackBean) adItem;
        SpannableStringBuilder ssb = buildSpannable(bean);
        // The tag and listener are set only for highlighted text. The else branch clears the
        // listener so that a recycled row does not stay clickable.
        if (ssb != null) {
            contentView.setTag(bean);
            contentView.setText(ssb);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps inside the fast-click window are ignored.
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    onTextClick(v);
                }
            });
        } else {
            contentView.setText(bean.getContent());
            contentView.setOnClickListener(null);
        }
        // The cast requires contentView to sit in a RelativeLayout in feedback_item_text.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // extra bottom margin for the last item
        if (null != holderExtra && getAdapterPosition() == (holderExtra.getDataCount() - 1)) {
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(MyApplication.getContext(),
                    20.0F));
        } else {
            // Reset so that a holder recycled from the last row loses its extra margin.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        contentView.setLayoutParams(layoutParams);
    }

    public final void onTextClick(View view) {

    }

    /**
     * Picks at most one highlight, in priority order. For isOpenVip beans it takes the last seven
     * characters; otherwise it takes the first occurrence of the first matching fixed phrase, with
     * a span length equal to that phrase's length (6, 6 or 4). Example: a 20-character isOpenVip
     * message colors characters 13 to 20. isOpenVip beans need at least seven characters of
     * content so the span start is not negative. Returns null for a null bean or when nothing
     * matches.
     */
    public final SpannableStringBuilder buildSpannable(FeedBackBean feedBackBean) {
        SpannableStringBuilder ssb = null;

        if (feedBackBean == null) {
            return null;
        }

        if (feedBackBean.isOpenVip()) {
            int len = feedBackBean.getContent().length();
            ssb = buildHighlight(feedBackBean.getContent(), len - 7, len);
        } else if (containsText(feedBackBean, "查看解决方案")) {
            int idx = feedBackBean.getContent().indexOf("查看解决方案");
            ssb = buildHighlight(feedBackBean.getContent(), idx, idx + 6);
        } else if (containsText(feedBackBean, "添加桌面插件")) {
            int idx = feedBackBean.getContent().indexOf("添加桌面插件");
            ssb = buildHighlight(feedBackBean.getContent(), idx, idx + 6);
        } else if (containsText(feedBackBean, "常见问题")) {
            int idx = feedBackBean.getContent().indexOf("常见问题");
            ssb = buildHighlight(feedBackBean.getContent(), idx, idx + 4);
        }
        return ssb;
    }

    public final SpannableStringBuilder buildHighlight(String text, int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The span is exclusive at both ends, so text later inserted at either edge is not
        // colored.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#03a9f4")),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public final boolean containsText(FeedBackBean feedBackBean, String phrase) {
        // False for a null bean, an empty phrase or empty content; otherwise it is a plain
        // case-sensitive substring test.
        return feedBackBean != null &&
                !TextUtils.isEmpty(phrase) &&
                !TextUtils.isEmpty(feedBackBean.getContent()) &&
                feedBackBean.getContent().contains(phrase);
    }
}
