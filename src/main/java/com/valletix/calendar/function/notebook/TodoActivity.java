package com.valletix.calendar.function.notebook;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;
import com.valletix.calendar.function.notebook.adapter.bean.ToDoBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.frame.KActivity;
import com.valletix.view.SignKeyWordEditText;
import com.valletix.view.SignKeyWordTextView;
import com.valletix.widget.datepicker.bean.DateType;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.calendar.core.AppTimeUtil;
import app.broadcast.KeyboardHeightObserver;
import app.ads.config.AppHelper;
import app.ui.dialog.MessageDialog;
import app.schedule.TodoOrder;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.TodoRepository;
import app.dialog.remind.InsertInfoWarning;
import notebook.adapter.drag.EditableAdapter;
import notebook.adapter.drag.EditableHolder;
import app.notebook.todo.NotebookAdapter;
import app.calendar.CalendarPermissionHelper;
import app.ui.util.KeyboardUtils;
import app.picker.dialog.DatePickerBuilder;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import app.dialog.LockScreenDialog;
import app.dialog.TwoButtonDialog;
import app.weather.util.PrefsHelper;
import app.device.DisplayUtils;
import app.device.DensityUtils;
import lib.util.common.GsonUtils;

import app.device.LiveEventBus;
/**
 * 待办列表主界面
 */
public class TodoActivity extends KActivity implements BaseTitleBar.BackClickListener, BaseTitleBar.RightImgClickListener, BaseTitleBar.RightImgTwoClickListener, View.OnClickListener,TextView.OnEditorActionListener{


    /**
     * Set in initView; onQueried returns early while it is still null, so results arriving before
     * the views exist are ignored.
     */
    private Activity activity;
    private BaseTitleBar titleBar;

    //搜索
    private LinearLayout searchBar;
    private EditText searchInput;
    private TextView searchCancelView;
    private RelativeLayout clearButton;
    //顶部区域
    private View headerView;
    private LinearLayout addButton;
    private SignKeyWordEditText todoEditor;
    private SignKeyWordTextView todoTextView;
    private RelativeLayout dateSelectorLayout;
    private View editActionBar;
    private TextView cancelSelectionButton;
    private TextView selectAllButton;
    private TextView deleteButton;
    private TextView completedToggle;
    //列表
    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    //数据
    private NotebookAdapter todoAdapter;
    private TodoRepository todoController;
    /**
     * Last non-empty query result; the show-completed toggle re-sorts this list without a new
     * query, and an empty result clears it in place.
     */
    List<ScheduleBean> scheduleList;

    private int listState; //0 未配置状态  1 所有不可编辑 2 存在可编辑项目
    private int expandedHeight; //弹出键盘的高度
    private long selectedTimeMillis;  //选择的日期的时间 默认配置为当前时间

    /**
     * Title and start time restored from preferences, or null when no text is pending; saveDraft
     * and onInserted keep it in step with the stored JSON.
     */
    private ScheduleBean draftBean;  //草稿JSON
    /**
     * Passed to the adapter as its sort flag; reset to false after every insert.
     */
    private boolean showCompleted = false; //显示已完成
    /**
     * True between onKeyboardShown and onKeyboardHidden; it decides the header spacer height and
     * whether header taps or picker closes reopen the keyboard.
     */
    private boolean headerExpanded; //顶部区域展开状态
    /**
     * When true, the next keyboard-hidden callback calls addSchedule; any touch on the list, a tap
     * on the date selector or an editor action clears it first.
     */
    private boolean dateSelectionPending; //键盘弹出=>收起后  判定选择器是否弹出
    /**
     * Holds the target position of the current drag, one below the adapter position, and is -1
     * when no move happened since the last ACTION_UP.
     */
    private int draggedPosition = -1;     //触摸事件   拖拽事件

    @Override
    public void onRightImgTwoClick() {
        final LockScreenDialog dialog = new LockScreenDialog(this);
        dialog.setClickListeners(new TwoButtonDialog.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
            }
        }, new TwoButtonDialog.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
            }
        });
        dialog.show();
    }

    /**
     * The picker opens only when the permission callback reports true; a refusal leaves the entry
     * editor as it is.
     */
    private void showTimeSelector(){
        CalendarPermissionHelper mHelper = new CalendarPermissionHelper(this);
        mHelper.setContentView(findView(R.id.constraintLayout3));
        mHelper.setCallback(new CalendarPermissionHelper.Callback() {
            @Override
            public void onResult(boolean hasPerm) {
                if (hasPerm) {
                    showDatePicker(DateType.TYPE_YMD12HM);
                }
            }
        });
        mHelper.checkAndRequestPermission();
    }


    /**
     * Enters search mode by setting flatList directly instead of through setSearchState, so any
     * text already in searchInput stays, and the row editor and entry editor are closed so only
     * the search field has the keyboard.
     */
    @Override
    public void onRightImgClick() {
        AppHelper.trackEvent("Upcoming_SearchBar");
        searchBar.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        NotebookAdapter.flatList = true;
        focusAndShowKeyboard(searchInput);
        NotebookAdapter.editingId = 0;
        todoAdapter.notifyDataSetChanged();
        setEditorVisible(false);
    }

    /**
     * In search mode the back action reloads the full list and leaves search instead of closing
     * the screen.
     */
    @Override
    public void onBack() {
        if (NotebookAdapter.flatList == true){
            reloadSchedules();
            setSearchState(false);
        }else{
            finish();
        }
    }

    /**
     * 按键Back
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open row editor is closed before onBack runs, so one back press both drops the row
        // editor and leaves search or finishes.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (NotebookAdapter.editingId != 0) {
                    NotebookAdapter.editingId = 0;
                    todoAdapter.notifyDataSetChanged();
                }
                onBack();
                break;
        }
        return false;
    }

    /**
     * 动作处理
     * @param textView
     * @param i
     * @param keyEvent
     * @return
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The editor's done, send and next actions are all treated as submit. For the entry
        // editor, dateSelectionPending is cleared before addSchedule because
        // setEditorVisible(false) hides the keyboard, and a still-set flag would make
        // onKeyboardHidden insert the same text a second time.
        if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT){
            if (textView.getId() == R.id.todoEditor) {
                dateSelectionPending = false;
                addSchedule();
            }
            setEditorVisible(false);
            return true;
        }
        // Covers a hardware Enter press; only ACTION_DOWN submits, so the key's up event does not
        // add the entry again.
        if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN){
            if (textView.getId() == R.id.todoEditor) {
                dateSelectionPending = false;
                addSchedule();
            }
            setEditorVisible(false);
            return true;
        }
        // Every other action is also reported as handled.
        return true;
    }

    /**
     * 添加事件
     */
    private void addSchedule() {
        // A title that is empty after trimming inserts nothing. The editor and the draft are
        // cleared later, in onInserted, once the repository confirms the insert.
        String title = todoEditor.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            ScheduleBean scheduleBean = createScheduleBean(title);
            todoController.insertAsync(scheduleBean);
        }
    }

    /**
     * 输入框设置主页面的显示
     * @param visible
     */
    private void setEditorVisible(final boolean visible) {
        if (visible) {
            InsertInfoWarning.show(this);
        }
        if (visible) {
            todoTextView.setVisibility(View.GONE);
            todoEditor.setVisibility(View.VISIBLE);
            dateSelectorLayout.setVisibility(View.VISIBLE);
            if (draftBean != null){
                todoEditor.setText(draftBean.getTitle());
                selectedTimeMillis = draftBean.getStartMillis();
            }else {
                todoEditor.setText("");
                selectedTimeMillis = 0;
            }
            // Both keyboard calls are made; the second goes through KeyboardUtils with the
            // activity.
            todoEditor.showKeyboard();
            KeyboardUtils.showKeyboardInActivity(todoEditor, this);
        } else {
            todoTextView.setVisibility(View.VISIBLE);
            todoEditor.setVisibility(View.GONE);
            if (draftBean != null){
                todoEditor.setText(draftBean.getTitle());
                todoTextView.setText(draftBean.getTitle());
            }else{
                todoEditor.setText("");
            }
            todoEditor.hideKeyboard();
            KeyboardUtils.getInstance().hideKeyboard(todoEditor);
            dateSelectorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        // All taps within the fast-double-click window are dropped before any branch runs.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Leaves search and any row editor first, so the adapter redraws without them before
            // the entry editor takes focus.
            case R.id.addButton:
                setSearchState(false);
                NotebookAdapter.editingId = 0;
                todoAdapter.notifyDataSetChanged();
                setEditorVisible(true);
                break;
            case R.id.dateSelectorLayout:
                // Cleared so the keyboard-hidden callback does not commit the entry while the user
                // is choosing a time.
                if (dateSelectionPending) {
                    dateSelectionPending = false;
                }
                showTimeSelector();
                break;
            case R.id.clearButton:   //搜索框 摧毁按键
                // Emptying the field fires searchTextWatcher, which runs a query with an empty
                // string and hides this button again.
                searchInput.setText("");
                break;
            case R.id.searchCancelTextView:    // X 恢复按键
                reloadSchedules();
                setSearchState(false);
                break;
            // Only the sort flag changes and the cached scheduleList is handed back to the
            // adapter; no repository query runs.
            case R.id.showCompleted:
                showCompleted = !showCompleted;
                if (showCompleted){
                    completedToggle.setText(getString(R.string.Hide_Completed));
                    AppHelper.trackEvent("Upcoming_ShowCompleted");
                }else{
                    completedToggle.setText(getString(R.string.Show_Completed));
                    AppHelper.trackEvent("Upcoming_HideCompleted");
                }
                todoAdapter.setSortDone(showCompleted);
                todoAdapter.setScheduleData(scheduleList);
                break;
            default:
        }
    }

    /**
     * The result arrives asynchronously in ScheduleCallback.onQueried. It does nothing until
     * initView has created the repository.
     */
    public void reloadSchedules(){
        if (todoController != null) {
            todoController.queryRangeAsync(0,0);
        }
    }

    /**
     * Type 3 is the only type onQueried handles. With no time chosen (selectedTimeMillis 0), start
     * and end are both set to now and the alarm is off. With a chosen time T, start and end are
     * both T and the alarm is on.
     */
    private ScheduleBean createScheduleBean(String title) {
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setType(3);
        scheduleBean.setTitle(title);
        if (selectedTimeMillis == 0) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            scheduleBean.setHasAlarm(false);
            scheduleBean.setStartMillis(currentTime);
            scheduleBean.setEndMillis(currentTime);
        } else {
            scheduleBean.setHasAlarm(true);
            scheduleBean.setOnTime(true);;
            scheduleBean.setStartMillis(selectedTimeMillis);
            scheduleBean.setEndMillis(selectedTimeMillis);
        }
        return scheduleBean;
    }


    /**
     * 焦点并显示键盘
     * @param view
     */
    public void focusAndShowKeyboard(final EditText view) {
        // Focus is requested at once, but the keyboard is shown 300 ms later on a new main-thread
        // Handler.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showKeyboardInActivity(view, TodoActivity.this);
            }
        }, 300);
    }

    /**
     * 移动列表到指定位置
     * @param adapterPos
     */
    private void scrollToItem(int adapterPos){
        // Stopping any fling first keeps the visible positions read below from changing during the
        // jump.
        recyclerView.stopScroll();
        // first is two past the first visible row. A target at or above it, or past the last
        // visible row, jumps with scrollToPosition. A target in between is scrolled so its top
        // reaches the list top. Example: first visible 3, last 10, target 7 gives first 5, child
        // index 4, scrolled by that child's top.
        int first = layoutManager.findFirstVisibleItemPosition()+2;
        int last = layoutManager.findLastVisibleItemPosition();
        if (adapterPos <= first) {
            recyclerView.scrollToPosition(adapterPos);
        } else if (adapterPos <= last) {
            // The child index is relative to the first attached child: subtracting first and
            // adding 2 turns the adapter position back into a visible-row offset.
            int top = recyclerView.getChildAt(adapterPos - first + 2).getTop();
            recyclerView.scrollBy(0,top);
        } else {
            recyclerView.scrollToPosition(adapterPos);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo5;
    }

    @Override
    protected String getPageName() {
        return "待办";
    }

    @Override
    protected void initData() {
        String save = PrefsHelper.getString(BaseApplication.getAppContext(),"TODO_SAVE","");
        if (!TextUtils.isEmpty(save)) {
            draftBean = GsonUtils.fromJson(save, ScheduleBean.class);
            // A draft saved without a chosen time holds 0, which leaves selectedTimeMillis at 0,
            // so the entry is created at the current time.
            if (draftBean.getStartMillis() != 0) {
                selectedTimeMillis = draftBean.getStartMillis();
            }
        }
    }

    @Override
    public void initView() {
        customStatusBar = true;
        // Sets customStatusBar before colouring the status bar with the theme colour.
        DisplayUtils.setStatusBarColor(this,getResources().getColor(R.color.main_theme_color),1);
        activity = this;

        titleBar = findView(R.id.my_title_bar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(getString(R.string.Upcoming_Tasks));
        titleBar.setTitleLeftSize(20);
        titleBar.setVisibleRgihtTwoImg(View.GONE);
        titleBar.setRightTwoImage(R.drawable.brightness_48);
        titleBar.setVisibleRgihtImg(View.VISIBLE);
        titleBar.setRightImage(R.drawable.search);

        searchBar = findView(R.id.searchBar);
        searchInput = findView(R.id.searchInput);
        clearButton = findView(R.id.clearButton);
        searchCancelView = findView(R.id.searchCancelTextView);
        addButton = findView(R.id.addButton);
        todoEditor = findView(R.id.todoEditor);
        todoTextView = findView(R.id.todoTextView);
        dateSelectorLayout = findView(R.id.dateSelectorLayout);
        setSearchState(false);
        setEditorVisible(false);

        recyclerView = findView(R.id.recyclerView);
        editActionBar = findView(R.id.rl_top);
        cancelSelectionButton = findView(R.id.btn_cancel);
        selectAllButton = findView(R.id.btn_select_all);
        deleteButton = findView(R.id.btn_delete);
        editActionBar.setVisibility(View.GONE);
        // The adapter gets the same repository the activity uses, so row actions inside the
        // adapter report to the same ScheduleCallback.
        todoAdapter = new NotebookAdapter();
        todoController = new TodoRepository(activity);
        todoAdapter.setScheduleRepo(todoController);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(todoAdapter);
        recyclerView.setNoMore(false);
        completedToggle = findView(R.id.showCompleted);
        headerView = findView(R.id.headerView);
        // listState is still 0 here, so updateHeaderLayout leaves the toggle's visibility
        // unchanged until the first query sets the state.
        showCompleted = false;
        updateHeaderLayout();
        todoAdapter.setHeaderView(findView(R.id.constraintLayout3));
    }



    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(this);
        titleBar.setOnClickRightImgListener(this);
        titleBar.setOnClickRightImgTwoListener(this);
        clearButton.setOnClickListener(this);
        searchCancelView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        dateSelectorLayout.setOnClickListener(this);
        completedToggle.setOnClickListener(this);

        //激活完成日期回调
        todoEditor.setOnEditorActionListener(this);

        // Every text change, including those made by setText, rewrites or removes the stored
        // draft.
        todoEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                saveDraft();
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        //搜索回调
        searchInput.setOnEditorActionListener(this);
        // searchInput shares onEditorAction with the entry editor; for it the action only closes
        // the entry editor.
        searchInput.addTextChangedListener(searchTextWatcher);


        todoAdapter.setOnItemClickListener(new EditableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, boolean edit) {
                // Outside check mode a tap only refreshes the delete button.
                if (edit) {
                    EditableHolder holder = (EditableHolder) v.getTag();
                    int parentPos = todoAdapter.getPosition(holder);
                    EditableGroupBean data = todoAdapter.items.get(parentPos);
                    // Flips the group between 0 (unchecked) and 1 (checked); other checkType
                    // values are left as they are.
                    switch (data.checkType) {
                        case 0:
                            data.checkType = 1;
                            break;
                        case 1:
                            data.checkType = 0;
                            break;
                        default:
                    }
                    // The per-group checked count moves by one toward the new state. Example: a
                    // group going from 0 to 1 with a count of 2 becomes 3.
                    int pick = data.checkType == 1 ? 1 : -1;
                    int before = todoAdapter.checkedCounts.get(data.id);
                    todoAdapter.checkedCounts.put(data.id, before + pick);
                    // The holder's adapter position minus one is turned into the group's head row.
                    // The group header row and its child rows are then redrawn.
                    int parent = holder.getAdapterPosition()-1;
                    parent = todoAdapter.findHeadPosition(parent);
                    int child = todoAdapter.getGroupSize(parentPos);
                    todoAdapter.notifyItemRangeChanged(parent+1, child+1);
                }
                updateDeleteButton(todoAdapter);
            }
        });
        todoAdapter.setItemClickListener(new NotebookAdapter.OnToDoClickListener() {
            @Override
            public void onItemClick(int position ,  ToDoBean noteItem) {
                // multiSelect stops the keyboard-hidden callback from clearing the edit target
                // while the keyboard switches to the tapped row; onKeyboardShown resets it.
                NotebookAdapter.multiSelect = true;
                // Tapping the row already being edited closes it. Any other row becomes the edit
                // target, and its position plus one is kept for scrollToItem when the keyboard
                // shows.
                if (NotebookAdapter.editingId != noteItem.externalId){
                    NotebookAdapter.editingId = noteItem.externalId;
                    NotebookAdapter.pendingPosition = position + 1;
                }else{
                    NotebookAdapter.editingId = 0;
                    NotebookAdapter.pendingPosition = -1;
                }
                todoAdapter.notifyDataSetChanged();
            }
        });
        todoAdapter.setOnItemLongClickListener(new EditableAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, boolean check) {
                // check is true when the adapter is already in check mode, and a long press then
                // leaves it. Otherwise the pressed group is marked checked and check mode starts;
                // position -2 means no group, so nothing is marked.
                if (check) {
                    todoAdapter.setCheckMode(false);
                    todoAdapter.notifyDataSetChanged();
                } else {
                    EditableHolder holder = (EditableHolder) v.getTag();
                    int parentPos = todoAdapter.getPosition(holder);
                    if (parentPos != -2) {
                        EditableGroupBean data = todoAdapter.items.get(parentPos);
                        data.checkType = 1;
                        int before = todoAdapter.checkedCounts.get(data.id);
                        todoAdapter.checkedCounts.put(data.id, before + 1);
                    }
                    // After the position is read: its redraw leaves the holder without one.
                    todoAdapter.setCheckMode(true);
                    todoAdapter.notifyDataSetChanged();
                }

                if (NotebookAdapter.editingId != 0){
                    NotebookAdapter.editingId = 0;
                }

                // The selection bar and the completed toggle are shown one at a time: the bar
                // while checking, the toggle afterwards.
                if (!check) {
                    editActionBar.setVisibility(View.VISIBLE);
                    completedToggle.setVisibility(View.GONE);
                    updateDeleteButton(todoAdapter);
                }else{
                    editActionBar.setVisibility(View.GONE);
                    updateCompletedToggle();
                }
            }
        });

        //头部区域 点击事件
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                //顶部区域的触摸
                if (!headerExpanded){
                    dateSelectionPending = true;
                    setSearchState(false);
                    setEditorVisible(true);
                }
            }
        };

        recyclerView.setPullRefreshEnabled(false); //关闭下拉刷新功能
        // All repository results come back through this one callback object, so it must be set
        // before the first reloadSchedules at the end of this method.
        todoController.setListener(new ScheduleCallback());

        View.OnClickListener itemsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_select_all:
                        // Checks every group and refreshes the delete button.
                        todoAdapter.setAllGroupsChecked(true);
                        updateDeleteButton(todoAdapter);
                        break;
                    case R.id.btn_cancel:
                        // Check mode is left before all groups are unchecked.
                        todoAdapter.setCheckMode(false);
                        todoAdapter.setAllGroupsChecked(false);
                        editActionBar.setVisibility(View.GONE);
                        updateCompletedToggle();
                        break;
                    case R.id.btn_delete:
                        // Deletion happens only from the dialog.
                        showDeleteDialog();
                        break;
                }
            }
        };

        cancelSelectionButton.setOnClickListener(itemsClickListener);
        selectAllButton.setOnClickListener(itemsClickListener);
        deleteButton.setOnClickListener(itemsClickListener);

        todoAdapter.setClickListener(clickListener);
        todoAdapter.setOnMoveListener(new EditableAdapter.OnMoveListener() {
            @Override
            public void onMove(int fromPosition, int toPosition) {
                // Stored one below the adapter position and read on the next ACTION_UP, which
                // resets it to -1.
                draggedPosition = toPosition-1;
            }
        });
        // Returning false lets the RecyclerView still scroll and drag; this listener only watches
        // the gestures.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the list disarms the commit-on-keyboard-hide.
                if(dateSelectionPending){
                    dateSelectionPending = false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //松开回弹
                    final TodoOrder mOrder = TodoOrder.getInstance(TodoActivity.this);
                    // On release, the last touched item is moved to the drag target. A successful
                    // move notifies other screens with the value 3. The target is then reset
                    // whether or not the move worked.
                    if (mOrder.moveTo(NotebookAdapter.lastTouchedId, draggedPosition)){
                        LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(3);
                    }
                    draggedPosition = -1;
                }
                return false;
            }
        });

        KeyboardHeightObserver.attach(this, new KeyboardHeightObserver.KeyboardListener() {
            //键盘隐藏
            @Override
            public void onKeyboardHidden(int height) {
                headerExpanded = false;
                // While a row tap is switching the keyboard, the edit target is kept and the
                // header spacer is left as it is.
                if (!NotebookAdapter.multiSelect){
                    NotebookAdapter.editingId = 0;
                    todoAdapter.notifyDataSetChanged();
                    updateHeaderLayout();
                }
                // The flag is set by tapping the header, or by the keyboard opening for the entry
                // editor while the adapter holds one item. Dismissing the keyboard then commits the
                // typed entry as a new schedule and closes the editor.
                if (dateSelectionPending) {
                    dateSelectionPending = false;
                    addSchedule();
                    setEditorVisible(false);
                }
            }
            //键盘显示
            @Override
            public void onKeyboardShown(int height) {
                headerExpanded = true;
                // The keyboard height becomes the header spacer height in updateHeaderLayout.
                expandedHeight = height;
                // With a single item in the adapter and the entry editor focused, hiding the
                // keyboard will commit the entry.
                if (todoAdapter.getItemCount() == 1 && todoEditor.hasFocus()){
                    dateSelectionPending = true;
                }
                // Scrolls the row chosen by the last item tap into view above the keyboard;
                // pendingPosition is -1 after an edit was closed.
                scrollToItem(NotebookAdapter.pendingPosition);
                NotebookAdapter.multiSelect = false;
                updateHeaderLayout();
            }
        });
        reloadSchedules();
    }

    @Override
    protected void initAd() {
        // ignore
    }

    /**
     * Each change runs a tag query, and its result replaces the list through onQueried. The same
     * text is shared with the adapter through signKeyword.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String condition = searchInput.getText().toString();
            applySearchFilter(condition);
            NotebookAdapter.signKeyword = condition;
            // The clear button shows only while the field has text.
            if (!TextUtils.isEmpty(condition)){
                clearButton.setVisibility(View.VISIBLE);
            }else{
                clearButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * An empty string is also sent as a query, as happens whenever the field is cleared.
     */
    public void applySearchFilter(String kewWords){
        todoController.queryByTagAsync(kewWords);
    }


    /**
     * Clearing searchInput runs searchTextWatcher, which issues a tag query and sets signKeyword
     * from the empty field; the else branch then clears signKeyword again.
     */
    private void setSearchState(boolean isSearch){
        NotebookAdapter.flatList = isSearch;
        searchInput.setText("");
        if (isSearch){
            searchBar.setVisibility(View.VISIBLE);
        }else{
            searchBar.setVisibility(View.GONE);
            NotebookAdapter.signKeyword = "";
        }
    }

    private void updateListState(List<ScheduleBean> list){
        // listState becomes 1 when every completed item was edited today, so the list already
        // shows it, including when there are none; this hides the toggle. Otherwise it becomes 2.
        // Example: 5 completed with 2 edited today gives 3, so state 2.
        int expiredCount = 0;
        int completedCount = 0;
        for (int i = 0; i <list.size(); i++) {
            ScheduleBean bean = list.get(i);
            if (bean.getStatus() == 1){
                // A completed item counts as edited today when its edit time is at or after the
                // start of today from AppTimeUtil.
                if(bean.getEditMillis() >= AppTimeUtil.getTodayStart()) {
                    expiredCount = expiredCount + 1;
                }
                completedCount = completedCount + 1;
            }
        }
        if ((completedCount - expiredCount) == 0){
            listState = 1;
        }else{
            listState = 2;
        }
        updateCompletedToggle();
    }



    /**
     * The picker always starts at the current moment, not at an earlier chosen time.
     */
    private void showDatePicker(DateType type) {
        DatePickerBuilder builder = new DatePickerBuilder(this);
        builder.setTitle("");
        builder.setCancelText(getString(R.string.cal_delete_cancel));
        builder.setDateType(type);
        builder.setOnSubmitListener(null);
        builder.setOnSubmitListener(new DateSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Submit and confirm both reopen the keyboard after 300 ms when it is closed, with
                // the caret at the end of the text; only confirm changes the time.
                if (!headerExpanded) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            KeyboardUtils.showKeyboardInActivity(todoEditor,TodoActivity.this);
                            todoEditor.setSelection(todoEditor.getText().toString().length());
                        }
                    }, 300);
                }
            }
        });
        builder.setConfirmListener(new DateConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                // The chosen time is stored and saved into the draft at once, so it survives a
                // restart before the entry is added.
                selectedTimeMillis = date.getTime();
                saveDraft();
                if (!headerExpanded) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            KeyboardUtils.showKeyboardInActivity(todoEditor,TodoActivity.this);
                            todoEditor.setSelection(todoEditor.getText().toString().length());
                        }
                    }, 300);
                }
            }
        });
        builder.setInitialDate(Calendar.getInstance().getTime());
        builder.show();
    }

    private void updateDeleteButton(EditableAdapter adapter) {
        // With no checked items, the button reads the plain label, is half transparent and ignores
        // taps. Example: 3 checked items give the label with "(3)", full opacity and a clickable
        // button.
        int count = adapter.getCheckedCount();
        if (count <= 0) {
            deleteButton.setText(String.format(Locale.CHINA, "删除", count));
            deleteButton.setAlpha(0.5f);
            deleteButton.setClickable(false);
        } else {
            deleteButton.setText(String.format(Locale.CHINA, "删除(%d)", count));
            deleteButton.setAlpha(1f);
            deleteButton.setClickable(true);
        }
    }

    private void showDeleteDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.showRes(R.string.TODO_Delete_Upcoming_Title,R.string.cal_delete_cancel,R.string.cal_delete_sure);
        dialog.setNegativeListener(new MessageDialog.NegativeListener() {
            @Override
            public void onClick() {
                // Removal runs from the dialog's negative listener. The checked ids are read
                // before check mode ends, and the list reloads once onDeleted fires.
                List<Long> selectedIds = todoAdapter.getCheckedIds();
                todoController.deleteAsync(selectedIds);
                todoAdapter.setCheckMode(false);
                editActionBar.setVisibility(View.GONE);
            }
        });
    }


    private void saveDraft(){
        String title = todoEditor.getText().toString().trim();
        // An empty trimmed title removes the draft. Otherwise the draft holds the title and the
        // chosen start time. With no time chosen, that start is stored as 0, so a restored draft
        // comes back with no time chosen.
        if (TextUtils.isEmpty(title)){
            draftBean = null;
            PrefsHelper.remove2(BaseApplication.getAppContext(),"TODO_SAVE");
        }else{
            // createScheduleBean would put the current time in place of a 0 start, so the start is
            // overwritten with the raw selection.
            ScheduleBean scheduleBean = createScheduleBean(title);
            scheduleBean.setStartMillis(selectedTimeMillis);
            draftBean = scheduleBean;
            PrefsHelper.putString2(BaseApplication.getAppContext(),"TODO_SAVE", GsonUtils.toJson(scheduleBean));
        }
    }


    /**
     * 数据回调 初始化主界面
     */
    class ScheduleCallback extends ScheduleListener {
        @Override
        public void onInserted(int type, int status) {
            // The show-completed state goes back to hidden for the new list. Clearing the editor
            // runs saveDraft, which already removes the stored draft; the draft is then cleared
            // explicitly as well.
            super.onInserted(type, status);
            AppHelper.trackEvent("Upcoming_AddUpcoming");
            showCompleted = false;
            updateCompletedToggle();
            reloadSchedules();//---------------------------加载数据
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(3);
            todoEditor.setText("");
            todoTextView.setText("");
            draftBean = null;
            PrefsHelper.remove2(BaseApplication.getAppContext(),"TODO_SAVE");
        }

        @Override
        public void onDeleted(int type, int status) {
            // Other screens get the same refresh value 3 used for inserts, updates and moves.
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(3);
            reloadSchedules();//---------------------------加载数据
        }

        @Override
        public void onUpdated(int type, int status) {
            super.onUpdated(type, status);
            reloadSchedules();//---------------------------加载数据
            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(3);
        }

        @Override
        public void onQueried(int type, List<ScheduleBean> scheduleBeans) {
            if (activity == null){
                return;
            }
            // Only results of type 3, the type createScheduleBean uses, change the list. Null and
            // empty results take the same branch.
            if (type == 3) {
                if (scheduleBeans != null && scheduleBeans.size() > 0) {
                    scheduleList = scheduleBeans;

                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)recyclerView.getLayoutParams();
                    // A non-empty list gets a 26 dp top margin; the empty branch sets it back to
                    // 0.
                    lp.setMargins(0, DensityUtils.dpToPx(26.0F),0,0);

                    // listState is worked out before the data is set, so the toggle shows the new
                    // list's state.
                    updateListState(scheduleBeans);
                    todoAdapter.setSortDone(showCompleted);
                    todoAdapter.setScheduleData(scheduleBeans);
                }else{
                    // On an empty result listState is set to 1 and the toggle is hidden
                    // directly.
                    listState = 1;
                    if (null!=scheduleList){
                        scheduleList.clear();
                    }
                    // The cached list is cleared in place, not replaced, so the show-completed
                    // toggle then re-sorts an empty list.
                    todoAdapter.clearItems();
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)recyclerView.getLayoutParams();
                    lp.setMargins(0, 0,0,0);
                    completedToggle.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateHeaderLayout() {
        // While the keyboard is shown, the header spacer takes its height and the completed toggle
        // is hidden. Once it closes, the spacer collapses to 0 and the toggle follows listState.
        if (headerExpanded) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            lp.height = expandedHeight;
            headerView.setLayoutParams(lp);
            completedToggle.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            lp.height = 0;
            headerView.setLayoutParams(lp);
            updateCompletedToggle();
        }
    }

    private void updateCompletedToggle() {
        // State 1 hides the toggle and state 2 shows it with the label that matches showCompleted.
        // State 0, before any query, leaves it as it is.
        switch (listState) {
            case 1:
                completedToggle.setVisibility(View.GONE);
                break;
            case 2:
                completedToggle.setVisibility(View.VISIBLE);
                if (showCompleted) {
                    completedToggle.setText(getString(R.string.Hide_Completed));
                } else {
                    completedToggle.setText(getString(R.string.Show_Completed));
                }
                break;
            default:
                break;
        }
    }


}
