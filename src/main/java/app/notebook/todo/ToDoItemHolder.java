package app.notebook.todo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.adapter.bean.ToDoBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.view.SignKeyWordEditText;
import com.valletix.view.SignKeyWordTextView;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.Calendar;
import java.util.Date;

import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.list.DateUtil;
import app.device.DensityUtils;
import notebook.adapter.drag.EditableHolder;
import app.picker.dialog.DatePickerBuilder;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.schedule.TodoOrder;
import app.schedule.repository.TodoRepository;
import app.ui.util.KeyboardUtils;

/**
 * 单个待办项ViewHolder，负责标题编辑、时间设置等功能
 */
public class ToDoItemHolder extends EditableHolder<ToDoBean> {

    public LinearLayout contentLayout;
    public View popupAnchor;
    public RelativeLayout moreLayout;
    public RelativeLayout reminderLayout;
    public RelativeLayout deleteLayout;
    public TextView timeView;
    public SignKeyWordTextView titleView;
    public SignKeyWordEditText titleEdit;
    public ImageView checkIcon;
    /** 待办适配器 */
    public NotebookAdapter adapter;
    /** 上下文 */
    public Context context;
    public RelativeLayout itemLayout;
    /** Holder自身引用 */
    public EditableHolder holder = this;

    public ToDoItemHolder(View itemView, NotebookAdapter adapter) {
        super(itemView);
        this.adapter = adapter;


        context = itemView.getContext();
        itemLayout = itemView.findViewById(R.id.content_layout);
        checkIcon = itemView.findViewById(R.id.check_view);
        deleteLayout = itemView.findViewById(R.id.delete_btn);
        // Delete, more and reminder buttons start hidden; bind sets their visibility again on
        // every call because holders are reused for other rows.
        deleteLayout.setVisibility(View.GONE);
        contentLayout = itemView.findViewById(R.id.layout_content);
        titleView = itemView.findViewById(R.id.title_view);
        titleEdit = itemView.findViewById(R.id.title_edit);
        timeView = itemView.findViewById(R.id.time_view);
        moreLayout = itemView.findViewById(R.id.more_btn);
        moreLayout.setVisibility(View.GONE);
        reminderLayout = itemView.findViewById(R.id.reminder_btn);
        reminderLayout.setVisibility(View.GONE);
        // Read once here, so the adapter's header view must be set before holders are created; a
        // later setHeaderView call does not reach existing holders.
        popupAnchor = adapter.getHeaderView();

    }

    @Override
    public void bind(final ToDoBean item, int modeFlags) {
        // Holders are reused across modes, so each branch resets the visibility and listeners that
        // the other branch may have set.
        if (DateUtil.isSignBitSet(modeFlags)) {
            titleView.setVisibility(View.VISIBLE);
            titleEdit.setVisibility(View.GONE);
            itemLayout.setVisibility(View.VISIBLE);
            // checkType 1 shows the checked box; 0 and 2 both show the unchecked one.
            checkIcon.setImageResource(item.checkType == 1 ? R.drawable.ic_check_box : R.drawable.ic_uncheck);

            // In this mode only unfinished rows show the more button, whose touch starts a drag.
            if (item.isFinished()) {
                moreLayout.setVisibility(View.GONE);
                reminderLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                reminderLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
            }
            // Both the check area and the content report a tap to the adapter's
            // onItemClickListener with itemView and the current check mode; FastClickUtil drops a
            // repeated tap.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (adapter.onItemClickListener != null) {
                        adapter.onItemClickListener.onItemClick(ToDoItemHolder.this.itemView, adapter.isCheckMode());
                    }
                }

            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (adapter.onItemClickListener != null) {
                        adapter.onItemClickListener.onItemClick(ToDoItemHolder.this.itemView, adapter.isCheckMode());
                    }
                }
            });
            // Clears the long-click handler that the other branch installs.
            contentLayout.setOnLongClickListener(null);

        } else {
            moreLayout.setVisibility(View.GONE);
            if (item.isFinished()) {
                checkIcon.setImageResource(R.drawable.ic_finished);
                reminderLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);

                itemLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                titleEdit.setVisibility(View.GONE);
                // Finished rows never enter edit mode and ignore content taps; clearFocus drops
                // any focus a reused holder still holds from editing.
                titleEdit.clearFocus();
                contentLayout.setOnClickListener(null);
            } else {
                checkIcon.setImageResource(R.drawable.ic_uncheck);

                // editingId is static and shared by all adapters. In edit mode the check area is
                // hidden, so a tap cannot toggle the item while its title is open.
                if (NotebookAdapter.editingId == item.externalId) {
                    reminderLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    itemLayout.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    titleEdit.setVisibility(View.VISIBLE);
                    titleEdit.showKeyboard();
                } else {
                    reminderLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    itemLayout.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    titleEdit.setVisibility(View.GONE);
                    titleEdit.clearFocus();
                }

                // Taps on an unfinished row's content go to itemClickListener with the adapter
                // position and this item.
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (FastClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (adapter.itemClickListener != null) {
                            adapter.itemClickListener.onItemClick(getAdapterPosition(), item);
                        }
                    }
                });

                titleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Send, done and next actions, or an Enter key-down, end editing.
                        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                                || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                                && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                            // Empty text keeps the old title and saves nothing, and the keyboard
                            // is hidden either way; a non-empty title is also written into item
                            // before saving.
                            if (!TextUtils.isEmpty(titleEdit.getText().toString())) {
                                item.title = titleEdit.getText().toString();
                                saveAsSchedule(item);
                            }
                            KeyboardUtils.getInstance().hideKeyboard(titleView);
                        }
                        // Returning false lets the editor's default action handling still run.
                        return false;
                    }
                });

            }
            moreLayout.setVisibility(View.GONE);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // toggleFinished only writes to the repository; the row shown here is not
                    // changed.
                    toggleFinished(item);
                }
            });

            contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (adapter.onItemLongClickListener != null) {
                        adapter.onItemLongClickListener.onItemLongClick(itemView, adapter.isCheckMode());
                    }
                    // Returns true even without a listener, so the long press is always consumed.
                    return true;
                }
            });

        }


        titleView.setText(item.title);
        titleEdit.setText(item.title);
        // Both views mark NotebookAdapter.signKeyword, a static value shared by all adapters.
        titleView.setSignText(NotebookAdapter.signKeyword);
        titleEdit.setSignText(NotebookAdapter.signKeyword);

        // With an alarm, the formatted start time is shown and the bottom padding drops to 0.
        // Without an alarm, the time view is gone and all four sides get 16dp.
        if (item.hasAlarm) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateUtils.formatDateTime(item.startTime));
            contentLayout.setPadding(DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F), 0);
        } else {
            timeView.setVisibility(View.GONE);
            contentLayout.setPadding(DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(16.0F));
        }

        if (item.isFinished()) {
            titleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            timeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.black_333333));
            // An unfinished item whose endTime is at or before the current time gets the orangered
            // time color. For example, an end one minute in the past is orangered, and one minute
            // ahead is gray.
            if (item.endTime > System.currentTimeMillis()) {
                timeView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            } else {
                timeView.setTextColor(context.getResources().getColor(R.color.orangered));
            }
        }

        deleteLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        TodoOrder.getInstance(context).moveToFront(item.externalId);
                        adapter.moveItemToGroupStart(holder);
                        break;
                }
                return true;
            }
        });

        reminderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN opens the time dialog; later events of the same gesture are
                        // consumed and ignored.
                        showTimeDialog(view, item);
                        break;
                }
                return true;
            }
        });

        moreLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        adapter.startDrag(holder);
                        // lastTouchedId is static, so this write is seen by every adapter.
                        adapter.lastTouchedId = item.externalId;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 显示时间选择对话框
     *
     * @param view 触发按钮View
     */
    public final void showTimeDialog(View view, ToDoBean toDoBean) {

        Context cxt = view.getContext();
        // Only an Activity context can host the permission helper; with any other context this
        // call does nothing.
        if (cxt instanceof Activity) {
            CalendarPermissionHelper permissionHelper = new CalendarPermissionHelper((Activity) cxt);
            permissionHelper.setContentView(popupAnchor);
            permissionHelper.setCallback(new CalendarPermissionHelper.Callback() {
                @Override
                public void onResult(boolean granted) {
                    // A denied request leaves the item unchanged.
                    if (granted) {
                        showDateTimePicker(toDoBean, DateType.TYPE_YMD12HM);
                    }
                }
            });
            permissionHelper.checkAndRequestPermission();
        }
    }


    public final void showDateTimePicker(ToDoBean toDoBean, DateType type) {
        DatePickerBuilder builder = new DatePickerBuilder(context);
        builder.setTitle("");
        builder.setConfirmText(context.getString(R.string.ok));
        builder.setDateType(type);
        builder.setOnSubmitListener(null);
        // Confirming passes the chosen time in milliseconds to saveWithTime.
        builder.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                saveWithTime(toDoBean, date.getTime());
            }
        });

        // The picker opens at startTime when the item has an alarm, and at the current time
        // otherwise.
        Calendar calendar = Calendar.getInstance();
        if (toDoBean.hasAlarm) {
            calendar.setTimeInMillis(toDoBean.startTime);
        }

        builder.setInitialDate(calendar.getTime());

        builder.show();
    }

    /**
     * 保存待办项到数据库
     *
     * @param toDoBean 待办项实体
     */
    public final void saveAsSchedule(ToDoBean toDoBean) {
        // Copies only the fields listed here, carrying the title set by the editor action, and
        // marks the bean on time when it has an alarm.
        ScheduleBean bean = new ScheduleBean();
        bean.setId(toDoBean.externalId);
        bean.setStartMillis(toDoBean.startTime);
        bean.setEndMillis(toDoBean.endTime);
        bean.setHasAlarm(toDoBean.hasAlarm);
        bean.setTitle(toDoBean.title);
        bean.setType(toDoBean.type);
        bean.setDate(toDoBean.date);
        if (bean.isHasAlarm()) {
            bean.setOnTime(true);
        }
        adapter.scheduleRepo.updateAsync(bean);
    }

    public final void saveWithTime(ToDoBean toDoBean, long mills) {
        ScheduleBean bean = new ScheduleBean();
        bean.setId(toDoBean.externalId);
        // A non-zero time sets start and end to that same value and turns the alarm on, so a
        // picked time t gives start = end = t; 0 keeps the item's current times and alarm flag.
        if (mills != 0) {
            bean.setStartMillis(mills);
            bean.setEndMillis(mills);
            bean.setHasAlarm(true);
            bean.setOnTime(true);
        } else {
            bean.setStartMillis(toDoBean.startTime);
            bean.setEndMillis(toDoBean.endTime);
            bean.setHasAlarm(toDoBean.hasAlarm);
        }
        bean.setTitle(toDoBean.title);
        bean.setType(toDoBean.type);
        bean.setDate(toDoBean.date);
        adapter.scheduleRepo.updateAsync(bean);
    }

    public final void toggleFinished(ToDoBean toDoBean) {
        ScheduleBean bean = new ScheduleBean();
        bean.setId(toDoBean.externalId);
        bean.setStartMillis(toDoBean.startTime);
        bean.setEndMillis(toDoBean.endTime);
        bean.setHasAlarm(toDoBean.hasAlarm);
        bean.setTitle(toDoBean.title);
        bean.setType(toDoBean.type);
        bean.setDate(toDoBean.date);
        if (bean.isHasAlarm()) {
            bean.setOnTime(true);
        }
        // The flag passed is the opposite of the current finished state: a finished item gets
        // false and an unfinished one gets true.
        if (toDoBean.isFinished()) {
            TodoRepository.setActive(bean, false);
        } else {
            TodoRepository.setActive(bean, true);
        }
        adapter.scheduleRepo.updateAsync(bean);
    }
}
