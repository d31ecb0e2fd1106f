/*
 * Turns a list of ScheduleBean records into the grouped rows of a to-do list and creates the
 * holder for each row type. setScheduleData splits records by status into an unfinished group (id
 * 1) and a finished group (id 2). It lays them out according to the static flatList flag and the
 * sortDone field, then passes the rows to setData. onBindViewHolder derives each header's
 * checkType from its group's checked count before binding. Item holders read scheduleRepo,
 * headerView and the static fields back from this adapter, so these must be set before rows are
 * created and bound.
 */
package app.notebook.todo;

import android.view.View;
import android.view.ViewGroup;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;
import com.valletix.calendar.function.notebook.adapter.bean.NoteBean;
import com.valletix.calendar.function.notebook.adapter.bean.ToDoBean;
import com.valletix.calendar.module.data.ScheduleBean;

import app.calendar.core.AppTimeUtil;
import app.calendar.list.NoteHolder;
import notebook.adapter.drag.EditableAdapter;
import notebook.adapter.drag.EditableHolder;
import app.schedule.TodoOrder;
import app.schedule.repository.TodoRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 待办分组列表适配器，负责创建和绑定各类ViewHolder
 */
public class NotebookAdapter extends EditableAdapter<NoteBean> {
    /**
     * When set and flatList is off, setScheduleData adds only the finished header and the finished
     * items, newest edit first, after the unfinished header.
     */
    public boolean sortDone;

    /** 最后点击的待办项id */
    public static long lastTouchedId;
    public static boolean multiSelect;
    /** 正在编辑的待办项id */
    public static long editingId;
    /** 日程任务仓库 */
    public TodoRepository scheduleRepo;
    /** 点击监听器 */
    public OnToDoClickListener itemClickListener;
    /** 头部View */
    public View headerView;
    public static int pendingPosition = -1;
    /**
     * Static, so one value is shared by all adapters. setScheduleData reads it on each call; when
     * set, every unfinished item is listed in input order, followed by every finished item, also
     * in input order.
     */
    public static boolean flatList;
    /** 关键词标记文字 */
    public static String signKeyword = "";

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(EditableHolder holder, int position) {
        // View type 3 is the empty row built by createEmptyViewHolder; it is bound to a fresh
        // NoteBean of type 3 instead of an entry from items.
        if (holder.getItemViewType() != 3) {
            EditableGroupBean bean = items.get(position);
            if (bean.isHead) {
                List<EditableGroupBean> list = groups.get(bean.id);
                int totalCount = list.size();
                int checkedCount = checkedCounts.get(bean.id);

                // Equality with the total is tested first. For a group of 4, 4 checked gives 1, 0
                // checked gives 0 and 2 checked gives 2; an empty group with 0 checked also gives
                // 1.
                if (checkedCount == totalCount) {
                    bean.checkType = 1;
                } else if (checkedCount == 0) {
                    bean.checkType = 0;
                } else {
                    bean.checkType = 2;
                }
            }
            holder.bind(bean, modeFlags);
        } else {
            NoteBean bean = new NoteBean();
            bean.type = 3;
            holder.bind(bean, modeFlags);
        }
    }

    public void setSortDone(boolean sortDone) {
        this.sortDone = sortDone;
    }


    public interface OnToDoClickListener {
        void onItemClick(int position, ToDoBean toDoBean);
    }

    public void setItemClickListener(OnToDoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 设置头部View
     *
     * @param headerView 头部View
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setScheduleRepo(TodoRepository scheduleRepo) {
        this.scheduleRepo = scheduleRepo;
    }

    /**
     * 按照保存的顺序重新排序列表项，未保存顺序的项排在最前面
     *
     * @param mData 待排序的数据列表
     * @return 排序后的数据列表
     */

    public final List<ToDoBean> reorderByStoredIds(List<ToDoBean> mData) {
        // Items whose externalId is absent from the stored order come first, in input order; the
        // rest follow in stored order, and the resulting id list replaces the stored order.
        // Example: stored [5, 7, 9] with input ids [9, 3, 5] gives temp [5, null, 9], output [3,
        // 5, 9], and [3, 5, 9] is saved, so id 7 drops out. The order is read and written through
        // recyclerView's context.
        List<Long> order = TodoOrder.getInstance(recyclerView.getContext()).getOrder();
        ToDoBean[] temp = new ToDoBean[order.size()];
        List<ToDoBean> reordered = new ArrayList<>();
        List<Long> reorderedIds = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            int index = order.indexOf(mData.get(i).externalId);
            if (index == -1) {
                reordered.add(mData.get(i));
                reorderedIds.add(mData.get(i).externalId);
            } else {
                temp[index] = mData.get(i);
            }
        }
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] != null) {
                reordered.add(temp[i]);
                reorderedIds.add(temp[i].externalId);
            }
        }

        TodoOrder.getInstance(recyclerView.getContext()).saveOrder(reorderedIds);
        return reordered;
    }

    /**
     * 按照编辑时间降序排序列表项
     *
     * @param mData 待排序的数据列表
     * @return 排序后的数据列表
     */
    public final List<ToDoBean> sortByEditTimeDesc(List<ToDoBean> mData) {
        // Sorts mData in place and returns the same list, so edit times 100, 300, 200 become 300,
        // 200, 100; Collections.sort is stable, so equal times keep their input order.
        Collections.sort(mData, new Comparator<ToDoBean>() {
            @Override
            public int compare(ToDoBean o1, ToDoBean o2) {
                if (o1.editTime < o2.editTime) {
                    return 1;
                } else if (o1.editTime == o2.editTime) {
                    return 0;
                }
                return -1;
            }
        });
        return mData;
    }


    @Override
    public EditableHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater(parent).inflate(R.layout.layout_linear, parent, false);
        // The 3 passed here is the same value onBindViewHolder checks for the empty row.
        return new NoteHolder(view, 3);
    }

    @Override
    public EditableHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater(parent).inflate(R.layout.item_finished_title, parent, false);
        // Header rows use FinishedHeaderHolder, which hides its title unless the header bean is
        // finished.
        return new FinishedHeaderHolder(view);
    }

    @Override
    public EditableHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater(parent).inflate(R.layout.item_todo, parent, false);
        // Each item holder keeps this adapter to reach scheduleRepo, the listeners and the header
        // view.
        return new ToDoItemHolder(view, this);
    }

    @Override
    public void setScheduleData(List<ScheduleBean> list) {
        // A null or empty list clears the previous rows by passing an empty list to setData.
        if (list != null && list.size() > 0) {
            List<ToDoBean> beanList = new ArrayList<>();
            List<ToDoBean> unfinishedItems = new ArrayList<>();
            List<ToDoBean> finishedEditedToday = new ArrayList<>();
            List<ToDoBean> finishedItems = new ArrayList<>();

            // 按完成状态分类
            for (int i = 0; i < list.size(); i++) {
                ScheduleBean bean = list.get(i);
                // Status 1 marks a finished record, and any other status goes to the unfinished
                // group. The ids 2 and 1 are the group keys that onBindViewHolder passes to
                // groups.get for header rows.
                if (bean.getStatus() == 1) {
                    ToDoBean toDoBean = new ToDoBean();
                    toDoBean.id = 2;
                    toDoBean.externalId = bean.getId();
                    toDoBean.startTime = bean.getStartMillis();
                    toDoBean.endTime = bean.getEndMillis();
                    toDoBean.hasAlarm = bean.isHasAlarm();
                    toDoBean.title = bean.getTitle();
                    toDoBean.date = bean.getDate();
                    toDoBean.editTime = bean.getEditMillis();
                    toDoBean.setFinished(true);
                    // finishedEditedToday holds the finished items edited since
                    // AppTimeUtil.getTodayStart(). finishedItems holds every finished item.
                    if (bean.getEditMillis() >= AppTimeUtil.getTodayStart()) {
                        finishedEditedToday.add(toDoBean);
                    }
                    finishedItems.add(toDoBean);
                } else {
                    ToDoBean toDoBean = new ToDoBean();
                    toDoBean.id = 1;
                    toDoBean.externalId = bean.getId();
                    toDoBean.startTime = bean.getStartMillis();
                    toDoBean.endTime = bean.getEndMillis();
                    toDoBean.hasAlarm = bean.isHasAlarm();
                    toDoBean.title = bean.getTitle();
                    toDoBean.date = bean.getDate();
                    toDoBean.editTime = bean.getEditMillis();
                    toDoBean.setFinished(false);
                    unfinishedItems.add(toDoBean);
                }
            }

            // 添加未完成分组的头部项
            ToDoBean unfinishedHeader = new ToDoBean();
            // The unfinished header is added whenever the list is non-empty, even with no
            // unfinished items; the finished header appears only when its group has items in the
            // chosen layout.
            unfinishedHeader.id = 1;
            unfinishedHeader.isHead = true;
            unfinishedHeader.setFinished(false);
            beanList.add(unfinishedHeader);

            // flatList takes precedence over sortDone.
            if (flatList) {
                if (unfinishedItems.size() > 0) {
                    beanList.addAll(unfinishedItems);
                }
                if (finishedItems.size() > 0) {
                    ToDoBean finishedHeader = new ToDoBean();
                    finishedHeader.id = 2;
                    finishedHeader.isHead = true;
                    finishedHeader.setFinished(true);
                    beanList.add(finishedHeader);
                    beanList.addAll(finishedItems);
                }
            } else if (sortDone) {
                if (finishedItems.size() > 0) {
                    ToDoBean finishedHeader = new ToDoBean();
                    finishedHeader.id = 2;
                    finishedHeader.isHead = true;
                    finishedHeader.setFinished(true);
                    beanList.add(finishedHeader);
                    finishedItems = sortByEditTimeDesc(finishedItems);
                    beanList.addAll(finishedItems);
                }
            } else {
                // Default layout: unfinished items follow the stored drag order, then only
                // finished items edited since today's start appear, newest edit first, and older
                // finished items are left out.
                if (unfinishedItems.size() > 0) {
                    beanList.addAll(reorderByStoredIds(unfinishedItems));
                }
                if (finishedEditedToday.size() > 0) {
                    ToDoBean finishedHeader = new ToDoBean();
                    finishedHeader.id = 2;
                    finishedHeader.isHead = true;
                    finishedHeader.setFinished(true);
                    beanList.add(finishedHeader);
                    finishedEditedToday = sortByEditTimeDesc(finishedEditedToday);
                    beanList.addAll(finishedEditedToday);
                }
            }
            // setData receives the header and item rows in display order.
            setData(beanList);
        } else {
            setData(new ArrayList<ToDoBean>());
        }
    }
}
