package com.lu.figerflyads.bean;

/**
 * 倍业上报时的广告位信息（位置 id、广告位名称、页面）。
 */
public class BeiYeReportPositionBean {
    public String positionId;
    public String locationName;
    public String pageName;

    public static BeiYeReportPositionBean createBean(AdParameter parameter) {
        BeiYeReportPositionBean bean = new BeiYeReportPositionBean();
        if (parameter != null) {
            bean.positionId = parameter.positionId;
            bean.locationName = parameter.locationName;
            bean.pageName = parameter.pageName;
        }
        return bean;
    }
}
