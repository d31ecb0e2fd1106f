/*
 * Runs a form screen for adding or editing a birthday entry, then saves it as a ScheduleBean
 * through BirthdayRepository. initData picks the mode from the launching intent and loads the
 * starting bean, either a saved draft or the stored entry. initView then fills the name, date and
 * reminder views from that bean. The date and reminder pickers write their choices into fields and
 * into view tags. buildScheduleBean later reads those back to build the bean that is saved. Saving
 * is asynchronous: SaveCallback closes the screen and posts a refresh event only after the
 * repository reports the insert or update.
 */
package com.valletix.calendar.function.notebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.enums.TimeType;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.frame.KActivity;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;

import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.TimeUnits;
import app.device.LocaleUtils;
import lib.util.common.GsonUtils;
import app.weather.util.PrefsHelper;
import ad.promo.ClickThrottle;
import app.device.DisplayUtils;
import app.schedule.repository.BirthdayRepository;
import app.schedule.repository.ScheduleListener;
import app.dialog.remind.InsertInfoWarning;
import app.dialog.remind.RemindPickerDialog;
import app.ui.dialog.MessageDialog;
import app.picker.dialog.DateType2PickerDialog;
import app.picker.dialog.listener.Callback;
import app.core.stats.event.EventTracker;

import app.device.LiveEventBus;
public class ActBirthdayBook extends KActivity {

    // Date type bit flags: bit 0 hides the year, bit 1 uses the lunar calendar.
    static int DATE_FULL = 0;
    /**
     * Adding the flags gives 0 to 3, the same four positions DatePickerListener.getDateType
     * receives; for example 3 means no year and lunar.
     */
    static int DATE_NOYEAR = 1;
    static int DATE_LUNAR = 2;

    private BaseTitleBar titleBar;
    private EditText editName;
    private TextView tvDateTime;
    private TextView tvReminder;
    /**
     * Kept equal to the picker position, so it doubles as a pair of bit flags read by isYearHidden
     * and isLunar.
     */
    private int tagDateType = DATE_FULL;
    private ScheduleBean event;
    private BirthdayRepository eventManager;
    /**
     * Used to seed the date picker, while the tvDateTime tag holds the same millis for
     * buildScheduleBean; onDateConfirmed updates both.
     */
    private long selectedTime;
    /**
     * Reminder picker index: 0 no reminder, 1 at the event time, 2 a minute offset only.
     */
    private int reminder = 0;
    private boolean isReminder;
    private ClickHandler clickListener;
    private ReminderListener reminderListener;
    private DateType2PickerDialog.DateTypeListener datePickerListener;
    private DateType2PickerDialog datePickerDialog;
    /**
     * Stays 0 when the intent has no EDIT_MODE extra, and then saveSchedule neither inserts nor
     * updates.
     */
    private int editMode;
    private static final int NEW = 1;
    private static final int EDIT = 2;

    /**
     * The EDIT_MODE and EVENT_ID extras set by these launchers are read back in initData.
     */
    public static void startNewForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActBirthdayBook.class);
        intent.putExtra("EDIT_MODE", NEW);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startEditForResult(Activity activity,long id, int requestCode) {
        Intent intent = new Intent(activity, ActBirthdayBook.class);
        intent.putExtra("EDIT_MODE", EDIT);
        intent.putExtra("EVENT_ID", id);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void startEdit(Context context, long id) {
        Intent intent = new Intent(context, ActBirthdayBook.class);
        intent.putExtra("EDIT_MODE", EDIT);
        intent.putExtra("EVENT_ID", id);
        context.startActivity(intent);
    }

    @Override
    public void initAd() {

    }

    @Override
    public String getPageName() {
        return "生日编辑页面";
    }

    /**
     * The reminder picker opens only when calendar permission is granted; on denial the reminder
     * is left as it was.
     */
    private void showAlarmToggleDialog() {
        CalendarPermissionHelper requester = new CalendarPermissionHelper(ActBirthdayBook.this);
        requester.setContentView(findView(R.id.fl_ad_container));
        requester.setCallback(new CalendarPermissionHelper.Callback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    showReminderPickerFromTag();
                }
            }
        });
        requester.checkAndRequestPermission();
    }

    /**
     * Returns null when the trimmed name is empty; callers treat that as "nothing to save". The
     * result starts as a copy of event, so fields this form does not touch carry over. Example:
     * tagDateType 3 gives status 2 (lunar) and isYearVisible 1, because 1 marks a hidden year and
     * 2 a shown one.
     */
    private ScheduleBean buildScheduleBean() {
        String name = editName.getText().toString().trim();
        if (name.isEmpty()) {
            return null;
        }

        ScheduleBean out  = new ScheduleBean(event);
        // The tag is the millis picked by the user, kept in tag as text. The start and end times
        // below are instead the next occurrence computed from it.
        long startMillis = (long) tvDateTime.getTag();
        out.setTitle(name);
        out.setType(2);
        int status = isLunar(tagDateType) ? 2 : 1;
        BirthdayRepository.applyStatus(out, status);
        out.setTag(String.valueOf(startMillis));
        int isYearVisible = isYearHidden(tagDateType) ? 1 : 2;
        out.setTag2(String.valueOf(isYearVisible));
        long nextTime = BirthdayRepository.nextBirthdayMillis(startMillis, status, String.valueOf(isYearVisible));
        out.setStartMillis(nextTime);
        out.setEndMillis(nextTime);
        if (isReminder) {
            out.setOnTime(false);
            // Minutes are set only when the tag is positive, so an at-time reminder with 0 minutes
            // keeps just the on-time flag.
            out.clearMinutes();
            out.setHasAlarm(true);
            int time = (int) tvReminder.getTag();
            if (time > 0) {
                out.setMinutes(time);
            }
            out.setOnTime(reminder == 1);

        } else {
            out.setHasAlarm(false);
            out.setMinutes(0);
        }
        return out;
    }

    private boolean isYearHidden(int dateType) {
        return (dateType & DATE_NOYEAR) != 0;
    }

    private boolean isLunar(int dateType) {
        return (dateType & DATE_LUNAR) != 0;
    }

    /**
     * Builds the display text for the chosen date. The year part is left empty when the year is
     * hidden. Lunar types show the lunar month and day names with the ganzhi year, and solar types
     * show a 1-based month and day. The hour and minute are appended either way, and the result is
     * placed into the lunar or solar format string.
     */
    private String formatDateText(int dateType, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SelectDateEntity selectDate = new SelectDateEntity();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int monthDay = calendar.get(Calendar.DATE);
        selectDate.resetCurrentSelectDate(year, month, monthDay);
        String yearPart = isYearHidden(dateType) ? "" : String.format(getString(R.string.format_year),
                String.valueOf(selectDate.getCalendar().get(Calendar.YEAR)));
        String datePart;
        if (isLunar(dateType)) {
            datePart = selectDate.getLunar().getMonthName() + getString(R.string.month_char) +
                    selectDate.getLunar().getDayName();
            yearPart = isYearHidden(dateType) ? "" : "" + selectDate.getLunar().getYearGanZhi();
        } else {
            datePart = (calendar.get(Calendar.MONTH) + 1) + getString(R.string.format_month) +
                    calendar.get(Calendar.DAY_OF_MONTH) + getString(R.string.day_char);
        }
        int formatRes = isLunar(dateType) ?
                R.string.format_notify_turn_lunar : R.string.format_notify_turn2;

        String timePart = DateUtils.format(date, DateStyle.HH_MM);
        return String
                .format(getString(formatRes), yearPart + datePart + " " + timePart);
    }

    /**
     * Splits minutesLeft into days, hours and minutes. After each unit, its minutes are subtracted
     * via TimeUnits.toMinutes, so the next unit only sees the remainder. Zero parts are skipped,
     * and parts after the first get a separator. For zero or negative input nothing is appended,
     * and the builder's current text is returned unchanged.
     */
    private String appendDuration(StringBuilder remindBuilder, int minutesLeft) {
        if (remindBuilder == null) {
            return "";
        }
        if (minutesLeft > 0) {
        remindBuilder.append(getString(R.string.notify_turn_after));
        // Only non-Chinese locales get a space between the "after" word and the number.
        if (!LocaleUtils.isChineseLocale()) {
            remindBuilder.append(" ");
        }
            int days = TimeUnits.fromMinutes(minutesLeft, TimeType.DAY);
            if (days > 0) {
                remindBuilder.append(String.format(getString(R.string.format_day), days));
            }

            minutesLeft -= TimeUnits.toMinutes(days, TimeType.DAY);
            int hours = TimeUnits.fromMinutes(minutesLeft, TimeType.HOUR);
            if (hours > 0) {
                if (days > 0) {
                    remindBuilder.append("、");
                }
                remindBuilder.append(String.format(getString(R.string.format_hour), hours));
            }

            minutesLeft -= TimeUnits.toMinutes(hours, TimeType.HOUR);
            if (minutesLeft > 0) {
                if (days > 0 || hours > 0) {
                    remindBuilder.append("、");
                }
                remindBuilder.append(String.format(getString(R.string.format_minute), minutesLeft));
            }
        }
        return remindBuilder.toString();
    }

    /**
     * Type 1 starts with the at-event text and adds a separator only when an offset follows; other
     * types show only the duration. The long value is cast to int before splitting.
     */
    private String formatReminderText(boolean hasReminder, int reminderType, long value) {
        if (!hasReminder) {
            return getString(R.string.remind_not);
        }

        StringBuilder remindBuilder = new StringBuilder();
        if (reminderType == 1) {
            remindBuilder.append(getString(R.string.event_at));
            if (value > 0) {
                remindBuilder.append(";");
            }
        }

        return appendDuration(remindBuilder, (int) value);
    }

    /**
     * Quick repeated taps are dropped so the same bean is not inserted twice. The screen is not
     * closed here; SaveCallback does that once the repository reports back.
     */
    private void saveSchedule(ScheduleBean bean) {
        if (bean == null) return;
        if(ClickThrottle.isFastClick()) return;
        if (editMode == NEW) {
            eventManager.insertAsync(bean);
            EventTracker.onEvent(this, "Birthday_AddBirthday");
        } else if(editMode == EDIT){
            eventManager.updateAsync(bean);
        }
    }
    /**
     * True only when a NEW entry was seeded from the stored draft, so a successful insert also
     * clears that draft.
     */
    private boolean fromDraft;
    private class SaveCallback extends ScheduleListener {
        @Override
        public void onInserted(int type, int status) {
            MyApplication.getInstance().showToast(R.string.add_success);
            if(fromDraft) {
                PrefsHelper.remove2(BaseApplication.getAppContext(), "BIRTHDAY_SAVE");
            }
            finish();
            // Posts 2 on the refresh channel so listeners of REFRESH_TOOLS_FRAGMENT can reload
            // after the change.
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(2);
        }

        @Override
        public void onUpdated(int type, int status) {
            MyApplication.getInstance().showToast(R.string.add_success);
            finish();
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(2);
        }
    }
    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Rapid double taps are ignored so a picker or permission request is not opened twice.
            if (FastClickUtil.isFastDoubleClick()) return;
            switch (v.getId()) {
                case R.id.tv_datetime:
                    showDatePicker();
                    break;
                case R.id.tv_is_alerm:
                    showAlarmToggleDialog();
                    break;
            }
        }
    }

    /**
     * A new dialog is built on each open, seeded with the current flags and selectedTime, so it
     * reflects the last confirmed choice.
     */
    private void showDatePicker() {
        datePickerDialog = new DateType2PickerDialog(ActBirthdayBook.this, tagDateType);
        datePickerDialog.setCancelText(getString(R.string.cancel));
        datePickerDialog.setTypeListener(datePickerListener);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);
        datePickerDialog.setDate(calendar.getTime());
        datePickerDialog.show();
    }

    private class ReminderListener implements Callback {
        @Override
        public void onRemindTagChanged(int position) {
            reminder = position;
        }

        /**
         * Reads the index stored by onRemindTagChanged. Index 2 with value 0 counts as no
         * reminder, while index 1 is on even with 0 minutes. Any other index leaves isReminder as
         * it was. The minutes go into the tvReminder tag for buildScheduleBean.
         */
        @Override
        public void onRemindMinuteChanged(long value) {
            switch (reminder) {
                case 0:
                    isReminder = false;
                    break;
                case 1:
                    isReminder = true;
                    break;

                case 2:
                    isReminder = value != 0;
                    break;
            }
            String text = formatReminderText(isReminder, reminder, value);
            tvReminder.setText(text);
            tvReminder.setTag((int)value);
        }

        @Override
        public void onTimeChanged(long value) {

        }
    }
    /**
     * Falls back to 0 when the tag is missing or not an int, since the cast throws in those cases.
     */
    private void showReminderPickerFromTag() {
        int roomTagValue = 0;
        try {
            roomTagValue = (int) tvReminder.getTag();
        } catch (Exception ignored) {
        }
        showReminderPicker(roomTagValue);
    }

    private void showReminderPicker(int currentTag) {
        RemindPickerDialog alertDialog = new RemindPickerDialog(ActBirthdayBook.this);
        alertDialog.setCancelable(false);
        alertDialog.setPickerListener(null);
        alertDialog.setCallback(reminderListener);
        alertDialog.setSelectedIndex(reminder);
        // A negative tag leaves the dialog's own start minute in place.
        if (currentTag >= 0) {
            alertDialog.setStartMinute(currentTag);
        }
        alertDialog.show();
    }

    private class DatePickerListener extends DateType2PickerDialog.DateTypeListener {
        @Override
        public DateType getDateType(int position) {
            // Positions 0 and any unlisted position use the full year-month-day type.
            DateType t = DateType.TYPE_YMD12HM;
            // Choosing a type also updates tagDateType, so a later save uses the flags of the last
            // position asked for.
            tagDateType = position;

            switch (position) {
                case 1:
                    t = DateType.TYPE_MD12HM;
                    break;
                case 2:
                    t = DateType.TYPE_YMD12HM_LUNAR;
                    break;
                case 3:
                    t = DateType.TYPE_MD12HM_LUNAR;
                    break;

            }
            return t;
        }

        @Override
        public void onDateConfirmed(int dateType, Date date) {
            // Both selectedTime and the tag are updated, so the next picker open and the next save
            // agree.
            selectedTime = date.getTime();
            String text = formatDateText(dateType, date);
            tvDateTime.setText(text);
            tvDateTime.setTag(date.getTime());
        }
    }

    /**
     * An empty name exits without asking. NEW entries with a name always ask first. EDIT entries
     * ask only when the rebuilt bean differs from the loaded event by equals.
     */
    private void exitWithConfirm() {
        if (!editName.getText().toString().isEmpty()) {
            if (editMode == NEW) {
                showDiscardDialog();
            } else if (editMode == EDIT) {
                ScheduleBean positiveBean = buildScheduleBean();
                if (!event.equals(positiveBean)) {
                    showDiscardDialog();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }
    /**
     * One button closes without saving. The other builds the bean and saves it, and the screen
     * then closes from SaveCallback; if the name is empty, it closes at once.
     */
    private void showDiscardDialog() {
        MessageDialog m = new MessageDialog(ActBirthdayBook.this);
        m.setLeftTextColor(0xffaaaaaa);
        m.setRightTextColor(0xffe84c3d);
        m.showRes(R.string.sure_close, R.string.dialog_save, R.string.dialog_quit);
        m.setPositiveListener(new MessageDialog.PositiveListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        m.setNegativeListener(new MessageDialog.NegativeListener(){
            @Override
            public void onClick() {
                ScheduleBean eventBean = buildScheduleBean();
                if(eventBean != null ){
                    saveSchedule(eventBean);
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_bg), 1);
        // Every setup below, including listeners and the repository, is skipped when there is no
        // intent.
        Intent intent = getIntent();
        if(intent == null) return;
        // Default for NEW; EDIT overwrites it from the stored alarm flag, and initView sets it
        // again for NEW from the permission state.
        isReminder = true;
        clickListener = new ClickHandler();
        reminderListener = new ReminderListener();
        datePickerListener = new DatePickerListener();
        eventManager = new BirthdayRepository(this);
        eventManager.setListener( new SaveCallback());
        editMode = intent.getIntExtra("EDIT_MODE", 0);
        if(editMode== NEW ){
            if (event == null) {
               // The draft is read as JSON from preferences; with no draft stored, event stays
               // null and a fresh bean with the current time is used.
               event= GsonUtils.fromJson(PrefsHelper.getString(BaseApplication.getAppContext(),"BIRTHDAY_SAVE",""),ScheduleBean.class);
            }
            if (event == null) {
                selectedTime = new Date().getTime();
                event = new ScheduleBean();
            } else {
                fromDraft = true;
                if (BirthdayRepository.isBeanIgnoreYear(event)) {
                    // Flags are added to a starting value of DATE_FULL, so a lunar entry without a
                    // year becomes 3, matching picker position 3.
                    tagDateType += DATE_NOYEAR;
                }
                if (BirthdayRepository.isLunar(event)) {
                    tagDateType += DATE_LUNAR;
                }
                // The tag holds the originally chosen millis as text, which is why it is parsed
                // rather than taken from the start time.
                selectedTime = Long.valueOf(event.getTag());
            }
        } else if(editMode== EDIT) {
            long id = intent.getLongExtra("EVENT_ID", 0);
            // An absent EVENT_ID looks up id 0. If no bean is found, event stays null and the form
            // keeps its defaults.
            event = eventManager.getById(id);
            if(event != null) {
                if (BirthdayRepository.isBeanIgnoreYear(event)) {
                    tagDateType += DATE_NOYEAR;
                }
                if (BirthdayRepository.isLunar(event)) {
                    tagDateType += DATE_LUNAR;
                }
                selectedTime = Long.valueOf(event.getTag());
                isReminder = (event.isHasAlarm());
            }
        }



    }
    @Override
    public void onBackPressed() {
        exitWithConfirm();
    }
    @Override
    public void initView() {
        titleBar = findView(R.id.base_title);
        editName = findView(R.id.et_event_name);
        tvDateTime = findView(R.id.tv_datetime);
        tvReminder = findView(R.id.tv_is_alerm);
        tvDateTime.setTextColor(getResources().getColor(R.color.common_text_normal));
        tvReminder.setTextColor(getResources().getColor(R.color.common_text_normal));
        // Shows today in the current format first; EDIT and draft cases overwrite this below.
        tvDateTime.setText(formatDateText(tagDateType, new Date()));
        titleBar.setTitleLeftText(R.string.add_birthday);
        titleBar.setVisiableLine(true);
        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setOnBackClickListener( new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                    exitWithConfirm();
            }
        });
        titleBar.setTitleRightText(R.string.save);
        titleBar.setTitleRightSize(17);
        titleBar.setTitleRightTxtColor(R.color.color_txt);
        titleBar.setTitleRightTextBackground(R.drawable.btn_action);
        // Seeds the tag that buildScheduleBean casts to long, so a save without opening the picker
        // still has a time.
        tvDateTime.setTag(selectedTime);
        if (editMode == NEW) {
            reminder = 1;
            // New entries default to a reminder at the event time plus 1440 minutes, but it is
            // switched on only if calendar permission is already held.
            isReminder = CalendarPermissionHelper.hasCalendarPermission(ActBirthdayBook.this);
            String reminderText = formatReminderText(isReminder, reminder, 1440);
            tvReminder.setText(reminderText);
            tvReminder.setTag(1440);
            InsertInfoWarning.show(ActBirthdayBook.this);
        }



        // Also runs for a draft in NEW mode, overriding the defaults just set with the draft's own
        // reminder values.
        if (editMode == EDIT || fromDraft) {
            if (event != null) {
                editName.setText(event.getTitle());
                long start = Long.valueOf(event.getTag());
                tvDateTime.setText(formatDateText(tagDateType, new Date(start)));
                // When an alarm exists but is not on time, it is a minute offset only, which is
                // reminder type 2.
                if (event.isHasAlarm()) {
                    if (event.isOnTime()) {
                        reminder = 1;
                    } else {
                        reminder = 2;
                    }
                }else {
                    reminder = 0;
                }
                // Minutes without the on-time part go into both the text and the tag, keeping them
                // in step with what buildScheduleBean reads.
                int minutes = event.getMinuteWithoutOnTime();
                String reminderText = formatReminderText(isReminder, reminder, minutes);
                tvReminder.setText(reminderText);
                tvReminder.setTag(minutes);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_event_edit;
    }
    @Override
    public void initListener() {
        // The name field shares the handler, but its id matches no case, so taps on it do nothing
        // extra.
        editName.setOnClickListener(clickListener);
        tvDateTime.setOnClickListener(clickListener);
        tvReminder.setOnClickListener(clickListener);
        titleBar.setOnClickRightTxtListener(
            new BaseTitleBar.RightTxtClickListener() {
                @Override
                public void onRightTxtClick() {
                    // A null result means the name is empty, so a hint is shown instead of saving.
                    ScheduleBean out = buildScheduleBean();
                    if(out != null){
                        saveSchedule(out);
                    }else {
                        MyApplication.getInstance().showToast(R.string.enter_tip);
                        }
                }
            }
        );
    }
}
