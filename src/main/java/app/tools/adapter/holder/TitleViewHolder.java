package app.tools.adapter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.NotebookActivity;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.valletix.calendar.function.tools.bean.ToolsBean;

import lib.app.webtheme.holder.BaseViewHolder;
import app.core.stats.event.EventTracker;

public class TitleViewHolder extends BaseViewHolder<ToolsBean> implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private TextView titleText;
    private int itemType;

    public TitleViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        rootLayout = itemView.findViewById(R.id.tool_title_root);
        titleText = itemView.findViewById(R.id.tool_view_all_text);
        rootLayout.setOnClickListener(this);
    }

    public void bind(ToolsBean entity) {
        // A null entity or null TitleBean skips binding, so a recycled holder keeps the previous
        // title and item type.
        if (entity != null) {
            if (entity.getTitleBean() == null) {
                return;
            }
            ToolsBean.TitleBean titleBean = entity.getTitleBean();
            // An empty title keeps the old text, but the color is always applied; getTitleColor
            // holds a resource id.
            if (!TextUtils.isEmpty(titleBean.getTitle())) {
                titleText.setText(titleBean.getTitle());
            }
            itemType = titleBean.getItemType();
            titleText.setTextColor(MyApplication.getInstance().getResources().getColor(titleBean.getTitleColor()));
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (itemType) {
            case 1:
                // The item type itself is passed as the argument, so cases 1 and 2 differ only in
                // that value and in the logged event.
                NotebookActivity.start(rootLayout.getContext(), itemType);
                // Tool_DisplayModule_Notebook
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Notebook");
                break;
            case 2:
                NotebookActivity.start(rootLayout.getContext(), itemType);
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
