package app.tools.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.Calendar;
import java.util.Date;

import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.callback.ScheduleCallback;
import app.picker.dialog.DatePickerBuilder;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.schedule.repository.TodoRepository;
import lib.app.webtheme.holder.BaseViewHolder;

import app.device.LiveEventBus;
public class TodoViewHolder extends BaseViewHolder<ToolsBean> implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private TextView timeText, titleText;
    private ImageView editIcon;
    private RadioButton doneRadio;
    private ScheduleBean schedule;
    /**
     * Radio taps do nothing while this is null.
     */
    private ScheduleCallback listener;
    /**
     * Passed to CalendarPermissionHelper.setContentView before the permission check; the adapter
     * fills it from its header view.
     */
    private View clickView;

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public void setListener(ScheduleCallback listener) {
        this.listener = listener;
    }

    public TodoViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        rootLayout = itemView.findViewById(R.id.tool_date_root);
        doneRadio = itemView.findViewById(R.id.tool_date_img);
        LinearLayout dateLayout = itemView.findViewById(R.id.tool_date_layout);
        titleText = itemView.findViewById(R.id.tool_date_text);
        timeText = itemView.findViewById(R.id.tool_date_time);
        editIcon = itemView.findViewById(R.id.tool_date_edit_img);
        rootLayout.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        doneRadio.setOnClickListener(this);
    }

    public void bind(ToolsBean entity) {
        this.schedule = entity.getScheduleBean();
        // The radio is reset on every bind because a recycled holder may still be checked from an
        // earlier row.
        doneRadio.setChecked(false);
        titleText.setText(schedule.getTitle());
        // The time line appears only for alarms, and GONE collapses its space otherwise.
        if (schedule.isHasAlarm()) {
            timeText.setVisibility(View.VISIBLE);
            // The pattern gives four-digit year, month and day fields with literal separators,
            // followed by 24-hour HH:mm.
            timeText.setText(DateUtils.formatOrEmpty(new Date(schedule.getStartMillis()), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"));
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // All three clickable views share this listener, so the tapped view's id decides the
        // action.
        if (id == R.id.tool_date_root) {
            Intent intent = new Intent(v.getContext(), TodoActivity.class);
            v.getContext().startActivity(intent);
        } else if (id == R.id.tool_date_img) {
            if (listener != null) {
                if (this.schedule != null) {
                    // The order is repository update first, then the listener, then the refresh
                    // post.
                    TodoRepository.setActive(this.schedule, true);
                    listener.onScheduleLoaded(this.schedule);
                    LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(3);
                }
            }
        } else if (id == R.id.tool_date_edit_img) {
            // 弹出日期选择器
            showEditPicker(v);
        }
    }

    private void showEditPicker(View v) {
        Context context = v.getContext();
        // A context that is not an Activity skips the picker without any feedback.
        if (context instanceof Activity) {
            CalendarPermissionHelper helper = new CalendarPermissionHelper((Activity) context);
            helper.setContentView(getClickView());
            helper.setCallback(new CalendarPermissionHelper.Callback() {
                @Override
                public void onResult(boolean result) {
                    // The picker opens only when permission is granted, and a false result does
                    // nothing.
                    if (result) {
                        // The schedule field is read when the callback fires, so if the holder is
                        // rebound before then, the newly bound row's schedule is the one edited.
                        openReminderDialog(schedule, DateType.TYPE_YMD12HM);
                    }
                }
            });
            helper.checkAndRequestPermission();
        }
    }

    private void openReminderDialog(ScheduleBean schedule, DateType dateType) {
        DatePickerBuilder builder = new DatePickerBuilder(itemView.getContext());
        builder.setTitle("");
        builder.setConfirmText(itemView.getContext().getString(R.string.save));
        builder.setDateType(dateType);
        builder.setOnDismissListener(null);
        builder.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                // The confirmed date is passed on as epoch millis.
                saveReminder(schedule, date.getTime());
            }
        });
        // 使用当前时间
        Calendar calendar = Calendar.getInstance();
        if (schedule.isHasAlarm()) {
            calendar.setTimeInMillis(schedule.getStartMillis());
        }
        builder.setInitialDate(calendar.getTime());
        builder.show();
    }

    private void saveReminder(ScheduleBean schedule, long newTimeMillis) {
        // Start and end are set to the same instant and the alarm is turned on. A value of zero
        // leaves the schedule unchanged, but it is still written and the refresh is still posted.
        if (newTimeMillis != 0) {
            schedule.setStartMillis(newTimeMillis);
            schedule.setEndMillis(newTimeMillis);
            schedule.setHasAlarm(true);
        }
        TodoRepository repository = new TodoRepository(itemView.getContext());
        repository.updateAsync(schedule);
        // The refresh post follows right after the asynchronous update is requested.
        LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(1);
    }
}
