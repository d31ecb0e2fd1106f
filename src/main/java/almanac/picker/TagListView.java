/*
 * Builds, in code, a vertical strip of narrow tag labels, highlights one of them and reports taps
 * through `OnTagClickListener`. `setTags` rebuilds the strip, storing each label's position as its
 * view tag, and then highlights index 0. The shared click handler only forwards the index. A
 * listener that wants the highlight to move must call `selectTag` itself.
 */
package almanac.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;

import java.util.ArrayList;

import app.device.DensityUtils;

public class TagListView {
    public Activity activity;
    public LinearLayout container;

    public OnTagClickListener listener;

    public TagListView(Activity controller) {
        activity = controller;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * One handler serves every label and reads the position `setTags` stored with `setTag`. Taps
     * inside the `FastClickUtil` window are dropped, and with no listener set a tap does nothing.
     */
    public View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (FastClickUtil.isFastDoubleClick()){
                return;
            }

            // The cast relies on every child carrying an `Integer` tag, which holds for views
            // created by `setTags`.
            int index = (Integer)view.getTag();
            if (listener != null) {
                listener.onTagClick(index);
            }
        }
    };

    public interface OnTagClickListener {
        void onTagClick(int index);
    }

    public LinearLayout getView() {
        return container;
    }

    public void setTags(ArrayList<String> tags) {
        container.removeAllViews();
        int marginBottom = DensityUtils.dip2px(activity, 5.0f);
        int itemWidth = DensityUtils.dip2px(activity, 20.0f);
        int itemHeight = DensityUtils.dip2px(activity, 36.0f);

        for(int i = 0; i < tags.size(); i++) {
            TextView text = new TextView(activity);
            text.setTextSize(12);
            // A width of one em keeps each label about one character wide, so longer text wraps
            // into a vertical column.
            text.setEms(1);
            text.setTextColor(activity.getResources().getColor(R.color.white));
            text.setText(tags.get(i));
            text.setGravity(Gravity.CENTER);
            text.setTag(i);
            text.setOnClickListener(clickHandler);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.bottomMargin = marginBottom;
            container.addView(text, params);
        }
        // This is harmless for an empty list, because `selectTag` ignores indexes at or beyond the
        // child count.
        selectTag(0);
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * With 3 tags, `selectTag(1)` gives child 1 the selected background and children 0 and 2 the
     * other one. `selectTag(3)` changes nothing, and a negative index passes the check and leaves
     * every tag unselected.
     */
    public void selectTag(int index) {
        int childCount = container.getChildCount();
        if(index < childCount) {
            for(int i = 0; i < childCount; i++) {
                TextView text = (TextView)container.getChildAt(i);
                if (i == index) {
                    text.setBackgroundResource(2131231670);
                } else {
                    text.setBackgroundResource(2131231669);
                }
            }
        }
    }
}
