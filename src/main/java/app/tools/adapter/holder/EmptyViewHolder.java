package app.tools.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.ActBirthdayBook;
import com.valletix.calendar.function.notebook.ActNoteBook;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.valletix.calendar.function.tools.bean.ToolsBean;

import androidx.core.content.ContextCompat;
import lib.app.webtheme.holder.BaseViewHolder;
import app.core.stats.event.EventTracker;

public class EmptyViewHolder extends BaseViewHolder<ToolsBean> implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private TextView titleText, addText;
    private ImageView iconView;
    private int itemType;

    public EmptyViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        rootLayout = itemView.findViewById(R.id.tool_empty_root);
        iconView = itemView.findViewById(R.id.tool_empty_icon);
        titleText = itemView.findViewById(R.id.tool_empty_title);
        addText = itemView.findViewById(R.id.empty_add_text);
        rootLayout.setOnClickListener(this);
    }

    public void bind(ToolsBean entity) {
        // A null entity or null EmptyBean leaves the row untouched, including the itemType from an
        // earlier binding.
        if (entity != null) {
            if (entity.getEmptyBean() == null) {
                return;
            }
            ToolsBean.EmptyBean emptyBean = entity.getEmptyBean();
            // The image resource id is applied unconditionally, so every EmptyBean must carry a
            // valid drawable id.
            iconView.setImageDrawable(ContextCompat.getDrawable(MyApplication.getInstance(),emptyBean.getImageResource()));
            if (!TextUtils.isEmpty(emptyBean.getTitle())) {
                titleText.setText(emptyBean.getTitle());
            }
            // The add label's color and background are applied only together with non-empty text;
            // otherwise the label keeps its earlier styling.
            if (!TextUtils.isEmpty(emptyBean.getAddText())) {
                addText.setText(emptyBean.getAddText());
                addText.setTextColor(MyApplication.getInstance().getResources().getColor(emptyBean.getTextColor()));
                addText.setBackgroundDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), emptyBean.getAddBack()));
            }
            // Any value outside 1 to 3 makes taps do nothing.
            itemType = emptyBean.getItemType();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (itemType) {
            case 1:
                // rootLayout is the only view with this listener, so its context is the same as
                // v's. The cast to Activity is needed to request a result.
                ActNoteBook.startForResult((Activity) rootLayout.getContext(), 1);
                // Tool_DisplayModule_Notebook
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Notebook");
                break;
            case 2:
                ActBirthdayBook.startNewForResult((Activity) rootLayout.getContext(), 2);
                // Tool_DisplayModule_Birthday
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Birthday");
                break;
            case 3:
                Intent intent = new Intent(rootLayout.getContext(), TodoActivity.class);
                rootLayout.getContext().startActivity(intent);
                // Tool_DisplayModule_Upcoming
                EventTracker.onEvent(v.getContext(), "Tool_DisplayModule_Upcoming");
                break;
        }
    }
}
