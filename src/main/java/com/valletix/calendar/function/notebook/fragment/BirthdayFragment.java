/*
 * Screen for adding or editing a birthday entry made of a title, a date (solar or lunar, with or
 * without a year) and a reminder. initView calls initData first, which takes an existing schedule,
 * a JSON draft kept in preferences under "BIRTHDAY_SAVE", or the "time" argument. Each title, date
 * or reminder change rewrites that draft through buildSchedule. The date millis and reminder
 * minutes live in the two buttons' view tags, and buildSchedule reads them back from there. A
 * "TOOLS_SAVE" bus event starts an asynchronous insert only while the fragment is resumed, and
 * SaveCallback then clears the draft and leaves the screen.
 */
package com.valletix.calendar.function.notebook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.enums.TimeType;
import com.valletix.calendar.function.notebook.NotebookActivity;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.base.BaseApplication;

import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.Date;

import app.schedule.repository.BirthdayRepository;
import app.schedule.repository.ScheduleListener;
import app.calendar.TimeUnits;
import app.calendar.DateUtils;
import app.calendar.CalendarPermissionHelper;
import app.picker.dialog.DateType2PickerDialog;
import app.picker.dialog.listener.Callback;
import app.device.LocaleUtils;
import lib.util.common.GsonUtils;
import app.weather.util.PrefsHelper;
import ad.promo.ClickThrottle;
import app.core.stats.event.EventTracker;
import app.dialog.remind.InsertInfoWarning;
import app.dialog.remind.RemindPickerDialog;
import app.dialog.remind.viewmodel.RemindViewModel;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class BirthdayFragment extends BaseFragment {

    /**
     * Chosen birthday time in millis, set from the arguments, from the restored schedule's tag, or
     * by the date picker. showDatePicker opens the picker at this value.
     */
    public long dateMillis;
    // bit 1: year ignored, bit 2: lunar date
    public int dateFlags;
    /**
     * 0 means no reminder, 1 on time and 2 a minute offset only. It is also passed to the reminder
     * dialog as its selected index.
     */
    public int alarmType;
    /**
     * True when initData found an existing schedule, which includes one restored from the saved
     * draft.
     */
    public boolean editMode;
    /**
     * Read by buildSchedule and describeAlarm. For a new entry, initView resets it from the
     * calendar permission.
     */
    public boolean alarmEnabled;
    /**
     * Base for every bean that buildSchedule builds, and the source of the title and alarm state
     * in edit mode.
     */
    public ScheduleBean schedule;

    public EditText titleEditText;
    public TextView dateView;
    public TextView alarmView;
    public View anchorView;
    public DateClickListener clickListener;
    public AlarmSelectListener alarmListener;
    public DateType2PickerDialog.DateTypeListener datePickerListener;
    /**
     * Repository that inserts the entry. Its listener is SaveCallback, set in initData.
     */
    public BirthdayRepository savePresenter;
    public DateType2PickerDialog pickerDialog;
    public RemindViewModel viewModel;

    /**
     * Gates the TOOLS_SAVE observer so that only a resumed fragment reacts to a save request.
     */
    public boolean resumed;

    @Override
    public void initListener() {
        super.initListener();
        titleEditText.setOnClickListener(clickListener);
        dateView.setOnClickListener(clickListener);
        alarmView.setOnClickListener(clickListener);

        // Observed with this fragment as lifecycle owner. A null bean means the trimmed title is
        // empty, so a toast is shown instead of saving.
        LiveEventBus.get("TOOLS_SAVE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value && resumed) {
                    ScheduleBean bean = buildSchedule();
                    if (bean != null) {
                        saveSchedule(bean);
                    } else {
                        MyApplication.getInstance().showToast(R.string.function_need_title);
                    }
                }
            }
        });

        titleEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each edit pushes the trimmed title to the activity-scoped view model as subtitle and
            // rewrites the draft.
            @Override
            public void afterTextChanged(Editable editable) {
                String s = titleEditText.getText().toString().trim();
                viewModel.setSubtitle(s);
                saveDraft();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Runs first so that schedule, dateFlags, dateMillis, editMode and the listener objects
        // exist before the views are filled below.
        initData();

        titleEditText = (EditText) findView(view, R.id.title_et);
        dateView = (TextView) findView(view, R.id.btn_date);
        alarmView = (TextView) findView(view, R.id.btn_time);
        anchorView = findView(view, R.id.nest_scroll_view);

        dateView.setTextColor(getResources().getColor(R.color.primary_text));
        alarmView.setTextColor(getResources().getColor(R.color.primary_text));

        if (editMode) {
            titleEditText.setText(schedule.getTitle());
            if (!TextUtils.isEmpty(schedule.getTitle())) {
                titleEditText.setSelection(schedule.getTitle().length());
            }
            dateView.setText(formatDateLabel(dateFlags, new Date(dateMillis)));
            // The tag holds the millis as a boxed long, which buildSchedule casts back.
            dateView.setTag(dateMillis);

            // With an alarm set, alarmType becomes 1 for on-time alarms and 2 for a minute offset
            // only. With no alarm it becomes 0.
            if (schedule.isHasAlarm()) {
                if (schedule.isOnTime()) {
                    alarmType = 1;
                } else {
                    alarmType = 2;
                }
            } else {
                alarmType = 0;
            }

            // Stored as an Integer tag, which buildSchedule and showAlarmOptions cast back to int.
            int minutes = schedule.getMinuteWithoutOnTime();
            String reminderDesc = describeAlarm(alarmEnabled, alarmType, minutes);
            alarmView.setText(reminderDesc);
            alarmView.setTag(minutes);
            viewModel.setSubtitle(schedule.getTitle());
        } else {
            dateView.setText(formatDateLabel(dateFlags, new Date(dateMillis)));
            dateView.setTag(dateMillis);

            // New entry defaults: the reminder is on only if calendar permission is already
            // granted, of type 1 with 1440 minutes, so the label reads as on time plus one day.
            boolean hasPermission = CalendarPermissionHelper.hasCalendarPermission(getContext());
            alarmEnabled = hasPermission;
            alarmType = 1;
            int defaultMinutes = 24 * 60;
            String reminderDesc = describeAlarm(alarmEnabled, alarmType, defaultMinutes);
            alarmView.setText(reminderDesc);
            alarmView.setTag(defaultMinutes);
        }
        InsertInfoWarning.show(getContext());
    }

    /**
     * Asks for calendar permission first and opens the reminder options only when it is granted. A
     * denial does nothing.
     */
    public final void showAlarmMenu() {
        CalendarPermissionHelper permissionHelper = new CalendarPermissionHelper(getActivity());
        permissionHelper.setContentView(anchorView);
        permissionHelper.setCallback(new CalendarPermissionHelper.Callback() {
            @Override
            public void onResult(final boolean result) {
                if (result) {
                    showAlarmOptions();
                }
            }
        });
        permissionHelper.checkAndRequestPermission();
    }

    /**
     * Returns null for a blank title, which callers treat as nothing to save. Otherwise it maps
     * the screen state onto a new bean derived from schedule.
     */
    public final ScheduleBean buildSchedule() {
        String scheduleName = titleEditText.getText().toString().trim();
        if (scheduleName.isEmpty()) {
            return null;
        }

        ScheduleBean bean = new ScheduleBean(schedule);
        // The date comes from the tag set in initView or onDateConfirmed, not from dateMillis.
        long timeInMillis = (long) dateView.getTag();

        bean.setTitle(scheduleName);

        bean.setType(2);
        // The calendar type is 2 for lunar and 1 for solar. With dateFlags 3 this gives
        // calendarType 2 and tag2 1 (year ignored).
        int calendarType = isLunar(dateFlags) ? 2 : 1;
        BirthdayRepository.applyStatus(bean, calendarType);
        bean.setTag("" + timeInMillis);
        int tag2 = (dateFlags & 1) != 0 ? 1 : 2;
        bean.setTag2("" + tag2);
        // Start and end are both set to the next occurrence that the repository computes from the
        // stored date, calendar type and year flag.
        long nextBirthdayMillis = BirthdayRepository.nextBirthdayMillis(timeInMillis, calendarType, "" + tag2);
        bean.setStartMillis(nextBirthdayMillis);
        bean.setEndMillis(nextBirthdayMillis);

        // Minutes are cleared first and re-added only when positive, so an on-time reminder with
        // tag 0 keeps no offset. Type 2 with tag 30 gives hasAlarm true, minutes 30 and onTime
        // false.
        if (alarmEnabled) {
            bean.setOnTime(false);
            bean.clearMinutes();
            bean.setHasAlarm(true);

            int minutes = (int) alarmView.getTag();
            if (minutes > 0) {
                bean.setMinutes(minutes);
            }

            bean.setOnTime(alarmType == 1);
        } else {
            bean.setHasAlarm(false);
            bean.setMinutes(0);
        }
        return bean;
    }

    /**
     * Takes the flags as a parameter because the picker callback passes its own type. The year
     * part is dropped when bit 1 is set. Lunar dates use SelectDateEntity's lunar month and day,
     * while solar dates add 1 to the zero-based Calendar month. HH:mm is appended and the result
     * is wrapped in the lunar or solar template.
     */
    public final String formatDateLabel(int dateFlags, Date date) {
        Calendar current = Calendar.getInstance();
        current.setTime(date);
        SelectDateEntity selectDateEntity = new SelectDateEntity();
        selectDateEntity.resetCurrentSelectDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        String y = hasNoYear(dateFlags) ? "" : String.format(getString(R.string.format_date_year), String.valueOf(selectDateEntity.getCalendar().get(Calendar.YEAR)));
        String m = isLunar(dateFlags) ? (selectDateEntity.getLunar().getLunarMonth() + getString(R.string.lunar_month) + selectDateEntity.getLunar().getLunarDay()) : (current.get(Calendar.MONTH) + 1 + getString(R.string.timing_month) + current.get(Calendar.DAY_OF_MONTH) + getString(R.string.spot_day));
        int tem = isLunar(dateFlags) ? R.string.format_date_lunar : R.string.format_date_solar;
        String time = DateUtils.format(date, DateStyle.HH_MM);
        return String.format(getString(tem), (y + m) + " " + time);
    }

    /**
     * A null builder gives "", and zero or negative minutes return the builder unchanged.
     * Otherwise the minutes are split into whole days first, then hours from the remainder, then
     * leftover minutes, and each part is written only if nonzero. If TimeUnits converts by whole
     * units, 1500 minutes gives 1 day and 1 hour.
     */
    public final String appendDuration(StringBuilder sb, int time) {
        if (sb == null) {
            return "";
        }
        if (time > 0) {
            sb.append(getString(R.string.full_gap));
            // Outside a Chinese locale, a space follows the prefix.
            if (!LocaleUtils.isChineseLocale()){
                sb.append(" ");
            }
            int allDay = TimeUnits.fromMinutes(time, TimeType.DAY);
            if (allDay > 0) {
                sb.append(String.format(getString(R.string.day2English), allDay));
            }

            int remainTime = time - TimeUnits.toMinutes(allDay, TimeType.DAY);
            int hour = TimeUnits.fromMinutes(remainTime, TimeType.HOUR);
            if (hour > 0) {
                if (allDay > 0) {
                    // The ideographic comma is written only when an earlier unit was already
                    // written.
                    sb.append("\u3001");
                }
                String hourText = String.format(getString(R.string.hour_old), hour);
                sb.append(hourText);
            }

            int spareMinute = remainTime - TimeUnits.toMinutes(hour, TimeType.HOUR);
            if (spareMinute > 0) {
                if (allDay > 0 || hour > 0) {
                    sb.append("\u3001");
                }
                String minuteText = String.format(getString(R.string.minute_old), spareMinute);
                sb.append(minuteText);
            }
        }
        return sb.toString();
    }

    /**
     * Returns "none" when disabled. Type 1 adds the on-time label and a ";" only when an offset
     * follows. Type 2 shows only the duration, and type 1 with 0 minutes shows only the on-time
     * label.
     */
    public final String describeAlarm(boolean enabled, int alarmType, long minutes) {
        if (!enabled) {
            return getString(R.string.none);
        }
        StringBuilder sb = new StringBuilder();
        if (alarmType == 1) {
            sb.append(getString(R.string.calendar_fan_ontime));
            if (minutes > 0) {
                sb.append(";");
            }
        }
        return appendDuration(sb, (int) minutes);
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getPageName() {
        return "生日页面";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_birthday;
    }

    /**
     * Tests bit 1 of the flags.
     */
    public final boolean hasNoYear(int dateFlags) {
        return (dateFlags & 1) != 0;
    }

    /**
     * Tests bit 2 of the flags.
     */
    public final boolean isLunar(int dateFlags) {
        return (dateFlags & 2) != 0;
    }

    /**
     * Sources are tried in order: an already set schedule, then the JSON draft, then the
     * arguments. Without arguments, dateMillis stays 0.
     */
    public final void initData() {
        if (schedule == null) {
            String dataString = PrefsHelper.getString(BaseApplication.getAppContext(), "BIRTHDAY_SAVE", "");
            schedule = GsonUtils.fromJson(dataString, ScheduleBean.class);
        }
        if (schedule == null) {
            if (getArguments() != null) {
                // A supplied day takes the current hour and minute. A missing one means now.
                Calendar date = (Calendar) getArguments().getSerializable("time");
                if (date == null){
                    date = Calendar.getInstance();
                } else {
                    Calendar now = Calendar.getInstance();
                    date.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
                    date.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
                }
                dateMillis = date.getTimeInMillis();
            }
            schedule = new ScheduleBean();
        } else {
            // Rebuilds the flag bits from the schedule. The date is parsed from the tag, which
            // buildSchedule writes as a millis string.
            if (BirthdayRepository.isBeanIgnoreYear(schedule)) {
                dateFlags += 1;
            }
            if (BirthdayRepository.isLunar(schedule)) {
                dateFlags += 2;
            }
            dateMillis = Long.valueOf(schedule.getTag());
            editMode = true;
        }
        // Edit mode follows the saved alarm flag; the new-entry path in initView replaces it with
        // the permission check.
        alarmEnabled = !editMode || schedule.isHasAlarm();
        clickListener = new DateClickListener();
        alarmListener = new AlarmSelectListener();
        datePickerListener = new DatePickerCallback();
        savePresenter = new BirthdayRepository(getContext());
        savePresenter.setListener(new SaveCallback());
        // Scoped to the activity, so the subtitle set here is shared with it.
        viewModel = new ViewModelProvider(requireActivity()).get(RemindViewModel.class);
    }

    /**
     * Skips a null bean and rapid repeats. The insert runs asynchronously, and its result arrives
     * in SaveCallback.
     */
    public final void saveSchedule(ScheduleBean schedule) {
        if (schedule == null) {
            return;
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }
        savePresenter.insertAsync(schedule);
        EventTracker.onEvent(getContext(), "Birthday_AddBirthday");
    }

    public final void showDatePicker() {
        // The picker starts in the layout for the current flags and at dateMillis. Its choices
        // come back through DatePickerCallback.
        pickerDialog = new DateType2PickerDialog(getContext(), dateFlags);
        pickerDialog.setCancelText(getString(R.string.tools_btn_cancel));
        pickerDialog.setTypeListener(datePickerListener);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        Date date = calendar.getTime();
        pickerDialog.setDate(date);
        pickerDialog.show();
    }

    public final void showAlarmOptions() {
        int minutes = 0;
        // Falls back to 0 minutes if the tag is missing or not an Integer.
        try {
            minutes = (int) alarmView.getTag();
        } catch (Exception e) {
        }
        showAlarmOptionDialog(minutes);
    }

    public final void showAlarmOptionDialog(int selectedMinute) {
        RemindPickerDialog dialog = new RemindPickerDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setPickerListener(null);
        dialog.setCallback(alarmListener);
        // The current reminder type preselects the matching option.
        dialog.setSelectedIndex(alarmType);
        if (selectedMinute >= 0) {
            dialog.setStartMinute(selectedMinute);
        }
        dialog.show();
    }

    /**
     * An empty title removes the draft. Otherwise the title is non-empty, so buildSchedule returns
     * a bean, which is stored as JSON.
     */
    public final void saveDraft() {
        String s = titleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            PrefsHelper.remove(getContext(), "BIRTHDAY_SAVE");
        } else {
            ScheduleBean schedule = buildSchedule();
            PrefsHelper.putString(getContext(), "BIRTHDAY_SAVE", GsonUtils.toJson(schedule));
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Enables the save observer, then focuses the title and shows the soft keyboard.
        resumed = true;
        if (titleEditText != null) {
            titleEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(titleEditText, 0);
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // From here on, save events are ignored until the next resume.
        resumed = false;
    }

    /**
     * The dialog reports the type through onRemindTagChanged before the minutes arrive, and the
     * minutes handler relies on that stored type.
     */
    public class AlarmSelectListener implements Callback {

        @Override
        public void onRemindTagChanged(int type) {
            alarmType = type;
        }

        @Override
        public void onRemindMinuteChanged(long minutes) {
            // Type 0 disables the reminder and type 1 enables it. Type 2 enables it only for a
            // nonzero offset, and any other type leaves the flag unchanged.
            switch (alarmType) {
                case 0:
                    alarmEnabled = false;
                    break;
                case 1:
                    alarmEnabled = true;
                    break;
                case 2:
                    alarmEnabled = minutes != 0;
                    break;
            }
            String text = describeAlarm(alarmEnabled, alarmType, minutes);
            alarmView.setText(text);
            alarmView.setTag((int) minutes);
            saveDraft();
        }

        @Override
        public void onTimeChanged(long minutes) {

        }
    }

    public class DateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Rapid double taps are dropped. Title taps match no case and fall through.
            if (FastClickUtil.isFastDoubleClick()) {
                return;
            }
            int id = view.getId();
            switch (id) {
                case R.id.btn_date:
                    showDatePicker();
                    break;
                case R.id.btn_time:
                    showAlarmMenu();
                    break;
            }
        }
    }

    public class DatePickerCallback extends DateType2PickerDialog.DateTypeListener {

        @Override
        public void onDateConfirmed(int type, Date date) {
            dateMillis = date.getTime();
            String dateText = formatDateLabel(type, date);
            dateView.setText(dateText);
            dateView.setTag(date.getTime());
            saveDraft();
        }

        @Override
        public DateType getDateType(int type) {
            DateType dateType = DateType.TYPE_YMD12HM;
            dateFlags = type;
            switch (type) {
                case 0:
                    dateType = DateType.TYPE_YMD12HM;
                    break;
                case 1:
                    dateType = DateType.TYPE_MD12HM;
                    break;
                case 2:
                    dateType = DateType.TYPE_YMD12HM_LUNAR;
                    break;
                case 3:
                    dateType = DateType.TYPE_MD12HM_LUNAR;
                    break;
            }
            return dateType;
        }
    }

    public class SaveCallback extends ScheduleListener {

        @Override
        public void onInserted(int type, int status) {
            EventTracker.onEvent(BirthdayFragment.this.getContext(), "Home_Add_Save", "Save", "生日");
            MyApplication.getInstance().showToast(R.string.tip_save_complete);

            PrefsHelper.remove(BaseApplication.getAppContext(), "BIRTHDAY_SAVE");
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(2);
            if (BirthdayFragment.this.getActivity() == null) {
                return;
            }
            NotebookActivity.start(BirthdayFragment.this.getContext(), 2);
            BirthdayFragment.this.getActivity().finish();
        }

        @Override
        public void onUpdated(int type, int status) {}
    }
}
