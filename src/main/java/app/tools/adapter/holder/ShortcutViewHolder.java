package app.tools.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.NotebookActivity;
import com.valletix.calendar.function.notebook.TodoActivity;

import lib.app.webtheme.holder.BaseViewHolder;
import app.core.stats.event.EventTracker;

/**
 * Uses the raw BaseViewHolder type because no row data is ever bound to it.
 */
public class ShortcutViewHolder extends BaseViewHolder implements View.OnClickListener {

    private RelativeLayout notebookLayout, birthdayLayout, upcomingLayout;
    private Context context;

    public ShortcutViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        // The parent's context is captured once and used for every launch and event log.
        context = parent.getContext();
        notebookLayout = itemView.findViewById(R.id.tools_notebook_layout);
        birthdayLayout = itemView.findViewById(R.id.tools_birthday_layout);
        upcomingLayout = itemView.findViewById(R.id.tools_upcoming_layout);
        notebookLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        upcomingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        // Chooses the action by the id of the tapped area, since all three areas share this
        // listener.
        switch (v.getId()) {
            case R.id.tools_notebook_layout:
                NotebookActivity.start(context, 1);
                EventTracker.onEvent(context, "Tool_Notebook");
                break;
            case R.id.tools_birthday_layout:
                NotebookActivity.start(context, 2);
                EventTracker.onEvent(context, "Tool_Birthday");
                break;
            case R.id.tools_upcoming_layout:
                Intent upcomingIntent = new Intent(context, TodoActivity.class);
                context.startActivity(upcomingIntent);
                EventTracker.onEvent(context, "Tool_Upcoming");
                break;
        }
    }
}
