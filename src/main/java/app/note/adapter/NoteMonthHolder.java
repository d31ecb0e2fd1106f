/*
 * Binds a month header in the note list. It shows the check icon only when
 * `isSignBitSet(modeFlags)` is true, and picks the all, part or none icon from the head's
 * three-state `checkType`. The label is year.month from `startTime` with no zero padding, so March
 * shows as "<year>.3".
 */
package app.note.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.bean.NoteBean;

import java.util.Calendar;

import app.calendar.list.DateUtil;
import notebook.adapter.drag.EditableHolder;

/**
 * 每月分组标题，备忘录日期分组
 */
public class NoteMonthHolder extends EditableHolder<NoteBean> {

    public ImageView checkIcon;
    public TextView monthText;

    public NoteMonthHolder(View itemView) {
        super(itemView);
        checkIcon = itemView.findViewById(R.id.item_check);
        monthText = itemView.findViewById(com.lu.calendar.R.id.text);
    }

    @Override
    public void bind(NoteBean bean, int modeFlags) {
        if (DateUtil.isSignBitSet(modeFlags)) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }
        // The default covers checkType 0 and any value other than 1 or 2.
        int res = R.drawable.item_select_none;
        switch (bean.checkType) {
            case 1:
                res = R.drawable.item_all_select;
                break;
            case 2:
                res = R.drawable.item_part_select;
                break;
        }
        checkIcon.setImageResource(res);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.startTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String date = year + "." + month;
        monthText.setText(date);
    }
}
