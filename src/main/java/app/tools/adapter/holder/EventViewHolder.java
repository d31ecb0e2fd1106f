/*
 * Shows one schedule event with its title, start time and a bracketed relative day label, plus an
 * alarm icon when the event has an alarm. On a tap it copies the bound ScheduleBean into the
 * ScheduleBean type of the calendar model package and opens ActNoteBook with that copy as the
 * "entity" extra.
 */
package app.tools.adapter.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.ActNoteBook;
import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.Date;

import androidx.core.content.ContextCompat;
import app.calendar.DateUtils;
import app.calendar.list.DateUtil;
import app.device.DensityUtils;
import lib.app.webtheme.holder.BaseViewHolder;

public class EventViewHolder extends BaseViewHolder<ToolsBean> implements View.OnClickListener {

    private TextView titleText, timeText, alarmText;
    private RelativeLayout rootLayout;
    private ScheduleBean schedule;

    public EventViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        rootLayout = itemView.findViewById(R.id.tool_event_root);
        titleText = itemView.findViewById(R.id.tool_title);
        timeText = itemView.findViewById(R.id.tool_time);
        alarmText = itemView.findViewById(R.id.tool_alarm);
        rootLayout.setOnClickListener(this);
    }

    public void bind(ToolsBean entity) {
        // Kept for onClick; if it is null, the views keep the previous row's content.
        schedule = entity.getScheduleBean();
        if (schedule != null) {
            titleText.setText(schedule.getTitle());
            // The pattern mixes 24-hour HH with the am/pm marker, so 7 March 14:05 gives "03-07
            // 14:05" followed by the locale's marker.
            String time = DateUtils.formatOrEmpty(new Date(schedule.getStartMillis()), "MM-dd HH:mm a");
            timeText.setText(time);
            String date = DateUtil.getRelativeDayLabel(BaseApplication.getAppContext(), schedule.getStartMillis());
            StringBuffer sb = new StringBuffer();
            sb.append("[")
                    .append(date)
                    .append("]");
            alarmText.setText(sb.toString());
            // setCompoundDrawables uses the drawable's own bounds, which is why they are set to
            // the intrinsic size first. The else branch removes an icon left over from a recycled
            // row.
            if (schedule.isHasAlarm()) {
                // An 8dp gap between the label and the icon, converted to pixels.
                alarmText.setCompoundDrawablePadding(DensityUtils.dpToPx(8.0F));
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.ic_alarm);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                alarmText.setCompoundDrawables(null, null, drawable, null);
            } else {
                alarmText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(rootLayout.getContext(), ActNoteBook.class);
        com.valletix.module.calendar.model.bean.ScheduleBean entity = new com.valletix.module.calendar.model.bean.ScheduleBean();
        entity.set_id(schedule.getId());
        entity.setDtstart(schedule.getStartMillis());
        entity.setDtend(schedule.getEndMillis());
        entity.setTitle(schedule.getTitle());
        // The alarm flag is stored as 1 or 0 in the copied bean.
        entity.setAlarm(schedule.isHasAlarm() ? 1 : 0);
        if (schedule.isHasAlarm()) {
            // On-time alarms get remind tag 1, and offset minutes are copied only when positive.
            // An alarm with both therefore carries both, while 0 minutes leaves the remind minute
            // unset.
            if (schedule.isOnTime()) {
                entity.setRemindTag(1);
            }
            int minutes = schedule.getMinuteWithoutOnTime();
            if (minutes > 0)
                entity.setRemindMinute(minutes);
        }
        intent.putExtra("entity", entity);
        rootLayout.getContext().startActivity(intent);
    }
}
