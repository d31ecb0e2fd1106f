/*
 * Builds a flat list of birthday rows grouped by start year. It adds a head row each time the year
 * differs from the previous record's year, followed by item rows that carry that group's index in
 * `id`. Because only the previous row's year is compared, input must already be ordered by year
 * for each year to get a single head. `onBindViewHolder` recomputes each head's check state from
 * the inherited `groups` and `checkedCounts` before binding. View type 3 is bound to a fresh
 * placeholder bean instead of an entry from `items`.
 */
package app.birthday.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.calendar.list.NoteHolder;
import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;
import com.valletix.calendar.function.notebook.adapter.bean.BirthdayBean;
import com.valletix.calendar.module.data.ScheduleBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.schedule.repository.BirthdayRepository;
import notebook.adapter.drag.EditableAdapter;
import notebook.adapter.drag.EditableHolder;

/**
 * Adapter for managing a list of birthday items in a RecyclerView.
 */
public class BirthdayAdapter extends EditableAdapter<BirthdayBean> {

    @Override
    public void onBindViewHolder(EditableHolder holder, int position) {
        if (holder.getItemViewType() != 3) {
            EditableGroupBean bean = items.get(position);
            if (bean.isHead) {
                int groupSize = groups.get(bean.id).size();
                // For a head whose group has 3 rows, 3 checked gives checkType 1, 0 gives 0, and 1
                // or 2 gives 2. A group of size 0 with 0 checked matches the first branch and
                // reads as fully selected.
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
            // This bean is built here, not read from `items`, so `position` is not used for view
            // type 3. Type 2 matches the value `createEmptyViewHolder` passes to `NoteHolder`.
            BirthdayBean bean = new BirthdayBean();
            bean.type = 2;
            holder.bind(bean, modeFlags);
        }
    }

    @Override
    public EditableHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.item_empty_note, parent, false);
        return new NoteHolder(itemView, 2);
    }

    @Override
    public EditableHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.item_birthday_date, parent, false);
        return new BirthdayDateHolder(itemView);
    }

    @Override
    public EditableHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater(parent).inflate(R.layout.item_birthday, parent, false);
        return new BirthdayViewHolder(itemView);
    }

    /**
     * 设置生日列表数据
     */
    @Override
    public void setScheduleData(List<ScheduleBean> list) {
        List<BirthdayBean> group = new ArrayList<>();
        // `String.valueOf(int)` is never empty, so the first record always opens a group.
        String key = "";
        Calendar calendar = Calendar.getInstance();
        // Incremented before first use, so group ids start at 1 and go up by one per head.
        int keyIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            ScheduleBean schedule = list.get(i);
            calendar.setTimeInMillis(schedule.getStartMillis());
            // This overwrites the caller's `ScheduleBean` date with its start year in the default
            // time zone. Every `date` copied below, and shown by `BirthdayDateHolder`, is
            // therefore a year string.
            schedule.setDate(String.valueOf(calendar.get(Calendar.YEAR)));
            if (!key.equals(schedule.getDate())) {
                keyIndex++;
                BirthdayBean headBean = new BirthdayBean();
                headBean.isHead = true;
                headBean.id = keyIndex;
                headBean.date = schedule.getDate();
                headBean.startTime = schedule.getStartMillis();
                key = schedule.getDate();
                group.add(headBean);
            }
            BirthdayBean item = new BirthdayBean();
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
            // The status becomes `birthdayType`, which `BirthdayViewHolder` treats as lunar when
            // it is 2.
            item.birthdayType = schedule.getStatus();
            if (!TextUtils.isEmpty(schedule.getTag())) {
                // The tag is parsed as epoch milliseconds of the actual birthday. A non-numeric
                // tag throws `NumberFormatException`, and an empty or null tag leaves
                // `realBirthdayTime` unassigned.
                item.realBirthdayTime = Long.valueOf(schedule.getTag());
            }
            item.isIgnoreYear = BirthdayRepository.isBeanIgnoreYear(schedule);
            group.add(item);
        }
        //将数据列表设置到适配器中
        setData(group);
    }
}
