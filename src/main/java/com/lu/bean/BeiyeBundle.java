package com.lu.bean;

import java.util.List;

/**
 * 智能分包列表 (server reply)
 */
public class BeiyeBundle {

    private String version;
    private List<BeiyeBundleItem> bundle_list;

    public String getVersion() {
        return version;
    }

    public List<BeiyeBundleItem> getBundle_list() {
        return bundle_list;
    }
}
