/*
 * Screen for writing a note with a date and an optional reminder. The note can be new, restored
 * from a JSON draft kept in preferences, or an existing entry that opens read-only until the right
 * title button switches it to editing. initData picks the ScheduleBean and builds the repository,
 * initView fills the views and sets editMode from that bean, and initListener wires handlers by
 * that mode, so they must run in that order. Saving copies the ScheduleBean into a data bean and
 * inserts or updates it asynchronously, after which SaveCallback sets the result, finishes and
 * posts a refresh event.
 */
package com.valletix.calendar.function.notebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.common.view.component.edittext.SuperEditText;
import com.valletix.calendar.enums.TimeType;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.frame.KActivity;
import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.widget.datepicker.bean.DateType;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;

import app.device.DensityUtils;
import lib.util.common.GsonUtils;
import app.device.LocaleUtils;
import app.weather.util.PrefsHelper;
import ad.promo.ClickThrottle;
import app.device.DisplayUtils;
import app.calendar.main.common.stats.AppHelper;
import lib.app.main.util.JsonCheckUtils;
import app.dialog.remind.InsertInfoWarning;
import app.dialog.remind.RemindPickerDialog;
import app.schedule.repository.EventRepository;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.ScheduleRepository;
import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.TimeUnits;
import app.picker.dialog.DatePickerBuilder;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.picker.dialog.listener.Callback;
import app.ui.util.KeyboardUtils;
import app.device.LiveEventBus;
public class ActNoteBook extends KActivity implements
		BaseTitleBar.BackClickListener,
		BaseTitleBar.RightTxtClickListener,
		View.OnClickListener,
		Callback {

	public BaseTitleBar titleBar;
	public SuperEditText contentEditor;
	public TextView dateView;
	public TextView remindView;

	/**
	 * Built in initData with SaveCallback as listener, so every insert or update result comes back
	 * through that inner class.
	 */
	public ScheduleRepository presenter;
	/**
	 * The note being shown: from the "entity" extra, from the draft, or created fresh in initView;
	 * from initView on it is never null.
	 */
	public ScheduleBean schedule;
	/**
	 * Read from the "SCHEDULE_TYPE" extra (0 if absent) and copied into the data bean's type on
	 * save.
	 */
	public int scheduleType;

	/**
	 * True only for an existing note passed in the intent; it makes the editor start read-only and
	 * makes saveNote call updateAsync instead of insertAsync.
	 */
	public boolean editMode;
	public LinearLayout bottomBar;
	/**
	 * Set when the note came from the "NOTE_SAVE" preference; a successful insert then removes
	 * that draft.
	 */
	public boolean fromDraft;
	public ViewGroup rootView;
	// The note last handed to the repository; an insert gives it its id.
	public com.valletix.calendar.module.data.ScheduleBean saved;

	/**
	 * Opens a blank note with type 1 and no "entity", so initData falls back to a stored draft if
	 * one exists.
	 */
	public static void startForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, ActNoteBook.class);
		intent.putExtra("SCHEDULE_TYPE", 1);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Receives the repository's results; both paths finish the activity and post 1 on
	 * "REFRESH_TOOLS_FRAGMENT".
	 */
	public class SaveCallback extends ScheduleListener {

		@Override
		public void onInserted(int type, int status) {
			MyApplication.getInstance().showToast(R.string.insert_sucess);
			if (fromDraft) {
				PrefsHelper.remove(BaseApplication.getAppContext(), "NOTE_SAVE");
			}
			// DayNoteActivity lists the new note from the result: code 1, the note as "entity".
			schedule.set_id(saved.getId());
			setResult(1, new Intent().putExtra("entity", schedule));
			finish();
			LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(1);
		}

		@Override
		public void onUpdated(int type, int status) {
			MyApplication.getInstance().showToast(R.string.insert_sucess);
			// 256 is also what saveNote sets when it leaves without saving, but that path adds no
			// "entity".
			setResult(256, new Intent().putExtra("entity", schedule));
			finish();
			LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(1);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_note_book;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Null when no note is passed, which selects the draft-or-new path below.
			schedule = (ScheduleBean) intent.getSerializableExtra("entity");
			scheduleType = intent.getIntExtra("SCHEDULE_TYPE", 0);

		}
		// 判断缓存
		if (schedule == null) {
			String noteSave = PrefsHelper.getString(BaseApplication.getAppContext(), "NOTE_SAVE", "");
			if (!TextUtils.isEmpty(noteSave)) {
				// A draft is only used if the JSON parses; otherwise schedule stays null and a new
				// note is built.
				schedule = GsonUtils.fromJson(noteSave, ScheduleBean.class);
				if (schedule != null) {
					fromDraft = true;
				}
			}
		}
		presenter = new EventRepository(this);
		presenter.setListener(new SaveCallback());
	}

	@Override
	public void initListener() {
		titleBar.setOnBackClickListener(this);
		// Reads editMode, which initView sets, so this must run after initView.
		if (!editMode) {
			dateView.setOnClickListener(this);
			remindView.setOnClickListener(this);
		} else {
			// An existing note opens read-only: no text selection menu, no keyboard, focus moved
			// to the parent and the bottom bar hidden.
			KeyboardUtils.getInstance().disableActionMode(contentEditor);
			if (KeyboardUtils.getInstance().isKeyboardActive(contentEditor)) {
                KeyboardUtils.getInstance().disableSoftInput(contentEditor, activityRef.get());
			}
			KeyboardUtils.getInstance().requestParentFocus(contentEditor);
			bottomBar.setVisibility(View.GONE);
		}
		if (editMode) {
			contentEditor.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Every event except an ACTION_UP on an editable editor is consumed, so the
					// read-only text cannot be focused; once enterEditMode has run, a tap shows
					// the keyboard and passes the event on.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (checkEditable()) {
							KeyboardUtils.showKeyboardInActivity(contentEditor, activityRef.get());
							return false;
						}
					}
					return true;
				}
			});
		}

		// 让底部栏始终位于软键盘上方
		contentEditor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				Rect r = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				int screenHeight = getWindow().getDecorView().getRootView().getHeight();
				// Keyboard height: the part of the root view below the visible frame. For example,
				// root 2340 px, visible bottom 1500 px and a 130 px nav bar give 840 − 130 = 710
				// px of margin.
				int finalHeight = screenHeight - r.bottom;
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

					if (DensityUtils.hasNavBar(ActNoteBook.this)) {
						finalHeight -= DensityUtils.getRealNavBarHeight(ActNoteBook.this);
					}
					// Clamped so a nav bar taller than the covered area cannot give a negative
					// margin.
					if (finalHeight < 0) {
						finalHeight = 0;
					}
				} else {
					if (DensityUtils.hasNavBar(ActNoteBook.this)) {
						finalHeight = finalHeight - DensityUtils.getNavBarHeight(ActNoteBook.this);
						if (finalHeight < 0) {
							finalHeight = 0;
						}
					}
				}
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = finalHeight;
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				// In edit mode the bar stays hidden until enterEditMode, so layouts before that
				// leave it alone. New params only when the margin changes: setting them lays out again.
				if (bottomBar.getVisibility() == View.VISIBLE
						&& ((ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams()).bottomMargin != finalHeight) {
					bottomBar.setLayoutParams(layoutParams);
				}
			}
		});
	}


	@Override
	public void initView() {
		customStatusBar = true;


		DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.page_bg), 1);
		titleBar = findView(R.id.title_bar);
		rootView = findView(R.id.root_view);
		titleBar.setVisiableLine(true);
		bottomBar = findView(R.id.ll_input_type);
		dateView = findView(R.id.tv_date);
		remindView = findView(R.id.tv_remind_time);
		contentEditor = findView(R.id.et_show_note);
		if (schedule != null) {
			//不是从缓存进入的
			if (!fromDraft) {
				// Only an existing note passed in the intent gets the read-only titles;
				// checkEditable compares the right text set here.
				editMode = true;
				titleBar.setTitleLeftText(2131821317);
				titleBar.setTitleRightText(2131821291);
			} else {
				editMode = false;
				titleBar.setTitleLeftText(2131821322);
				titleBar.setTitleRightText(2131821350);
			}
			// The title is skipped when it equals the description, so the same text is not shown
			// twice.
			if (!TextUtils.isEmpty(schedule.getTitle()) && !schedule.getTitle().equals(schedule.getDescription())) {
				contentEditor.setText(schedule.getTitle());
			}
			// A description holding a JSON object is not shown as note text.
			if (!TextUtils.isEmpty(schedule.getDescription()) && !JsonCheckUtils.isJsonObjectString(schedule.getDescription())) {
				contentEditor.append(schedule.getDescription());
			}
			refreshRemindText();
		} else {
			editMode = false;
			titleBar.setTitleLeftText(2131821322);
			titleBar.setTitleRightText(2131821350);
			Calendar calendar = (Calendar) getIntent().getSerializableExtra("time");
			Calendar date = Calendar.getInstance();
			if (calendar != null) {
				// Keeps the requested day but the current hour and minute, e.g. "time" on 5 March
				// at 09:00 opened at 14:20 gives 5 March 14:20.
				date.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
						date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
			}
			schedule = new ScheduleBean();
			setStartTime(date.getTime().getTime());
			InsertInfoWarning.show(this);
		}
		if (!TextUtils.isEmpty(schedule.getYMDHM_DOT())) {
			dateView.setText(schedule.getYMDHM_DOT());
		}
	}

	@Override
	public void initAd() {

	}

	@Override
	public void onBack() {
		//返回时保存数据
		saveNote(true);
	}

	@Override
	public void onClick(View v) {
		// Ignores a second tap that comes too soon, so a picker or permission check is not opened
		// twice.
		if (FastClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.tv_date:
				AppHelper.trackEvent("NewChronicle_time");
				showDatePicker();
				break;
			case R.id.tv_remind_time:
				showAlarmModeDialog();
				AppHelper.trackEvent("NewChronicle_mode");
				break;
			default:
				break;
		}
	}

	public final void showAlarmModeDialog() {
		CalendarPermissionHelper helper = new CalendarPermissionHelper(this);
		// The reminder dialog only opens after calendar permission is granted; a denial does
		// nothing.
		helper.setContentView(findView(2131297415));
		helper.setCallback(new CalendarPermissionHelper.Callback() {
			@Override
			public void onResult(boolean result) {
				if (result) {
					showRemindDialog();
				}
			}
		});
		helper.checkAndRequestPermission();
	}

	public final void setStartTime(long millis) {
		// Start and end are always set to the same instant, so a note has no duration.
		schedule.setDtstart(millis);
		schedule.setDtend(millis);
	}

	public final void refreshRemindText() {
		if (schedule.isHasAlarm()) {
			StringBuilder sb = new StringBuilder();
			//准点提醒
			if (schedule.getRemindTag() == 1) {
				sb.append(getString(R.string.note_remind_order));
				int minute = schedule.getRemindMinute();
				//还设置了提前提醒
				if (minute > 0) {
					sb.append(";");
				}
			}
			remindView.setText(buildRemindText(sb, schedule.getRemindTag() == 1));
		} else {
			remindView.setText(R.string.click_set);
		}
	}

	public final String buildRemindText(StringBuilder sb, boolean prepend) {
		if (sb == null) {
			return "";
		}
		int minutes = schedule.getRemindMinute();
		if (minutes > 0) {
			sb.append(getString(R.string.in_order_to_delay));
			if (!LocaleUtils.isChineseLocale()) {
				sb.append(" ");
			}
			TimeType timeType = TimeType.DAY;
			int day = TimeUnits.fromMinutes(minutes, timeType);
			if (day > 0) {
				sb.append(String.format(getString(R.string.format_day_day), day));
			}
			minutes -= TimeUnits.toMinutes(day, timeType);
			// timeType is reassigned inline so the subtraction two lines below converts hours, not
			// days.
			int hour = TimeUnits.fromMinutes(minutes, timeType = TimeType.HOUR);
			if (hour > 0) {
				if (day > 0) {
					sb.append("\u3001");
				}
				sb.append(String.format(getString(R.string.format_day_hour), hour));
			}
			minutes -= TimeUnits.toMinutes(hour, timeType);
			if (minutes > 0) {
				if (day > 0 || hour > 0) {
					sb.append("\u3001");
				}
				sb.append(String.format(getString(R.string.format_day_minute), minutes));
			}
		}
		return sb.toString();
	}

	public final void showDatePicker() {
		DatePickerBuilder picker = new DatePickerBuilder(this);
		picker.setTitle("");
		picker.setTitle(getString(R.string.mark_alarm_time));
		picker.setDateType(DateType.TYPE_MD12HM);
		// The initial date is set again from dtstart just before showing, once the listener is in
		// place.
		picker.setInitialDate(null);
		picker.setConfirmListener(new DateConfirmListener() {
			@Override
			public void onConfirm(Date date) {
				// Confirming moves both start and end, through setStartTime.
				dateView.setText(DateUtils.format(date, DateStyle.YYYY_MM_DD_HH_MM_DOT));
				setStartTime(date.getTime());
			}
		});
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(schedule.getDtstart());
		picker.setInitialDate(calendar.getTime());
		picker.show();
	}

	@SuppressLint("NewApi")
	public final void saveNote(boolean complete) {
		// A throttled call returns without finishing, so a rapid second back press does nothing.
		if (ClickThrottle.isFastClick()) {
			return;
		}
		String content = contentEditor.getText().toString().trim();
		//如果没有内容就不保存
		if (TextUtils.isEmpty(content) || !checkEditable()) {
			if (complete) {
				setResult(256);
				finish();
				return;
			}
			MyApplication.getInstance().showToast(R.string.note_no_remind);
			return;
		}
		AppHelper.trackEvent("Notesok");
		schedule.setTitle(content);

		com.valletix.calendar.module.data.ScheduleBean bean = new com.valletix.calendar.module.data.ScheduleBean();
		// Kept so onInserted can copy the id the insert assigns back into schedule.
		saved = bean;
		bean.setId(schedule.get_id());
		bean.setType(scheduleType);
		bean.setTitle(schedule.getTitle());
		bean.setStartMillis(schedule.getDtstart());
		bean.setEndMillis(schedule.getDtend());
		bean.setHasAlarm(schedule.isHasAlarm());
		if (schedule.isHasAlarm()) {
			//是否准点提醒
			bean.setOnTime(schedule.getRemindTag() == 1);
			// The advance reminder is added only for a positive minute count; the on-time flag
			// carries tag 1 separately.
			if (schedule.getRemindMinute() > 0) {
				bean.addMinutes(schedule.getRemindMinute());
			}
		}

		if (!editMode) {
			presenter.insertAsync(bean);
		} else {
			presenter.updateAsync(bean);
		}
	}

	@Override
	public void onRightTxtClick() {
		// First press on a read-only note unlocks it; once it is editable, the same button saves
		// without finishing on empty input.
		if (!checkEditable()) {
			AppHelper.trackEvent("notelist_modify");
			enterEditMode();
		} else {
			saveNote(false);
		}
	}

	@Override
	public void onTimeChanged(long l) {
	}

	@Override
	public void onRemindMinuteChanged(long minute) {
		// Uses the tag already stored when the minute arrives: 0 clears the alarm, 1 sets it, 2
		// sets it only for a nonzero minute, and any other tag leaves hasAlarm as it was.
		int tag = schedule.getRemindTag();
		switch (tag) {
			case 0:
				schedule.setHasAlarm(false);
				break;
			case 1:
				schedule.setHasAlarm(true);
				break;
			case 2:
				if (minute == 0) {
					schedule.setHasAlarm(false);
				} else {
					schedule.setHasAlarm(true);
				}
				break;
		}
		// The long is narrowed to int before storing.
		schedule.setRemindMinute(((int) minute));
		refreshRemindText();
	}

	public final void showRemindDialog() {
		final RemindPickerDialog dialog = new RemindPickerDialog(this);
		dialog.setCancelable(false);
		dialog.setPickerListener(null);
		dialog.setCallback(this);
		dialog.setStartMinute(schedule.getRemindMinute());
		// The dialog opens on the current tag and minute, and reports changes back through this
		// activity's Callback methods.
		dialog.setSelectedIndex(schedule.getRemindTag());
		dialog.show();
	}

	@Override
	public void onRemindTagChanged(int i) {
		schedule.setRemindTag(i);
	}

	@Override
	public String getPageName() {
		return getResources().getString(2131821330);
	}

	/**
	 * Turns a read-only existing note editable. Replacing the right title text is what makes
	 * checkEditable return true from now on, and the date and reminder handlers are attached only
	 * here for such notes.
	 */
	public final void enterEditMode() {
		bottomBar.setVisibility(View.VISIBLE);
		KeyboardUtils.getInstance().requestViewFocus(contentEditor);
		titleBar.setTitleLeftText("");
		titleBar.setTitleRightText(2131821350);
		titleBar.setVisiableLine(false);
		dateView.setOnClickListener(this);
		remindView.setOnClickListener(this);

		Rect r = new Rect();
		rootView.getGlobalVisibleRect(r);
		System.out.println("ActNoteBook:" + r.bottom);

		//延迟弹出键盘
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				KeyboardUtils.showKeyboardInActivity(contentEditor, activityRef.get());

				Rect r = new Rect();
				rootView.getGlobalVisibleRect(r);
				System.out.println("ActNoteBook:" + r.bottom);
			}
		}, 500);
	}

	/**
	 * 检测编辑状态
	 */
	public final boolean checkEditable() {
		// New notes and drafts are always editable. An existing note stays locked while the right
		// title text equals the string set in initView, and enterEditMode unlocks it by replacing
		// that text.
		return !editMode || TextUtils.isEmpty(titleBar.getTitleRightText()) || !titleBar.getTitleRightText().equals(getString(2131821291));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back is consumed and routed to saveNote(true), the same path as the title bar's
		// back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
