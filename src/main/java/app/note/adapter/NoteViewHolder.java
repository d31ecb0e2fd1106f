/*
 * Binds one note row. It shows the check icon, escapes the title and highlights each occurrence of
 * the search keyword in blue bold, and writes a date label of "today" or month/day, followed by
 * the time. It shows the alarm icon and text only when `hasAlarm` is set. A note whose start time
 * is already past gets the overdue icon, hidden alarm text and a gray title. Other notes get a
 * bracketed relative-day label and a dark title.
 */
package app.note.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.bean.NoteBean;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import app.calendar.core.AppTimeUtil;
import app.calendar.DateUtils;
import app.calendar.list.DateUtil;
import notebook.adapter.drag.EditableHolder;

/**
 * 备忘录数据项处理
 */
public class NoteViewHolder extends EditableHolder<NoteBean> {

    public ImageView checkIcon;
    public TextView titleText;
    public TextView dateText;
    public TextView alarmText;
    public ImageView alarmIcon;

    public Context context;

    public NoteViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        checkIcon = itemView.findViewById(R.id.item_check);
        titleText = itemView.findViewById(R.id.item_note_title);
        dateText = itemView.findViewById(R.id.tv_topTag);
        alarmText = itemView.findViewById(R.id.item_note_alarm_text);
        alarmIcon = itemView.findViewById(R.id.item_note_alarm_icon);
    }

    @Override
    public void bind(NoteBean bean, int modeFlags) {
        if (DateUtil.isSignBitSet(modeFlags)) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }
        int res = bean.checkType == 1 ? R.drawable.item_all_select : R.drawable.item_select_none;
        checkIcon.setImageResource(res);
        String key = bean.getKeyword();
        String title = bean.title;
        // 高亮处理
        if (key != null && title != null) {
            // Wraps every literal, case-sensitive occurrence of the key; the rest of the title is
            // escaped before it is parsed as HTML. An empty key inserts empty markup between every character.
            String[] parts = title.split(Pattern.quote(key), -1);
            StringBuilder titleBuilder = new StringBuilder(TextUtils.htmlEncode(parts[0]));
            for (int i = 1; i < parts.length; i++) {
                titleBuilder.append(highLight(TextUtils.htmlEncode(key))).append(TextUtils.htmlEncode(parts[i]));
            }
            title = titleBuilder.toString();
        } else if (title != null) {
            title = TextUtils.htmlEncode(title);
        }
        // A null title renders as blank.
        if (title == null) {
            title = "";
        }
        titleText.setText(Html.fromHtml(title));
        StringBuilder dateBuilder = new StringBuilder();
        // Today shows the `R.string.today` text and a space; other days show month and day. The
        // time is appended in both cases.
        if (DateUtil.isToday(bean.startTime)) {
            dateBuilder.append(context.getString(R.string.today)).append(" ");
        } else {
            dateBuilder.append(DateUtils.formatOrEmpty(new Date(bean.startTime), "MM月dd日"));
        }
        dateBuilder.append(DateUtils.formatOrEmpty(new Date(bean.startTime), " HH:mma"));
        dateText.setText(dateBuilder.toString());

        if (bean.hasAlarm) {
            alarmIcon.setVisibility(View.VISIBLE);
            alarmText.setVisibility(View.VISIBLE);
        } else {
            alarmIcon.setVisibility(View.GONE);
            alarmText.setVisibility(View.GONE);
        }
        // 过期
        if (bean.startTime < AppTimeUtil.nowMillis()) {
            alarmIcon.setImageResource(R.drawable.item_alarm_overdue);
            alarmText.setVisibility(View.GONE);
            titleText.setTextColor(context.getResources().getColor(R.color.c_999999));
        } else {
            // 未过期
            alarmIcon.setImageResource(R.drawable.item_alarm_icon);
            // The fixed `Locale.CHINA` affects only the format call; `%s` inserts the label as is.
            alarmText.setText(String.format(Locale.CHINA, "[%s]", DateUtil.getRelativeDayLabel(context, bean.startTime)));
            titleText.setTextColor(context.getResources().getColor(R.color.c_333333));
        }
    }

    /**
     * The caller passes an already HTML-escaped key, so only this tag markup is interpreted by
     * `fromHtml`.
     */
    public final String highLight(String key) {
        return "<font color=\"#35aeff\" ><b>" + key + "</b></font>";
    }
}
