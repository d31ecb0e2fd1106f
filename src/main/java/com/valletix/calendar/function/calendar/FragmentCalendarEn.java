/*
 * Month calendar screen with a MonthCalendarView, a title showing the year and month, a TODAY
 * button, a year-month picker and an add-note button. Acting as the calendar view's callback, it
 * updates the title and TODAY visibility on month changes, and it opens DayNoteActivity with a
 * DayNote once a day's schedules are loaded. Results from the note screens carry a ScheduleBean,
 * and only the month views showing that date are reloaded. TODAY is visible only while the shown
 * month differs from the current one.
 */
package com.valletix.calendar.function.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.ActNoteBook;
import com.valletix.calendar.function.notebook.DayNoteActivity;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.module.calendar_en.model.DayNote;
import com.valletix.module.calendar_en.view.MonthCalendarView;
import com.valletix.module.calendar_en.view.MonthView;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.calendar.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.calendar.callback2.ScheduleLoadCallback;
import app.ads.config.AppHelper;
import app.calendar.DateUtils;
import app.picker.dialog.SingleDatePickerDialog;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;

public class FragmentCalendarEn extends FragmentCalendarBase implements ScheduleLoadCallback {

    public TextView titleText;
    public TextView todayView;
    public ImageView addNoteButton;
    public LinearLayout timeLayout;
    public MonthCalendarView calendarView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_en;
    }

    @Override
    public void loadData() {

    }

    /**
     * Taps closer together than FastClickUtil allows are ignored, and each action logs an event
     * before it runs. The notebook is started with request code 1.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FastClickUtil.isFastDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.today_text:
                    AppHelper.trackEvent("Today");
                    backToToday();
                    break;
                case R.id.time_text_layout:
                    AppHelper.trackEvent("Time");
                    showDatePicker(DateType.TYPE_YM);
                    break;
                case R.id.add_note_image:
                    AppHelper.trackEvent("Addnotes");
                    startForResult(1, new Intent(getActivity(), ActNoteBook.class));
                    break;
            }
        }
    };

    @Override
    public void initView(View rootView) {
        titleText = (TextView) findView(rootView, R.id.title_text);
        todayView = (TextView) findView(rootView, R.id.today_text);
        todayView.setText("TODAY");
        addNoteButton = (ImageView) findView(rootView, R.id.add_note_image);
        timeLayout = (LinearLayout) findView(rootView, R.id.time_text_layout);
        calendarView = (MonthCalendarView) findView(rootView, R.id.calendar_view);

        TextView viewText = (TextView) findView(rootView, R.id.view_text);
        // The view_text label from the layout is hidden on this screen.
        viewText.setVisibility(View.GONE);

        // The title starts at today's month, with TODAY hidden.
        initData();
    }

    @Override
    public void initListener() {
        todayView.setOnClickListener(clickListener);
        addNoteButton.setOnClickListener(clickListener);
        timeLayout.setOnClickListener(clickListener);
        calendarView.setOnCalendarClickListener(this);
    }

    public final void initData() {
        showToday();
    }

    public final void showToday() {
        // The title uses the YYYY_MM_DOT pattern, which is the same text that showDatePicker later
        // parses back into a date.
        setTitleText(DateUtils.todayWithPattern(DateStyle.YYYY_MM_DOT.getValue()));
        setTodayVisible(false);
    }

    public final void selectDate(Date date) {
        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);
        setTitleText(DateUtils.joinYearMonth(year, month, "."));
        // The month from DateUtils.getMonth is treated as 1-based. It is shown as is in the title
        // and reduced by one for isNotCurrentMonth and setCurrentMonth, which take 0-based months.
        setTodayVisible(isNotCurrentMonth(year, month - 1));
        calendarView.setCurrentMonth(year, month - 1);
    }

    public final void backToToday() {
        showToday();
        calendarView.goToToday();
    }

    /**
     * month is 0-based to match Calendar.MONTH. The result is true when either the year or the
     * month differs from the device's current date.
     */
    public final boolean isNotCurrentMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        return year != calendar.get(Calendar.YEAR) || month != calendar.get(Calendar.MONTH);
    }

    /**
     * changeMonth is 0-based. The month view holding the changed day is reloaded. If the day is on
     * row 0 and the view has leading days, the previous month's view is reloaded too. If the day
     * is on the row equal to getLines() and isSelectionInside() is true, the next month's view is
     * reloaded. A month with no loaded view causes no reload.
     */
    public void refreshMonthViews(int changeYear, int changeMonth, int changeDay) {
        MonthView refreshMonthView = calendarView.getMonthView(changeYear, changeMonth);
        if (refreshMonthView != null) {
            MonthView nextMonthView = null;
            int row = refreshMonthView.rowOfDay(changeDay);
            if (row == 0 && refreshMonthView.hasLeadingDays()) {
                nextMonthView = calendarView.getMonthView(changeYear, changeMonth - 1);
            } else if (row == refreshMonthView.getLines() && refreshMonthView.isSelectionInside()) {
                nextMonthView = calendarView.getMonthView(changeYear, changeMonth + 1);
            }
            refreshMonthView.reload();
            if (nextMonthView != null) {
                nextMonthView.reload();
            }
        }
    }

    public final void setTitleText(String text) {
        titleText.setText(text);
    }

    public final void setTodayVisible(boolean isVisible) {
        todayView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void showDatePicker(DateType dateType) {
        SingleDatePickerDialog pickerDialog = new SingleDatePickerDialog(context);
        // The picker starts at the date parsed from the title text, so it opens on the shown
        // month.
        pickerDialog.setDate(DateUtils.parseDate(titleText.getText().toString()));
        pickerDialog.setTitle(getResources().getString(R.string.txt_select_date));
        pickerDialog.setDateType(dateType);
        pickerDialog.setChangeListener(null);
        // Submit returns to today and confirm jumps to the picked date; no change listener is
        // used.
        pickerDialog.setSubmitListener(new DateSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                backToToday();
            }
        });
        pickerDialog.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                selectDate(date);
            }
        });
        pickerDialog.show();
    }

    @Override
    public void onSchemesLoaded(int clickYear, int clickMonth, int clickDay, List<ScheduleBean> schemes) {
        AppHelper.trackEvent("h_t_click");
        // Uses request code 0 and passes the day and its schedules inside a DayNote under the key
        // day_note.
        startForResultWithExtra(DayNoteActivity.class, 0, "day_note",
                new DayNote(clickYear, clickMonth, clickDay, schemes));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 256, and 257 (a note added in DayNoteActivity, through MainActivity),
        // are all treated as a changed schedule. The entity's month is 1-based, so it is converted
        // for refreshMonthViews.
        if (data != null && (resultCode == 1 || resultCode == 256 || resultCode == 257)) {
            ScheduleBean entity = (ScheduleBean) data.getSerializableExtra("entity");
            if (entity != null) {
                refreshMonthViews(entity.getYear(), entity.getMonth() - 1, entity.getDay());
            }
        }
    }

    @Override
    public void onMonthChanged(int year, int month) {
        AppHelper.trackEvent("h_t_click");
        // month arrives 0-based, so it is raised by one for the title and passed unchanged to
        // isNotCurrentMonth.
        setTitleText(DateUtils.joinYearMonth(year, month + 1, "."));
        setTodayVisible(isNotCurrentMonth(year, month));
    }
}
