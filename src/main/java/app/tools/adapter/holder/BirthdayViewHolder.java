/*
 * Renders one birthday schedule row. The summary line joins the title with a bracketed birthday
 * label. The countdown area shows either the today text with a congratulations status or the day
 * offset with a day unit. The date line and the lunar line are both derived from the schedule's
 * start millis. bind needs a ToolsBean with a non-null ScheduleBean, and a tap opens
 * NotebookActivity with argument 2 after the fast double click guard.
 */
package app.tools.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.NotebookActivity;
import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;

import app.calendar.DateUtils;
import app.calendar.list.DateUtil;
import lib.app.webtheme.holder.BaseViewHolder;

public class BirthdayViewHolder extends BaseViewHolder<ToolsBean> implements View.OnClickListener {

    private LinearLayout rootLayout;
    private TextView dateText, titleText, lunarText, summaryText, statusText, countText;

    public BirthdayViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        rootLayout = itemView.findViewById(R.id.tool_birthday_root);
        dateText = itemView.findViewById(R.id.tool_item_date_text);
        titleText = itemView.findViewById(R.id.tool_item_title_text);
        lunarText = itemView.findViewById(R.id.tool_item_lunar_text);
        summaryText = itemView.findViewById(R.id.tool_item_summary_text);
        statusText = itemView.findViewById(R.id.tool_birthday_status);
        countText = itemView.findViewById(R.id.tool_birthday_num_text);
        rootLayout.setOnClickListener(this);
    }

    public void bind(ToolsBean entity) {
        ScheduleBean schedule = entity.getScheduleBean();
        // For a title T this yields "T[label]", where the label is the localized calendar_birthday
        // string.
        StringBuffer sb = new StringBuffer();
        sb.append(schedule.getTitle())
                .append("[")
                .append(BaseApplication.getAppContext().getResources().getString(R.string.calendar_birthday))
                .append("]");
        summaryText.setText(sb.toString());
        // Only a zero offset gets special handling; any other value, such as 5, is shown as "5"
        // between the until text and the day unit.
        int dist = DateUtil.getDayOffset(schedule.getStartMillis());
        if (dist == 0) {
            titleText.setText(BaseApplication.getAppContext().getResources().getString(R.string.tool_today));
            // The count is cleared because holders are recycled, and a number from an earlier row
            // would otherwise remain beside the today text.
            countText.setText("");
            statusText.setText(BaseApplication.getAppContext().getResources().getString(R.string.congratulations));
            // Both branches set the status text and its color, so a recycled holder never keeps
            // the other branch's color.
            statusText.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.light_blue_color));
        } else {
            titleText.setText(BaseApplication.getAppContext().getResources().getString(R.string.tool_until));
            countText.setText(dist + "");
            statusText.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.colorAccent));
            statusText.setText(R.string.tool_day);
        }
        // "MM.dd" gives month and day only, so 7 March becomes "03.07".
        dateText.setText(DateUtils.formatOrEmpty(new Date(schedule.getStartMillis()), "MM.dd"));

        // A fresh SelectDateEntity is reset to the schedule's date to obtain lunar month and day
        // names. Calendar.MONTH is zero-based and is passed on unchanged.
        SelectDateEntity selectDateEntity = new SelectDateEntity();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(schedule.getStartMillis());
        selectDateEntity.resetCurrentSelectDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        StringBuffer lunarSb = new StringBuffer();
        // Built as lunar month name, month suffix, lunar day name, a space, then the weekday name
        // of the start millis.
        lunarSb.append(selectDateEntity.getLunar().getMonthName())
                .append(BaseApplication.getAppContext().getResources().getString(R.string.month))
                .append(selectDateEntity.getLunar().getDayName())
                .append(" ")
                .append(DateUtil.getWeekdayNameOf(BaseApplication.getAppContext(), schedule.getStartMillis()));
        lunarText.setText(lunarSb.toString());
    }

    @Override
    public void onClick(View v) {
        // A second tap arriving too soon after the first is ignored, so the screen is not opened
        // twice.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        NotebookActivity.start(rootLayout.getContext(), 2);
    }
}
