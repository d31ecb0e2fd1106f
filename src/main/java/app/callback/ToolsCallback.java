package app.callback;

import com.valletix.calendar.function.tools.bean.ToolsBean;

import java.util.List;

/**
 * 工具列表回调接口
 */
public interface ToolsCallback {
    /**
     * 工具列表数据加载完成回调
     * @param dataList 工具数据列表
     */
    void onToolsLoaded(List<ToolsBean> dataList);
}
