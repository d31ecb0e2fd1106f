/*
 * Shows a list of notes or birthdays, lets the user search it, open an entry for editing, create
 * new entries, and select several entries to delete. The list comes from an asynchronous range
 * query on a repository. refreshData, the search watcher and pull-to-refresh all call
 * queryRangeAsync, and ScheduleLoadCallback receives the result, filters it by searchKeyword and
 * pushes it into the adapter. initView builds the adapter and repository, so initListener depends
 * on initView having run, because it registers the callback and runs the first refreshData. Create
 * and edit screens are started with request code 1, and onActivityResult reloads the list when
 * that code comes back.
 */
package com.valletix.calendar.function.notebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lu.calendar.R;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.notebook.adapter.bean.NoteBean;
import com.valletix.calendar.module.data.ScheduleBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.config.AppHelper;
import app.ui.util.KeyboardUtils;
import notebook.adapter.drag.EditableAdapter;
import notebook.adapter.drag.EditableHolder;
import app.note.adapter.NoteAdapter;
import app.birthday.adapter.BirthdayAdapter;
import app.schedule.repository.BirthdayRepository;
import app.schedule.repository.EventRepository;
import app.schedule.repository.ScheduleRepository;
import app.schedule.repository.ScheduleListener;
import app.device.DisplayUtils;
import app.ui.dialog.MessageDialog;
import app.calendar.core.AppTimeUtil;

import app.device.LiveEventBus;
/**
 * One fragment serves both lists, chosen by scheduleType: 2 gets the birthday adapter and
 * repository, and any other value gets the note ones. The type must be set from the arguments
 * before initView runs, because initView branches on it.
 */
public class FragmentNoteBook extends BaseFragment {

    /**
     * Read from the "SCHEDULE_TYPE" argument in onCreateView and 0 when absent. 1 turns on the
     * search controls, 2 selects birthdays, and other values get the note adapter without search.
     */
    public int scheduleType;

    public View statusBarView;
    public BaseTitleBar titleBar;
    /**
     * Pull refresh is turned off while a refresh query runs. onQueried turns it back on, except
     * for birthdays, where it stays off.
     */
    public XRecyclerView recyclerView;

    /**
     * Holds the cancel, select-all and delete buttons. It is shown only by a long press on a child
     * item and hidden again when selection ends.
     */
    public View operationBar;
    public TextView cancelButton;
    public TextView editButton;
    public TextView deleteButton;

    // 搜索相关
    public View searchBar;
    public EditText searchInput;
    public RelativeLayout searchClearLayout;
    public TextView addButton;
    /**
     * True while the search bar is open. While it is set, back closes the search instead of
     * leaving the screen.
     */
    public boolean searching;
    /**
     * Trimmed text of the search box. It is null until the box first changes, and matchesKeyword
     * treats null and empty alike as matching every entry.
     */
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return 2131493128;
    }

    /**
     * Captured in initView; onQueried drops results while it is still null.
     */
    public Activity activity;
    public EditableAdapter adapter;

    /**
     * Created in initView as either the event or the birthday repository. It is null before then,
     * which is why refreshData checks it.
     */
    public ScheduleRepository presenter;

    @Override
    public void initListener() {

        // Search is wired only for type 1. For other types the search views stay hidden and
        // searchKeyword is never set by typing.
        if (1 == scheduleType){
            titleBar.setOnClickRightImgTwoListener(new BaseTitleBar.RightImgTwoClickListener() {
                @Override
                public void onRightImgTwoClick() {
                    searching = true;
                    searchBar.setVisibility(View.VISIBLE);
                    KeyboardUtils.showKeyboard(getContext(), searchInput);
                }
            });
            // The add view closes the search rather than creating an entry: it resets the keyword
            // and reloads the full list.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!FastClickUtil.isFastDoubleClick()){
                        clearSearch();
                    }
                }
            });
            NoteTextWatcher noteTextWatcher=new NoteTextWatcher();
            searchClearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!FastClickUtil.isFastDoubleClick()){
                        searchInput.setText("");
                    }
                }
            });
            // Every edit of the search text runs the query again; the filtering itself happens in
            // onQueried.
            searchInput.addTextChangedListener(noteTextWatcher);
        }

        // Back first closes an open search, and it finishes the host activity only when no search
        // is active.
        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                if (searching) {
                    clearSearch();
                } else {
                    getActivity().finish();
                }
            }
        });

        BaseTitleBar.RightImgClickListener rightImgClickListener=new BaseTitleBar.RightImgClickListener() {
            @Override
            public void onRightImgClick() {
                // Leaves selection mode before navigating, so the list is not still in check mode
                // when the user returns.
                if (adapter.isCheckMode()) {
                    adapter.setCheckMode(false);
                }
                AppHelper.trackEvent("Addnotes2");
                // Non-birthday types open ActNoteBook with the type passed along, and birthdays
                // open ActBirthdayBook. Both use request code 1, so onActivityResult refreshes the
                // list afterwards.
                if (scheduleType != 2) {
                    Intent intent = new Intent(activity, ActNoteBook.class);
                    intent.putExtra("SCHEDULE_TYPE", scheduleType);
                    startForResult(1, intent);
                } else {
                    ActBirthdayBook.startNewForResult(activity, 1);
                }
            }
        };
        View.OnClickListener btnClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three operation-bar buttons share this listener and are told apart by view
                // id; taps repeated too quickly are ignored.
                if(!FastClickUtil.isFastDoubleClick()){ switch (v.getId()) {
                    case R.id.cancel:
                        adapter.setCheckMode(false);
                        adapter.setAllGroupsChecked(false);
                        operationBar.setVisibility(View.GONE);
                        break;
                    case R.id.edit:
                        // The edit button checks every entry and then updates the delete label
                        // with the new count.
                        adapter.setAllGroupsChecked(true);
                        updateDeleteButton(adapter);
                        break;
                    case R.id.delete:
                        showDeleteConfirmDialog();
                        break;
                }
            }
            }
        };
        EditableAdapter.OnItemClickListener onItemClickListener=new EditableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, boolean isChildItem) {
                // While selecting, a tap on a child item only changes the selection, so just the
                // delete count is updated. Any other tap opens the entry for editing.
                if (isChildItem) {
                    updateDeleteButton(adapter);
                } else {
                    EditableHolder holder = (EditableHolder) itemView.getTag();
                    // The holder stored in the item view's tag gives the adapter position used to
                    // fetch the NoteBean.
                    NoteBean data = (NoteBean) adapter.getItem(holder.getAdapterPosition());

                    com.valletix.module.calendar.model.bean.ScheduleBean entity =
                            new com.valletix.module.calendar.model.bean.ScheduleBean();
                    // For notes, the bean's fields are moved into the calendar module's schedule
                    // entity, which ActNoteBook receives under the "entity" extra.
                    if (scheduleType == 1) {
                        entity.set_id(data.externalId);
                        entity.setDtstart(data.startTime);
                        entity.setDtend(data.endTime);
                        entity.setAlarm(data.hasAlarm ? 1 : 0);
                        entity.setTitle(data.title);
                        // count starts as the number of reminder minutes. An on-time reminder is
                        // recorded as remindTag 1 and taken off the count, so only advance
                        // reminders are left.
                        int count = data.getMinutesList().size();
                        if (data.hasAlarm) {
                            boolean hasOnTime = data.onTime;
                            if (hasOnTime) {
                                entity.setRemindTag(1);
                                count--;
                            }
                            if (count > 0) {
                                // 准点提醒已单独记录，跳过其对应的一项，取第一个提前提醒的分钟数
                                int oneMinutes = 0;
                                // Example: minutes [1, 15] with onTime set give count 1, the loop
                                // skips the 1, and remindMinute becomes 15. [1] with onTime gives
                                // count 0, so no remindMinute is set. [10, 30] without onTime
                                // gives 10.
                                for (int minutes : data.getMinutesList()) {
                                    if (minutes == 1 && hasOnTime) {
                                        hasOnTime = false;
                                        continue;
                                    }
                                    oneMinutes = minutes;
                                    break;
                                }
                                entity.setRemindMinute(oneMinutes);
                            }
                        }

                        startForResultWithExtra(ActNoteBook.class, 1, "entity", entity);
                    } else if (scheduleType == 2) {
                        // A birthday is edited by its external id in ActBirthdayBook, also with
                        // request code 1.
                        ActBirthdayBook.startEditForResult(activity, data.externalId, 1);
                    }
                }
            }
        };
        EditableAdapter.OnItemLongClickListener onItemLongClickListener=new EditableAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, boolean isChildItem) {
                // A long press on a child item shows the operation bar with the current selection
                // count; any other long press hides it.
                if (isChildItem) {
                    operationBar.setVisibility(View.VISIBLE);
                    updateDeleteButton(adapter);
                } else {
                    operationBar.setVisibility(View.GONE);
                }
            }
        };
        // Given to the adapter as its general click listener. It opens the create screen for the
        // current type and hides the operation bar.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!FastClickUtil.isFastDoubleClick()){ if (scheduleType != 2) {
                    Intent intent = new Intent(activity, ActNoteBook.class);
                    intent.putExtra("SCHEDULE_TYPE", scheduleType);
                    startForResult(1, intent);
                } else {
                    ActBirthdayBook.startNewForResult(activity, 1);
                }
                operationBar.setVisibility(View.GONE);
            }
            }
        };
        RefreshListener mRefreshListener=new RefreshListener();
        recyclerView.setLoadingListener(mRefreshListener);
        ScheduleLoadCallback scheduleLoadCallback=new ScheduleLoadCallback();
        // Registering the callback here lets onQueried and onDeleted receive the results of later
        // queries and deletes, including the refreshData call at the end of this method.
        presenter.setListener(scheduleLoadCallback);
        titleBar.setOnClickRightImgListener(rightImgClickListener);
        cancelButton.setOnClickListener(btnClickListener);
        editButton.setOnClickListener(btnClickListener);
        deleteButton.setOnClickListener(btnClickListener);

        adapter.setClickListener(onClickListener);

        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnItemLongClickListener(onItemLongClickListener);

        refreshData();

        // Returning false declines drag events on the list view, so it takes no part in
        // drag-and-drop.
        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });
    }

    /**
     * Keeps searchKeyword in step with the search box, shows the clear control only when the
     * keyword is non-empty, and runs the query again.
     */
    public class NoteTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            String text = editable.toString();
            // Because of the trim, text made only of spaces counts as empty: it hides the clear
            // control and matches every entry.
            searchKeyword=text.trim();

            if(searchKeyword.isEmpty()){
                searchClearLayout.setVisibility(View.INVISIBLE);
            }else {
                searchClearLayout.setVisibility(View.VISIBLE);
            }

            // The keyword is not passed to the repository; onQueried reads searchKeyword when the
            // results arrive.
            presenter.queryRangeAsync(1L, AppTimeUtil.getEndTime());
        }
    }

    public class RefreshListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Only types 1 and 2 issue a query here. Pull refresh stays off until onQueried ends
            // the refresh.
            if (scheduleType == 1) {

                presenter.queryRangeAsync(0L, AppTimeUtil.getEndTime());
                recyclerView.setPullRefreshEnabled(false);
            } else if (scheduleType == 2) {

                presenter.queryRangeAsync(0L, AppTimeUtil.getEndTime());
                recyclerView.setPullRefreshEnabled(false);
            }
        }

        @Override
        public void onLoadMore() {
            // The range query loads everything at once, so load-more finishes immediately.
            recyclerView.loadMoreComplete();
        }
    }

    public class ScheduleLoadCallback extends ScheduleListener {
        @Override
        public void onQueried(int queryType, List<ScheduleBean> schedules) {
            // Results that arrive before initView has set activity are dropped.
            if (activity == null) {
                return;
            }
            // Only query types 1 and 2 are handled; any other result leaves the list and the
            // refresh indicator unchanged.
            if (queryType != 1 && queryType != 2) {
                return;
            }
            if (schedules!=null&&schedules.size()>0) {

                List<ScheduleBean> localData = new ArrayList<>();
                for (ScheduleBean one : schedules) {
                    // Entries with a null title are skipped, which keeps matchesKeyword from
                    // calling contains on null. Each kept entry is a new ScheduleBean built from
                    // the original through its constructor.
                    if (one.getTitle() != null) {
                        ScheduleBean temp = new ScheduleBean(one);

                        if (matchesKeyword(temp, searchKeyword)) {
                            localData.add(temp);
                        }
                    }
                }

                // Only NoteAdapter receives the keyword; the birthday adapter gets just the
                // filtered list.
                if (adapter instanceof NoteAdapter) {
                    ((NoteAdapter) adapter).setKeyword(searchKeyword);
                }
                adapter.setScheduleData(localData);
            } else {
                // A null or empty result clears the items. A non-empty result whose entries are
                // all filtered out sets an empty list instead.
                adapter.clearItems();
            }
            adapter.notifyDataSetChanged();

            recyclerView.refreshComplete();
            // Turns back on the pull refresh that onRefresh turned off, except for birthdays,
            // which keep it off as initView set it.
            recyclerView.setPullRefreshEnabled(scheduleType != 2);

        }

        @Override
        public void onDeleted(int deleteType, int status) {
            // A finished delete reloads the list and posts 2 on the "REFRESH_TOOLS_FRAGMENT" bus
            // for its subscribers.
            refreshData();

            LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).post(2);
        }
    }


    /**
     * Does nothing unless a search is open. Emptying the box also fires the watcher, which runs
     * its own query, and refreshData then reloads the unfiltered list.
     */
    public final void clearSearch() {
        if (searching) {
            searching = false;
            searchBar.setVisibility(View.GONE);
            searchInput.setText("");
            searchKeyword = "";
            refreshData();
        }
    }





    /**
     * Case-sensitive substring test on the title: the keyword "Meet" matches "Meeting" but not
     * "meeting". Callers must pass a bean whose title is not null.
     */
    public final boolean matchesKeyword(ScheduleBean bean, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        return bean.getTitle().contains(keyword);
    }


    /**
     * Returns false when it used the back press to close the search or leave selection mode, and
     * true when the host should handle back as usual.
     */
    public boolean handleBackPress() {
        if (searching) {
            clearSearch();
            return false;
        }
        if (operationBar.getVisibility() == View.VISIBLE) {
            adapter.setCheckMode(false);
            adapter.setAllGroupsChecked(false);
            operationBar.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /**
     * With 0 selected, the label has no count and the button is dimmed to half opacity and made
     * unclickable. With 3 selected, it reads "删除(3)" at full opacity and can be clicked.
     */
    public final void updateDeleteButton(EditableAdapter adapter) {
        int selected = adapter.getCheckedCount();

        if (selected <= 0) {
            deleteButton.setText(String.format(Locale.CHINA, "删除", selected));
            deleteButton.setAlpha(0.5f);
            deleteButton.setClickable(false);
        } else {
            deleteButton.setText(String.format(Locale.CHINA, "删除(%d)", selected));
            deleteButton.setAlpha(1f);
            deleteButton.setClickable(true);
        }
    }

    public final void updateStatusBar() {
        boolean hasNotch = DisplayUtils.isNotchScreen(getActivity());
        // A placeholder as tall as the status bar is shown only on screens without a notch on
        // KitKat or later; otherwise it is hidden.
        boolean showPlaceholder = (!hasNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        if (showPlaceholder) {
            ViewGroup.LayoutParams statusBarParams = statusBarView.getLayoutParams();
            statusBarParams.height = DisplayUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(statusBarParams);
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    public final void showDeleteConfirmDialog() {
        MessageDialog deleteDialog = new MessageDialog(activity);
        deleteDialog.showRes(2131821556, 2131821256, 2131821269);
        // The deletion runs in the negative-button callback of this dialog.
        deleteDialog.setNegativeListener(new MessageDialog.NegativeListener() {
            @Override
            public void onClick() {

                AppHelper.trackEvent("Notesd");
                // The ids of the checked entries go to deleteAsync, and onDeleted then reloads the
                // list.
                List ids = adapter.getCheckedIds();

                presenter.deleteAsync(ids);

                adapter.setCheckMode(false);
                operationBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every create and edit screen started from here uses request code 1, so any of them
        // returning triggers a reload, whatever the result code.
        if (requestCode == 1) {
            refreshData();
        }
    }


    @Override
    public void initView(View view) {
        activity = getActivity();

        statusBarView = findView(view, R.id.view_status_bar);
        titleBar = (BaseTitleBar) findView(view, R.id.titlebar);
        recyclerView = (XRecyclerView) findView(view, R.id.rv_notebook);

        operationBar = findView(view, R.id.operation_bar);
        cancelButton = (TextView) findView(view, R.id.cancel);
        editButton = (TextView) findView(view, R.id.edit);
        deleteButton = (TextView) findView(view, R.id.delete);

        // 搜索相关视图初始化
        searchBar = findView(view, R.id.layout_search_container);
        searchInput = (EditText) findView(view, R.id.et_search);
        searchClearLayout = (RelativeLayout) findView(view, R.id.layout_clear_p);
        addButton = (TextView) findView(view, R.id.add);

        // 搜索栏默认隐藏
        searchBar.setVisibility(View.GONE);
        titleBar.setTitleLeftText(2131821329);
        titleBar.setVisiableLine(true);
        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setRightTxtDrawImage(null);
        titleBar.setRightImage(2131231282);
        searchClearLayout.setVisibility(View.INVISIBLE);
        operationBar.setVisibility(View.GONE);

        updateStatusBar();

        // Non-birthday types get a second title-bar image, used by the type-1 search, plus the
        // note adapter and event repository, with pull refresh on. Birthdays get their own
        // adapter, repository and title, with pull refresh off.
        if (scheduleType != 2) {
            titleBar.setRightTwoImage(2131231740);
            adapter = new NoteAdapter();
            presenter = new EventRepository(activity);
            titleBar.setTitleLeftText(2131821329);
            recyclerView.setPullRefreshEnabled(true);
        } else {
            adapter = new BirthdayAdapter();
            presenter = new BirthdayRepository(activity);
            titleBar.setTitleLeftText(2131821253);
            recyclerView.setPullRefreshEnabled(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setNoMore(false);

    }

    @Override
    public String getPageName() {
        return context.getString(2131821329);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type is stored before super.onCreateView builds the view.
        Bundle arguments = getArguments();
        if (arguments != null) {
            scheduleType = arguments.getInt("SCHEDULE_TYPE", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void refreshData() {
        // The null check covers calls made before initView has created the repository.
        if (presenter != null) {
            // Queries from AppTimeUtil's start time to its end time; the entries come back through
            // ScheduleLoadCallback.onQueried.
            presenter.queryRangeAsync(AppTimeUtil.getStartTime(), AppTimeUtil.getEndTime());
        }
    }
}
