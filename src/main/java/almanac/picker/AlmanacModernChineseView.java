/*
 * Shows a titled block with an optional description, and stacks one `AlmanacContentView` per
 * content bean beneath it. `bind` is the only way data enters, and each call rebuilds the stacked
 * sections from scratch.
 */
package almanac.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.bean.AlmanacModernChineseBean;

public class AlmanacModernChineseView {
    public View root;
    public TextView titleView;
    public TextView descView;
    public LinearLayout contentContainer;
    public Activity activity;

    public AlmanacModernChineseView(Activity activity) {
        this.activity = activity;
        root = LayoutInflater.from(this.activity).inflate(2131493683, null);
        titleView = (TextView) root.findViewById(2131300055);
        descView = (TextView) root.findViewById(2131299668);
        contentContainer = (LinearLayout) root.findViewById(2131298071);
    }

    public View getView() {
        return root;
    }

    public void bind(AlmanacModernChineseBean bean) {
        // A null bean changes nothing, so the views keep whatever the previous bind put in them.
        if (bean != null) {
            titleView.setText(bean.title);
            // The description uses `GONE` rather than `INVISIBLE` when `decs` is null or empty, so
            // it takes no space.
            if (TextUtils.isEmpty(bean.decs)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(bean.decs);
            }

            // Old sections are removed first, and every bind creates new `AlmanacContentView`
            // instances instead of reusing the earlier ones.
            contentContainer.removeAllViews();
            for (int i = 0; i < bean.almanacContentBeanArrayList.size(); i++) {
                AlmanacContentView contentView = new AlmanacContentView(activity);
                contentView.bindContent(bean.almanacContentBeanArrayList.get(i));
                contentContainer.addView(contentView.getView());
            }
        }
    }
}
