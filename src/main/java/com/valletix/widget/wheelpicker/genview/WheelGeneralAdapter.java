package com.valletix.widget.wheelpicker.genview;

import android.content.Context;

/**
 * 滚轮的文字项
 */
public class WheelGeneralAdapter {

    public Context context;
    public String[] items = new String[0];

    public WheelGeneralAdapter(Context context, String[] items) {
        this.context = context;
        setItems(items);
    }

    public void setItems(String[] items) {
        this.items = items == null ? new String[0] : items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        if (index < 0 || index >= items.length) {
            return "";
        }
        return items[index];
    }
}
