package app.calendar.feature.schedule.data.sort.comparator;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.Comparator;

/**
 * 日程按开始时间从早到晚排列，开始时间相同的按标题
 */
public class ScheduleComparator implements Comparator<ScheduleBean> {

    @Override
    public int compare(ScheduleBean left, ScheduleBean right) {
        int result = Long.compare(left.getDtstart(), right.getDtstart());
        if (result != 0) {
            return result;
        }
        String leftTitle = left.getTitle() == null ? "" : left.getTitle();
        String rightTitle = right.getTitle() == null ? "" : right.getTitle();
        return leftTitle.compareTo(rightTitle);
    }
}
