/*
 * Builds a note list grouped by month. It adds a head row whenever the formatted year-month of a
 * record's start time differs from the previous record's, then adds item rows tagged with the
 * group index and the current search keyword. The adapter turns on the footer in its constructor.
 * View type 4 is bound with a null bean, and type 3 gets a placeholder `NoteBean` of type 1. As
 * with birthdays, the head check state is recomputed from `groups` and `checkedCounts` on each
 * bind, and grouping relies on records arriving already ordered by month.
 */
package app.note.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;
import com.valletix.calendar.function.notebook.adapter.bean.NoteBean;
import com.valletix.calendar.module.data.ScheduleBean;

import java.util.ArrayList;
import java.util.List;

import app.calendar.DateUtils;
import app.calendar.list.NoteHolder;
import notebook.adapter.drag.EditableAdapter;
import notebook.adapter.drag.EditableHolder;

/**
 * 备忘录适配器
 */
public class NoteAdapter extends EditableAdapter<NoteBean> {

    /**
     * Each `NoteBean` gets a copy of this value in `setScheduleData`, so `setKeyword` must be
     * called before `setScheduleData` for a new search term to be highlighted.
     */
    public String keyword = "";

    public NoteAdapter() {
        showFooter = true;
    }

    @Override
    public EditableHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.item_empty_note, parent, false);
        return new NoteHolder(itemView, 1);
    }

    @Override
    public EditableHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.footer_view, parent, false);
        // The footer reuses `NoteHeaderHolder`, whose `bind` does nothing, so passing null below
        // is accepted.
        return new NoteHeaderHolder(itemView);
    }

    @Override
    public EditableHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.item_note_month, parent, false);
        return new NoteMonthHolder(itemView);
    }

    @Override
    public EditableHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EditableHolder holder, int position) {
        if (holder.getItemViewType() != 3) {
            // Type 4 returns before reading `items`, so no list entry is looked up for that
            // position.
            if (holder.getItemViewType() == 4) {
                holder.bind(null, modeFlags);
                return;
            }
            EditableGroupBean bean = items.get(position);
            if (bean.isHead) {
                int groupSize = groups.get(bean.id).size();
                // Same rule as for birthdays: 3 of 3 checked gives 1, 0 gives 0, and anything
                // between gives 2. An empty group with 0 checked counts as fully selected.
                int checkedCount = checkedCounts.get(bean.id);
                //0=全未选，1=全选，2=部分选择
                if (checkedCount == groupSize) {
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
            bean.type = 1;
            holder.bind(bean, modeFlags);
        }
    }

    /**
     * 设置关键字（搜索关键字）
     */
    public void setKeyword(String key) {
        keyword = key;
    }

    /**
     * 设置备忘录列表数据
     */
    @Override
    public void setScheduleData(List<ScheduleBean> list) {
        List<NoteBean> group = new ArrayList<>();
        String key = "";
        int keyIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            ScheduleBean schedule = list.get(i);
            // The formatted string serves only as a grouping key. The head row's label comes from
            // `startTime` in `NoteMonthHolder`.
            String yearMonth = DateUtils.formatYearMonth(schedule.getStartMillis());
            if (!key.equals(yearMonth)) {
                //如果是新的月份，设置头
                keyIndex++;
                NoteBean headBean = new NoteBean();
                headBean.isHead = true;
                headBean.id = keyIndex;
                // Unlike the birthday adapter, the record's date is copied unchanged here.
                headBean.date = schedule.getDate();
                headBean.startTime = schedule.getStartMillis();
                key = yearMonth;
                group.add(headBean);
            }
            NoteBean item = new NoteBean();
            item.externalId = schedule.getId();
            item.id = keyIndex;
            item.startTime = schedule.getStartMillis();
            item.endTime = schedule.getEndMillis();
            item.hasAlarm = schedule.isHasAlarm();
            item.title = schedule.getTitle();
            item.date = schedule.getDate();
            item.editTime = schedule.getEditMillis();
            item.setMinutes(schedule.getMinutesList());
            item.onTime = schedule.isOnTime();
            item.setKeyword(keyword);
            group.add(item);
        }
        //将数据列表设置到适配器中
        setData(group);
    }
}
