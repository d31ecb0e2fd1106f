package com.lu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One package of the bundle list.
 */
public class BeiyeBundleItem {

    @SerializedName("package")
    private String packageName;
    private int id;

    public BeiyeBundleItem(String packageName, int id) {
        this.packageName = packageName;
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getId() {
        return id;
    }
}
