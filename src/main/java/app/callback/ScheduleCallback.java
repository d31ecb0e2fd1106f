package app.callback;

import com.valletix.calendar.module.data.ScheduleBean;

/**
 * 日程数据回调接口
 */
public interface ScheduleCallback {
    /**
     * 日程数据加载完成回调
     * @param data 日程数据对象
     */
    void onScheduleLoaded(ScheduleBean data);
}
