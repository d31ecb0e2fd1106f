/*
 * Builds one almanac section as a vertical list of text rows under an optional badge. The
 * constructor inflates the layout, and `bindContent` clears and refills its `LinearLayout` from an
 * `AlmanacContentBean`. Each entry of `titleList` becomes a title `TextView` followed by a content
 * `TextView`. Callers construct the view, bind it, then add `getView()` to a parent, as
 * `AlmanacModernChineseView` does for each section.
 */
package almanac.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.bean.AlmanacContentBean;

import app.device.DensityUtils;

public class AlmanacContentView {
    public View root;
    public LinearLayout contentContainer;
    public Activity activity;
    public TextView badgeView;

    public RelativeLayout.LayoutParams badgeParams;

    public AlmanacContentView(Activity activity) {
        this.activity = activity;
        // The layout is inflated with a null parent, so the root's layout params come from
        // whichever container it is later added to.
        root = LayoutInflater.from(this.activity).inflate(2131493684, null);
        contentContainer = (LinearLayout) root.findViewById(2131298071);
    }

    public View getView() {
        return root;
    }

    public void bindContent(AlmanacContentBean contentBean) {
        // Clearing first makes a repeated bind replace the old rows instead of appending to them;
        // an empty `titleList` leaves the container empty and skips the badge.
        contentContainer.removeAllViews();
        if (contentBean.titleList.size() > 0) {
            // Only types 1 and 2 get a badge; type 0 and any other value start directly with the
            // title rows.
            if (contentBean.type == 1 || contentBean.type == 2) {
                // The badge is created only on the first bind. Its text and background follow the
                // type of every bind.
                if (badgeView == null) {
                    badgeView = new TextView(activity);
                    badgeView.setGravity(Gravity.CENTER);
                    badgeView.setWidth(DensityUtils.dp2px(20.0f));
                    badgeView.setHeight(DensityUtils.dp2px(20.0f));
                    badgeView.setTextSize(12);
                    badgeView.setTextColor(activity.getResources().getColor(R.color.white));
                    badgeParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                // Type 1 shows 宜 and type 2 shows 忌, each with its own background drawable.
                badgeView.setText((contentBean.type == 1) ? "宜" : "忌");
                badgeView.setBackgroundResource((contentBean.type == 1) ? 2131230898 : 2131230895);
                contentContainer.addView(badgeView, badgeParams);
            }

            // Both pixel values are computed once per bind, from 8dp and 4dp, and shared by every
            // row.
            int topMargin = DensityUtils.dip2px(activity, 8.0f);
            int lineSpacing = DensityUtils.dip2px(activity, 4.0f);

            for (int i = 0; i < contentBean.titleList.size(); i++) {
                TextView title = new TextView(activity);
                title.setTextSize(16);
                // Types 0 and 2 share one title color and type 1 uses another; any other type
                // keeps the `TextView` default color.
                if (contentBean.type == 0) {
                    title.setTextColor(activity.getResources().getColor(2131099924));
                } else if (contentBean.type == 1) {
                    title.setTextColor(activity.getResources().getColor(2131099834));
                } else if (contentBean.type == 2) {
                    title.setTextColor(activity.getResources().getColor(2131099924));
                }
                title.setText(contentBean.titleList.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = topMargin;
                contentContainer.addView(title, params);

                TextView content = new TextView(activity);
                content.setTextSize(16);
                content.setTextColor(activity.getResources().getColor(2131099934));
                // The 4dp value is extra space added between lines, with the multiplier left at
                // 1.0.
                content.setLineSpacing(lineSpacing, 1.0f);
                // `contentList` is read at the same index as `titleList`, so it must have at least
                // as many entries; a null or empty entry shows 无 instead.
                content.setText(TextUtils.isEmpty(contentBean.contentList.get(i)) ? "无" : contentBean.contentList.get(i));
                contentContainer.addView(content);
            }
        }
    }
}
