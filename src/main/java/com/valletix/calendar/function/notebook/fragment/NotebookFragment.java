/*
 * Edits one note, held in the schedule bean as a text body, a start time and reminder settings,
 * and keeps an unsaved draft of it as JSON in preferences. initState must run first: it restores
 * any draft, reads the date argument, creates the repository and gets the shared view model, and
 * initView calls it before it touches the views. Each edit to the text, the time or the reminder
 * rewrites the draft through persistDraft. A true "TOOLS_SAVE" bus event triggers saveNote while
 * the page is resumed, and saveNote inserts the note asynchronously. SaveCallback then clears the
 * draft, posts a refresh and reopens NotebookActivity.
 */
package com.valletix.calendar.function.notebook.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.component.edittext.SuperEditText;
import com.valletix.calendar.enums.TimeType;
import com.valletix.calendar.function.notebook.NotebookActivity;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;

import lib.app.main.common.stat.StatHelper;
import app.schedule.repository.EventRepository;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.ScheduleRepository;
import app.dialog.remind.InsertInfoWarning;
import app.dialog.remind.RemindPickerDialog;
import app.dialog.remind.viewmodel.RemindViewModel;
import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.TimeUnits;
import lib.app.main.util.JsonCheckUtils;
import app.picker.dialog.DatePickerBuilder;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.picker.dialog.listener.Callback;
import app.core.stats.event.EventTracker;
import app.weather.util.PrefsHelper;
import app.device.DensityUtils;
import lib.util.common.GsonUtils;
import app.device.LocaleUtils;
import app.device.LiveEventBus;

/**
 * Implements Callback so that the reminder dialog opened in openRemindDialog reports the chosen
 * tag and minutes back to this fragment.
 */
public class NotebookFragment extends BaseFragment implements View.OnClickListener, Callback {

    /**
     * The note being edited, either restored from the draft or created in initView. Every later
     * method reads it without a null check, so it must be set before the listeners fire.
     */
    public ScheduleBean schedule;
    /**
     * Date passed in the "time" argument. Only its year, month and day are used, and it stays null
     * when the fragment has no arguments.
     */
    public Calendar calendar;
    public SuperEditText contentEdit;
    public TextView remindText;
    public TextView timeText;
    public LinearLayout bottomLayout;

    public RemindViewModel viewModel;

    public ScheduleRepository saveManager;

    /**
     * Gates the save event so that only a resumed fragment saves. It is set in onFragmentResume
     * and cleared in onFragmentPause.
     */
    public boolean isResumed;

    /**
     * View handed to the permission helper in showModeDialog as its content view.
     */
    public View anchorView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notebook;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initState();

        bottomLayout = findView(view, R.id.bottom_layout);
        timeText = findView(view, R.id.time_text);
        remindText = findView(view, R.id.remind_text);
        contentEdit = findView(view, R.id.content_edit);
        anchorView = findView(view, R.id.anchor_view);

        if (this.schedule == null) {
            this.schedule = new ScheduleBean();

            // A new note starts at the current hour and minute on the argument's date. For
            // example, with day D passed in and the clock at 14:30, the start is D at 14:30.
            // Seconds and milliseconds are kept from now.
            Calendar now = Calendar.getInstance();
            if (calendar != null) {
                now.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
            }
            setScheduleTime(now.getTime().getTime());
        } else {

            // The title is skipped when it equals the description, so the same text is not shown
            // twice. When both are shown, the description is appended right after the title with
            // no separator.
            if (!TextUtils.isEmpty(schedule.getTitle()) && !schedule.getTitle().equals(schedule.getDescription())) {
                contentEdit.setText(schedule.getTitle());
            }
            // A description that is a JSON object string is not put in the editor.
            if (!TextUtils.isEmpty(schedule.getDescription()) && !JsonCheckUtils.isJsonObjectString(schedule.getDescription())) {
                contentEdit.append(schedule.getDescription());
            }

            updateRemindText();
            // Seeds the view model with the restored text, since the text watcher is attached
            // later in initListener and does not see this setText.
            viewModel.setTitle(contentEdit.getText().toString());

        }

        InsertInfoWarning.show(getContext());

        if (!TextUtils.isEmpty(schedule.getYMDHM_DOT())) {
            timeText.setText(schedule.getYMDHM_DOT());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        timeText.setOnClickListener(this);
        remindText.setOnClickListener(this);

        // Observes with the fragment as lifecycle owner. Together with isResumed, this means only
        // a visible notebook page saves on the event.
        LiveEventBus.get("TOOLS_SAVE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {

                if (result && isResumed) {
                    saveNote();
                }
            }
        });

        // Keeps the bottom bar above the soft keyboard by turning the hidden part of the window
        // into a bottom margin on each layout pass.
        contentEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                if (getActivity() == null) {
                    return;
                }
                Window w = getActivity().getWindow();
                if (w == null) {
                    return;
                }

                w.getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                // Root view height minus the bottom of the visible frame gives the keyboard height
                // plus any navigation bar. For example, a root of 2000, a visible bottom of 1200
                // and a 100 navigation bar give a margin of 700.
                int bottomHeight = screenHeight - r.bottom;
                if (Build.VERSION.SDK_INT >= 17) {

                    if (DensityUtils.hasNavigationBar(getActivity())) {
                        int navigationBarHeight = DensityUtils.getNavigationBarHeight(getActivity());
                        bottomHeight -= navigationBarHeight;
                    }
                    // Clamped so that a missing keyboard cannot yield a negative margin.
                    if (bottomHeight < 0) {
                        bottomHeight = 0;
                    }
                } else {

                    if (DensityUtils.hasNavigationBar(getActivity())) {
                        int navigationBarHeight = DensityUtils.getStatusBarHeight(getActivity());
                        bottomHeight -= navigationBarHeight;
                        if (bottomHeight < 0) {
                            bottomHeight = 0;
                        }
                    }
                }
                // Fresh params pin the bar to the parent bottom at full width, with the computed
                // margin.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = bottomHeight;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // New params are applied only while the bottom bar is visible, so a hidden bar is
                // never laid out again, and only for a new margin: new params lay out again, which
                // calls this listener again.
                if (bottomLayout.getVisibility() == View.VISIBLE
                        && ((ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams()).bottomMargin != bottomHeight) {
                    bottomLayout.setLayoutParams(params);
                }
            }
        });

        // Only afterTextChanged acts. Every edit updates the shared title and rewrites the draft.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is passed on, unlike the untrimmed seed in initView.
                String title = contentEdit.getText().toString().trim();
                viewModel.setTitle(title);
                persistDraft();
            }
        });

        // Focuses the editor so the user can type at once.
        contentEdit.requestFocus();
    }

    public final void initState() {
        if (getArguments() != null) {
            // With arguments but no "time" entry, the date falls back to today.
            calendar = (Calendar) getArguments().getSerializable("time");

            if (calendar == null) {
                calendar = Calendar.getInstance();
            }

        }

        // The repository reports results to SaveCallback. Only onInserted does anything, so
        // saveNote must insert rather than update.
        saveManager = new EventRepository(getContext());
        SaveCallback listener = new SaveCallback();
        saveManager.setListener(listener);

        // Scoped to the activity, so the title set here is shared with whatever else in the
        // activity reads this view model.
        viewModel = ViewModelProviders.of(requireActivity()).get(RemindViewModel.class);

        // A saved draft is restored as the working schedule. An empty or missing entry leaves
        // schedule null for initView to create.
        String jsonSave = PrefsHelper.getString(BaseApplication.getAppContext(), "NOTE_SAVE", "");

        if (!TextUtils.isEmpty(jsonSave)) {
            schedule = GsonUtils.fromJson(jsonSave, ScheduleBean.class);
        }
    }

    /**
     * Receives repository results. Updates are ignored, and inserts finish the editing session.
     */
    public class SaveCallback extends ScheduleListener {
        @Override
        public void onUpdated(int type, int status) {

        }

        @Override
        public void onInserted(int type, int status) {
            EventTracker.onEvent(getContext(), "Home_Add_Save", "Save", "记事本");

            MyApplication.getInstance().showToast(R.string.add_success);
            // The draft is removed before the page closes, so the next new note starts empty.
            PrefsHelper.remove(BaseApplication.getAppContext(), "NOTE_SAVE");

            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(1);

            // The toast, draft removal and refresh post still happen when the fragment is
            // detached, but navigation is skipped.
            if (getActivity() == null) {
                return;
            }
            // Restarts NotebookActivity with 1, then finishes the current activity so the editor
            // is not left on the back stack.
            NotebookActivity.start(getContext(), 1);
            getActivity().finish();
        }

    }

    /**
     * Blank or whitespace-only text shows a toast and saves nothing.
     */
    public final void saveNote() {
        String title = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            MyApplication.getInstance().showToast(R.string.no_input_notePaper_title);
            return;
        }

        schedule.setTitle(title);

        // Converts to the data module's bean with fixed type 1, copying the id, title, both times
        // and the alarm fields.
        com.valletix.calendar.module.data.ScheduleBean scheduleBean = new com.valletix.calendar.module.data.ScheduleBean();

        scheduleBean.setId(schedule.get_id());
        scheduleBean.setType(1);
        scheduleBean.setTitle(schedule.getTitle());

        scheduleBean.setStartMillis(schedule.getDtstart());
        scheduleBean.setEndMillis(schedule.getDtend());
        scheduleBean.setHasAlarm(schedule.isHasAlarm());
        // Reminder details are copied only when the alarm is on. Tag 1 marks an on-time reminder,
        // and a positive minute value is added as an advance reminder.
        if (schedule.isHasAlarm()) {
            scheduleBean.setOnTime(schedule.getRemindTag() == 1);
            if (schedule.getRemindMinute() > 0) {
                scheduleBean.addMinutes(schedule.getRemindMinute());
            }
        }

        saveManager.insertAsync(scheduleBean);

    }

    /**
     * The note has no duration, so the start and end are both set to the chosen instant.
     */
    public final void setScheduleTime(long timeMillis) {
        schedule.setDtstart(timeMillis);
        schedule.setDtend(timeMillis);
    }

    /**
     * Builds the reminder label. For tag 1 it starts with the on-time text, and a semicolon is
     * added only when an advance time follows it.
     */
    public final void updateRemindText() {
        if (schedule.isHasAlarm()) {

            StringBuilder sb = new StringBuilder();

            if (schedule.getRemindTag() == 1) {
                sb.append(getString(R.string.calendar_rime_on_time));
                if (schedule.getRemindMinute() > 0) {
                    sb.append(";");
                }
            }

            remindText.setText(buildRemindText(sb, schedule.getRemindTag() == 1));
        } else {
            // Without an alarm, the label shows the no-reminder string whatever the tag and
            // minutes are.
            remindText.setText(R.string.calendar_remind_no_remind);
        }
    }

    /**
     * The picker opens at the current start time. Confirming updates the label and both times, and
     * persists the draft.
     */
    public final void showTimePicker() {
        DatePickerBuilder builder = new DatePickerBuilder(getContext());
        builder.setTitle("");
        builder.setConfirmText(getString(R.string.str_done));
        builder.setDateType(DateType.TYPE_MD12HM);
        builder.setOnChangeListener(null);
        builder.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                timeText.setText(DateUtils.format(date, DateStyle.YYYY_MM_DD_HH_MM_DOT));

                setScheduleTime(date.getTime());
                persistDraft();
            }
        });

        Calendar remind = Calendar.getInstance();
        remind.setTimeInMillis(schedule.getDtstart());
        builder.setInitialDate(remind.getTime());

        builder.show();
    }

    /**
     * The dialog cannot be dismissed by cancelling, and it opens preset to the stored minutes and
     * tag. Its choices come back through onRemindTagChanged and onRemindMinuteChanged.
     */
    public final void openRemindDialog() {
        RemindPickerDialog dialog = new RemindPickerDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setPickerListener(null);
        dialog.setCallback(this);
        dialog.setStartMinute(schedule.getRemindMinute());
        dialog.setSelectedIndex(schedule.getRemindTag());
        dialog.show();
    }

    /**
     * Appends the advance time to sb and returns the whole builder, so any on-time prefix from
     * updateRemindText is kept. A null builder gives an empty string.
     */
    public final String buildRemindText(StringBuilder sb, boolean isAllDay) {
        if (sb == null) {
            return "";
        }

        int alarm = schedule.getRemindMinute();
        if (alarm > 0) {
            // No space follows the label in a Chinese locale, and a single space follows it
            // otherwise.
            sb.append(getString(R.string.str_remindTime)).append(LocaleUtils.isChinese() ? "" : " ");
            // Splits the minutes into days, hours and minutes. With whole-unit conversion, 1530
            // minutes gives 1 day, 1 hour and 30 minutes. Zero parts are omitted, and "、" is added
            // only between parts that are shown.
            int days = TimeUnits.fromMinutes(alarm, TimeType.DAY);
            if (days > 0) {
                sb.append(String.format(getString(R.string.time_unit_day_for_remind), days));
            }
            int remainMinutes = alarm - TimeUnits.toMinutes(days, TimeType.DAY);
            int hours = TimeUnits.fromMinutes(remainMinutes, TimeType.HOUR);
            if (hours > 0) {
                if (days > 0) {
                    sb.append("、");
                }
                sb.append(String.format(getString(R.string.time_unit_hour_for_remind), hours));
            }
            remainMinutes = remainMinutes - TimeUnits.toMinutes(hours, TimeType.HOUR);
            if (remainMinutes > 0) {
                if (days > 0 || hours > 0) {
                    sb.append("、");
                }
                sb.append(String.format(getString(R.string.time_unit_minute_for_remind), remainMinutes));
            }

        }

        return sb.toString();
    }

    /**
     * Empty trimmed text deletes the draft, so a time or reminder chosen before any text is typed
     * is not kept. Otherwise the whole schedule is stored, time and reminder included.
     */
    public final void persistDraft() {
        String title = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            PrefsHelper.remove(getContext(), "NOTE_SAVE");
        } else {
            schedule.setTitle(title);
            PrefsHelper.putString(getContext(), "NOTE_SAVE", GsonUtils.toJson(schedule));
        }
    }

    @Override
    public void onRemindTagChanged(int tag) {
        schedule.setRemindTag(tag);
    }

    @Override
    public void onRemindMinuteChanged(long minutes) {

        // Tag 0 turns the alarm off and tag 1 turns it on. Tag 2 turns it on only for a nonzero
        // minute value, and any other tag leaves the flag as it was.
        int tag = schedule.getRemindTag();
        switch (tag) {
            case 0:
                schedule.setHasAlarm(false);
                break;
            case 1:
                schedule.setHasAlarm(true);
                break;
            case 2:
                if (minutes == 0) {
                    schedule.setHasAlarm(false);
                } else {
                    schedule.setHasAlarm(true);
                }
                break;
        }
        // The long minute value is narrowed to int before it is stored.
        schedule.setRemindMinute((int) minutes);
        updateRemindText();
        persistDraft();
    }

    @Override
    public void onTimeChanged(long millis) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so two pickers or dialogs cannot open at once.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.time_text:
                StatHelper.onEvent("NewChronicle_time");
                showTimePicker();
                break;
            case R.id.remind_text:
                // Opening the reminder dialog goes through the calendar permission check first.
                showModeDialog();
                StatHelper.onEvent("NewChronicle_mode");
                break;
        }
    }

    /**
     * The reminder dialog opens only when the calendar permission is granted. A denial does
     * nothing further.
     */
    public final void showModeDialog() {
        CalendarPermissionHelper helper = new CalendarPermissionHelper(getActivity());
        helper.setContentView(anchorView);
        helper.setCallback(new CalendarPermissionHelper.Callback() {
            @Override
            public void onResult(boolean isPermissionsGranted) {
                if (isPermissionsGranted) {
                    openRemindDialog();
                }
            }
        });
        helper.checkAndRequestPermission();
    }

    @Override
    public String getPageName() {
        return "记事本";
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops this page from reacting to save events while it is not visible.
        isResumed = false;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        isResumed = true;

        // Focus the editor and bring up the soft keyboard
        if (contentEdit != null) {
            contentEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(contentEdit, 0);
        }
    }
}
