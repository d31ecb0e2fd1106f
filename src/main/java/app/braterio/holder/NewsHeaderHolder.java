/*
 * Provides a header card that shows a video's title and themed divider lines. createView inflates
 * the layout into the given parent and keeps the views. setMessage stores the message and calls
 * refresh, which fills the title and reapplies colors. refresh does nothing until both the view
 * and a message exist, so setMessage can run before createView; the adapter's later refresh then
 * binds the message.
 */
package app.braterio.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.entity.NewsMessage;

import app.readmode.ThemeColors;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.CardBindable;

public class NewsHeaderHolder implements CardBindable {
    public View headView;
    public TextView relativeText;
    public TextView titleText;
    public NewsMessage message;

    @Override
    public View createView(final ViewGroup parent) {
        // A null parent gives no view, so the adapter's header frame stays empty.
        if (parent == null) {
            return null;
        }
        headView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quick_video_head_layout, parent, false);
        relativeText = findView(headView, R.id.tvRelative);
        titleText = findView(headView, R.id.tvVideoTitle);
        return headView;
    }

    @Override
    public void refresh() {
        if (headView != null && message != null) {
            // An empty title keeps the previous text instead of clearing it.
            if (!TextUtils.isEmpty(message.title)) {
                titleText.setText(message.title);
            }
            bindLines();
        }
    }

    /**
     * Unchecked cast to whatever type the caller assigns. A mismatch throws at the assignment, and
     * a null root gives null.
     */
    public <T> T findView(View root, int viewId) {
        return root != null ? (T) root.findViewById(viewId) : null;
    }

    public void setMessage(NewsMessage message) {
        this.message = message;
        refresh();
    }

    public final void bindLines() {
        if (headView != null) {
            ReadModeViews.setBackgroundResources(ThemeColors.footerColor,
                    headView.findViewById(R.id.view_share_left_line),
                    headView.findViewById(R.id.view_share_right_line));

            ReadModeViews.setBackgroundResources(ThemeColors.headerColor, headView.findViewById(R.id.lineRecomm));
            ReadModeViews.setBackgroundResources(ThemeColors.borderColor, headView.findViewById(R.id.viewDivide));
            ReadModeViews.setBackgroundResources(ThemeColors.headerColor, headView.findViewById(R.id.linetitle));

            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleText, relativeText);
        }
    }
}
