package lib.common.ad.permission.view;

import com.lu.figerflyads.permission.ben.PermissionBean;

import java.util.Map;

/**
 * 权限列表页：接收 AdPermssionPresenter 的加载结果。
 */
public interface PermissionView {
    void onPermissionsLoaded(Map<String, PermissionBean> beanMap);

    void onLoadError();
}
