package com.valletix.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

/**
 * 周视图的绘制：子类画每一格的选中态、文字和标记。
 */
public abstract class WeekView extends BaseWeekView {

    /** 日期文字基线 */
    public float dayTextBaseLine;

    public WeekView(Context context) {
        super(context);
    }

    @Override
    public void updateItemHeight() {
        super.updateItemHeight();
        dayTextBaseLine = textBaseLine;
    }

    /**
     * 本周的代表日期：选中的一天，没有时为第一天
     */
    public CalendarBean getIndex() {
        if (items.isEmpty()) {
            return null;
        }
        if (currentItem >= 0 && currentItem < items.size()) {
            return items.get(currentItem);
        }
        return items.get(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        updateItemWidth();
        int padding = getCalendarPadding();
        for (int i = 0; i < items.size(); i++) {
            CalendarBean calendar = items.get(i);
            int x = i * itemWidth + padding;
            boolean isSelected = i == currentItem;
            boolean hasScheme = calendar.hasScheme();
            boolean drawScheme = true;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, hasScheme);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
            if (drawScheme && !TextUtils.isEmpty(calendar.getScheme())) {
                onDrawScheme(canvas, calendar, x);
            }
        }
    }

    public abstract void onDrawScheme(Canvas canvas, CalendarBean calendar, int x);

    /**
     * @return 是否还要画标记
     */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarBean calendar, int x, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, CalendarBean calendar, int x, boolean hasScheme, boolean isSelected);
}
