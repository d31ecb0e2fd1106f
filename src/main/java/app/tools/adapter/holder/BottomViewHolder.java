package app.tools.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.ActBirthdayBook;
import com.valletix.calendar.function.notebook.ActNoteBook;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.lu.base.BaseApplication;

import androidx.core.content.ContextCompat;
import lib.app.webtheme.holder.BaseViewHolder;
import app.core.stats.event.EventTracker;

public class BottomViewHolder extends BaseViewHolder<ToolsBean> implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private TextView bottomText;
    private int itemType;

    public BottomViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        rootLayout = itemView.findViewById(R.id.tool_bottom_root);
        bottomText = itemView.findViewById(R.id.bottom_view_text);
        rootLayout.setOnClickListener(this);
    }

    public void bind(ToolsBean entity) {
        // A null entity or null BottomBean leaves the view as it was, including the itemType from
        // the holder's previous binding.
        if (entity != null) {
            if (entity.getBottomBean() == null) {
                return;
            }
            ToolsBean.BottomBean bottomBean = entity.getBottomBean();
            // Empty text keeps whatever the layout or an earlier bind put there, while the color
            // and background below are always applied.
            if (!TextUtils.isEmpty(bottomBean.getBottomText())) {
                bottomText.setText(bottomBean.getBottomText());
            }
            // getTextColor and getBackDrawable hold resource ids, which are resolved here through
            // the application context.
            bottomText.setTextColor(BaseApplication.getAppContext().getResources().getColor(bottomBean.getTextColor()));
            bottomText.setBackgroundDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), bottomBean.getBackDrawable()));
            // Read by onClick; it stays 0 on a holder that was never bound, and any value outside
            // 1 to 3 makes a tap do nothing.
            itemType = bottomBean.getItemType();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (itemType) {
            case 1:
                // The view's context is cast to Activity because a result is requested, so this
                // row must live inside an Activity.
                ActNoteBook.startForResult((Activity) v.getContext(), 1);
                // Tool_DisplayModule_Notebook
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Notebook");
                break;
            case 2:
                ActBirthdayBook.startNewForResult((Activity) v.getContext(), 2);
                // Tool_DisplayModule_Birthday
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Birthday");
                break;
            case 3:
                Intent intent = new Intent(v.getContext(), TodoActivity.class);
                v.getContext().startActivity(intent);
                // Tool_DisplayModule_Upcoming
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Upcoming");
                break;
        }
    }
}
