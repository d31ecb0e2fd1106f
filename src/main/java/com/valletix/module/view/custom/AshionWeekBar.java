/*
 * A week header row of TextViews, inflated from custom_week_bar, whose labels and weekend colors
 * follow the week start day. It remembers one selected column, clearing the old one before marking
 * the new one. Its background follows the read mode, set once in the constructor and again
 * whenever updateReadMode is called.
 */
package com.valletix.module.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.readmode3.ReadModeViews;
import com.valletix.baseframe.R;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.WeekBar;
import com.lu.readmode.ReadModeManager;

/**
 * 星期栏
 */
public class AshionWeekBar extends WeekBar {

    public Context mContext;
    /**
     * Index of the child currently marked as selected. It starts at 0.
     */
    public int selectedIndex;

    public AshionWeekBar(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        updateReadMode();
    }

    /**
     * weekStartWith：1 周日开始，2 周一开始，其余为周六开始
     */
    private String getWeekLabel(int i, int weekStartWith) {
        // Index 0 of the array leads a week that starts on Sunday. For a Monday start, i=6 maps to
        // 0. For the Saturday case, i=0 maps to 6.
        String[] mWeekString = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStartWith == 1) {
            return mWeekString[i];
        }
        if (weekStartWith == 2) {
            return mWeekString[i == 6 ? 0 : i + 1];
        }
        return mWeekString[i != 0 ? i - 1 : 6];
    }

    @Override
    public void onDateSelected(CalendarBean calendar, int weekStartWith, boolean isClick) {
        // The previous column is cleared first, so only one column is marked at a time.
        getChildAt(selectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStartWith);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStartWith) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            TextView tv = (TextView) this.getChildAt(i);
            tv.setText(getWeekLabel(i, weekStartWith));
            // 重点标记周末的颜色
            if (weekStartWith == 1) {
                if (i == 0 || i == 6) {
                    ReadModeViews.setTextViewColors(R.color.color_e84c3d, tv);
                } else {
                    ReadModeViews.setTextViewColors(R.color.color_333333, tv);
                }
            } else if (weekStartWith == 2) {
                if (i == 5 || i == 6) {
                    ReadModeViews.setTextViewColors(R.color.color_e84c3d, tv);
                } else {
                    ReadModeViews.setTextViewColors(R.color.color_333333, tv);
                }
            } else if (weekStartWith == 7) {
                if (i == 0 || i == 1) {
                    ReadModeViews.setTextViewColors(R.color.color_e84c3d, tv);
                } else {
                    ReadModeViews.setTextViewColors(R.color.color_333333, tv);
                }
            }
        }
    }

    @Override
    public void updateReadMode() {
        super.updateReadMode();
        // Only the DAY, NIGHT and PRODUCT modes set a background. Any other mode keeps the current
        // one.
        switch (ReadModeManager.getReadMode(mContext)) {
            case DAY:
                setBackgroundColor(mContext.getResources().getColor(R.color.color_f4f5f6));
                break;
            case NIGHT:
                setBackgroundColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case PRODUCT:
                setBackgroundColor(mContext.getResources().getColor(R.color.color_c1d0a6));
                break;
        }
    }
}
