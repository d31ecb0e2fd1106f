/*
 * Holds a header row of the to-do list and binds its title: a header whose bean is finished shows
 * the fixed finished-group text, and any other header has the text hidden.
 */
package app.notebook.todo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import notebook.adapter.drag.EditableHolder;
import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.bean.ToDoBean;

/**
 * 待办分组标题ViewHolder，显示“已完成”分组标题
 */
public class FinishedHeaderHolder extends EditableHolder<ToDoBean> {
    public Context context;

    public TextView finishedText;

    public FinishedHeaderHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        LinearLayout finishedLayout = itemView.findViewById(R.id.finished_layout);
        finishedText = itemView.findViewById(R.id.text_finished);

    }

    @Override
    public void bind(ToDoBean item, int modeFlags) {

        // NotebookAdapter.setScheduleData builds the unfinished group's header with
        // setFinished(false), so that header row shows no title.
        if (item.isFinished()) {
            finishedText.setVisibility(View.VISIBLE);
            finishedText.setText("已完成的待办");
        } else {
            finishedText.setVisibility(View.GONE);
        }

    }
}
