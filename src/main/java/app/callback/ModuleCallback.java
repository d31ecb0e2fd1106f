package app.callback;

import com.lu.figerflyads.bean.apprecommend.FindModuleBean;

/**
 * 模块数据回调接口
 */
public interface ModuleCallback {
    /**
     * 模块加载完成回调
     * @param data 模块数据对象
     */
    void onModuleLoaded(FindModuleBean data);
}
