package com.valletix.calendar.function.notebook.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.view.SignKeyWordEditText;
import com.valletix.view.SignKeyWordTextView;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.base.BaseApplication;
import com.lu.calendar.R;

import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.broadcast.KeyboardHeightObserver;
import app.dialog.remind.viewmodel.RemindViewModel;
import app.dialog.remind.InsertInfoWarning;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.TodoRepository;
import app.calendar.CalendarPermissionHelper;
import app.ui.util.KeyboardUtils;
import app.picker.dialog.DatePickerBuilder;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import app.core.stats.event.EventTracker;
import lib.util.common.GsonUtils;
import app.weather.util.PrefsHelper;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class TodoFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    public SignKeyWordTextView titleText;
    public SignKeyWordEditText titleEdit;
    public RelativeLayout toolbar;
    public LinearLayout addLayout;
    public TodoRepository scheduleSaver;
    /**
     * Reminder time in epoch milliseconds, taken from the date picker or a restored draft. Zero
     * means no time was chosen; buildSchedule then stamps the current time and turns the alarm
     * off.
     */
    public long startMillis;
    public RemindViewModel viewModel;
    /**
     * Most recent draft, read from preferences or rebuilt by saveDraft. It is null once the
     * trimmed title is empty, and switchEditMode copies its title (and, in edit mode, its time)
     * into the views.
     */
    public ScheduleBean pendingSchedule;
    public View pickerAnchor;
    /**
     * Set only by the keyboard observer while resumed; updateSpacerHeight and the picker listeners
     * read it.
     */
    public boolean keyboardVisible = false;
    public boolean resumed = false;
    public View spacerView;
    public int keyboardHeight = 0;
    public boolean savePending = false;

    /**
     * Uses viewModel, scheduleSaver and the views, which are set in initView, so it must run
     * after initView.
     */
    @Override
    public void initListener() {
        super.initListener();
        addLayout.setOnClickListener(this);
        toolbar.setOnClickListener(this);
        titleEdit.setOnEditorActionListener(this);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the shared view model and the stored draft always match
                // the trimmed title, including clearing the draft when the text becomes blank.
                String text = titleEdit.getText().toString().trim();
                viewModel.setButtonText(text);
                saveDraft();
            }
        });
        scheduleSaver.setListener(new SaveListener());
        // Each callback checks resumed first, so a paused fragment sharing this activity neither
        // resizes its spacer nor saves. A hide with savePending set clears the flag before saving,
        // so the save happens once.
        KeyboardHeightObserver.attach(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                if (resumed) {
                    keyboardVisible = false;
                    updateSpacerHeight();
                    if (savePending) {
                        savePending = false;
                        saveSchedule();
                    }
                }
            }

            @Override
            public void onKeyboardShown(int height) {
                if (resumed) {
                    keyboardVisible = true;
                    keyboardHeight = height;
                    updateSpacerHeight();
                }
            }
        });
        // Observed with this fragment as lifecycle owner. Only a true value on a resumed fragment
        // triggers a save; false is ignored.
        LiveEventBus.get("TOOLS_SAVE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state) {
                    if (resumed) {
                        savePending = false;
                        saveSchedule();
                    }
                }
            }
        });
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Runs before switchEditMode(false), so pendingSchedule is already restored when the
        // read-mode title is filled in.
        loadDraft();
        pickerAnchor = findView(v, R.id.pickerAnchor);
        addLayout = findView(v, R.id.add_lay);
        titleEdit = findView(v, R.id.edit_title);
        titleText = findView(v, R.id.title_text);
        toolbar = findView(v, R.id.toolbar);
        switchEditMode(false);
        // The listener is attached later in initListener, so the repository must exist before that
        // runs.
        scheduleSaver = new TodoRepository(getActivity());
        spacerView = findView(v, R.id.spacerView);
        updateSpacerHeight();
    }

    /**
     * The date picker opens only when calendar permission is granted; a refusal leaves startMillis
     * and the draft unchanged.
     */
    public final void checkCalendarPermission() {
        CalendarPermissionHelper helper = new CalendarPermissionHelper(getActivity());
        helper.setContentView(pickerAnchor);
        helper.setCallback(new CalendarPermissionHelper.Callback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    showDatePicker(DateType.TYPE_YMD12HM);
                }
            }
        });
        helper.checkAndRequestPermission();
    }

    public final ScheduleBean buildSchedule(String text) {
        ScheduleBean item = new ScheduleBean();
        // The same type value 3 is posted to "REFRESH_TOOLS_FRAGMENT" after a successful insert.
        item.setType(3);
        item.setTitle(text);
        // With no time picked, start and end are both "now" and there is no alarm. With
        // startMillis = 1_700_000_000_000, start and end both take that value and the alarm fires
        // on time.
        if (startMillis == 0) {
            long now = Calendar.getInstance().getTimeInMillis();
            item.setHasAlarm(false);
            item.setStartMillis(now);
            item.setEndMillis(now);
        } else {
            item.setHasAlarm(true);
            item.setOnTime(true);
            item.setStartMillis(startMillis);
            item.setEndMillis(startMillis);
        }
        return item;
    }

    public final void loadDraft() {
        // The view model is scoped to the hosting activity, so the button text set here and in the
        // text watcher is shared with that activity's other users of RemindViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(RemindViewModel.class);
        String json = PrefsHelper.getString(BaseApplication.getAppContext(), "TODO_SAVE", "");
        if (!TextUtils.isEmpty(json)) {
            pendingSchedule = GsonUtils.fromJson(json, ScheduleBean.class);
            // A draft stored with start 0 leaves startMillis at its current value, so no reminder
            // time is restored.
            if (pendingSchedule != null && pendingSchedule.getStartMillis() != 0) {
                startMillis = pendingSchedule.getStartMillis();
            }
            if (pendingSchedule != null && !TextUtils.isEmpty(pendingSchedule.getTitle())) {
                viewModel.setButtonText(pendingSchedule.getTitle());
            }
        }
    }

    public final void showDatePicker(DateType type) {
        DatePickerBuilder pickerBuilder = new DatePickerBuilder(getContext());
        pickerBuilder.setTitle("");
        pickerBuilder.setTitle(getString(R.string.middle));
        pickerBuilder.setDateType(type);
        pickerBuilder.setInitialDate(null);
        pickerBuilder.setOnSubmitListener(new DateSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Submitting does not change startMillis. After 300 ms it only reopens the
                // keyboard if it is hidden, with the cursor at the end of the title.
                if (!keyboardVisible) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showKeyboardInActivity(titleEdit, getActivity());
                            titleEdit.setSelection(titleEdit.getText().toString().length());
                        }
                    }, 300);
                }
            }
        });
        pickerBuilder.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                // Confirming stores the time and rewrites the draft at once, so the chosen time is
                // kept even if the title is not edited again.
                startMillis = date.getTime();
                saveDraft();
                if (!keyboardVisible) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showKeyboardInActivity(titleEdit, getActivity());
                            titleEdit.setSelection(titleEdit.getText().toString().length());
                        }
                    }, 300);
                }
            }
        });
        pickerBuilder.setInitialDate(Calendar.getInstance().getTime());
        pickerBuilder.show();
    }

    /**
     * A blank trimmed title deletes the stored draft. Otherwise the draft is overwritten with the
     * current title and time.
     */
    public final void saveDraft() {
        String text = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            pendingSchedule = null;
            PrefsHelper.remove(getContext(), "TODO_SAVE");
        } else {
            ScheduleBean item = buildSchedule(text);
            // buildSchedule puts "now" into start and end when no time is chosen. Resetting both
            // to 0 stops loadDraft from later treating that moment as a picked reminder.
            if (startMillis == 0) {
                item.setStartMillis(0);
                item.setEndMillis(0);
            }
            pendingSchedule = item;
            PrefsHelper.putString(getContext(), "TODO_SAVE", GsonUtils.toJson(item));
        }
    }

    /**
     * The insert is asynchronous, and its outcome arrives in SaveListener.onInserted. A blank
     * title only shows a toast: nothing is inserted and the draft is left as it was.
     */
    public final void saveSchedule() {
        String text = titleEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            ScheduleBean item = buildSchedule(text);
            scheduleSaver.insertAsync(item);
        } else {
            MyApplication.getInstance().showToast(R.string.content_cannot_be_empty);
        }
    }

    /**
     * Edit mode shows a notice, swaps the label for the editor, shows the toolbar, and restores
     * title and time from the draft (or clears both). Read mode copies the draft title to the
     * label. Without a draft, the label keeps whatever text it had.
     */
    public final void switchEditMode(boolean isEdit) {
        if (isEdit) {
            InsertInfoWarning.show(getContext());
        }
        if (isEdit) {
            titleText.setVisibility(View.GONE);
            titleEdit.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            if (pendingSchedule != null) {
                titleEdit.setText(pendingSchedule.getTitle());
                startMillis = pendingSchedule.getStartMillis();
            } else {
                titleEdit.setText("");
                startMillis = 0;
            }
            titleEdit.showKeyboard();
            KeyboardUtils.showKeyboardInActivity(titleEdit, getActivity());
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleEdit.setVisibility(View.GONE);
            if (pendingSchedule != null) {
                titleEdit.setText(pendingSchedule.getTitle());
                titleText.setText(pendingSchedule.getTitle());
            } else {
                titleEdit.setText("");
            }
            titleEdit.hideKeyboard();
            KeyboardUtils.getInstance().hideKeyboard(titleEdit);
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the spacer to the keyboard height, or to zero, so the editor stays above the keyboard.
     * The spacer must use LinearLayout parameters for the cast to work.
     */
    public final void updateSpacerHeight() {
        if (keyboardVisible) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spacerView.getLayoutParams();
            params.height = keyboardHeight;
            spacerView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spacerView.getLayoutParams();
            params.height = 0;
            spacerView.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools_todo;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public String getPageName() {
        return "待办";
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.add_lay:
                switchEditMode(true);
                break;
            case R.id.toolbar:
                // Opening the picker can hide the keyboard. Clearing the flag first stops
                // onKeyboardHidden from saving during the pick.
                if (savePending) {
                    savePending = false;
                }
                checkCalendarPermission();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts Done, Next or Send actions, and the Enter key's down event. The method returns
        // true in every case, so all editor actions are consumed, including ones that are not
        // matched.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Only the title field saves. Any matched action then returns to read mode, even when
            // the save was refused because the title was blank.
            if (v.getId() == R.id.edit_title) {
                savePending = false;
                saveSchedule();
            }
            switchEditMode(false);
        }
        return true;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Clearing this stops keyboard and "TOOLS_SAVE" events from acting while the fragment is
        // not in front.
        resumed = false;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        resumed = true;
    }


    public class SaveListener extends ScheduleListener {
        @Override
        public void onInserted(int type, int status) {
            super.onInserted(type, status);
            EventTracker.onEvent(getContext(), "Home_Add_Save", "Save", "待办");
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(3);
            // The draft is deleted before the activity check, so it is cleared even if the
            // fragment has already detached.
            PrefsHelper.remove(BaseApplication.getAppContext(), "TODO_SAVE");
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), TodoActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }

        @Override
        public void onUpdated(int type, int status) {
            super.onUpdated(type, status);
        }

        @Override
        public void onDeleted(int type, int status) {

        }

        @Override
        public void onQueried(int type, List<ScheduleBean> list) {

        }
    }

}
