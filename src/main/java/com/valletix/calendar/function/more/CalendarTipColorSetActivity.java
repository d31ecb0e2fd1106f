/*
 * Lets the user choose the colours for three kinds of calendar entries (notepad, to-do and
 * birthday) and reset them to their defaults. Colours live in FestivalColors; initData copies them
 * into the instance fields and into the static colors array (slot 0 notepad, 1 to-do, 2 birthday),
 * which the grid adapter displays. Each ColorPickerItem ties one label to a slot and a colour key,
 * writes the picked colour back to FestivalColors and posts on COLOR_CHANGE_TIP so the reset
 * button's state is rechecked. Picks and resets set the static colorChanged flag, which onPause
 * turns into one display-colour post and a widget update.
 */
package com.valletix.calendar.function.more;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;

import app.calendar.more.ColorPickerDialog;
import app.calendar.more.ConfirmDialog;
import app.calendar.more.LunarDayAdapter;
import app.dialog.TwoButtonDialog;
import calendar.settings.FestivalColors;
import app.core.stats.event.EventTracker;
import app.ads.config.WidgetManager;
import app.device.DisplayUtils;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
/**
 * <p>提醒颜色设置界面</p>
 */
public class CalendarTipColorSetActivity extends KActivity {
    /**
     * Bus key posted after every colour pick; the observer in initListener refreshes the reset
     * button when it receives TRUE.
     */
    public static String colorChangeTipKey = "COLOR_CHANGE_TIP";
    public BaseTitleBar titleBar;
    public ConfirmDialog resetDialog;
    public TextView notePadColorView, todoColorView, birthdayColorView;
    public Button resetButton;
    // 颜色集合
    public static int[] colors;
    public int todoColor, notePadColor, birthdayColor;
    public RecyclerView recyclerView;
    /**
     * Static so that the static setColorSlot can reach it from a ColorPickerItem; it points at the
     * adapter made by the latest initView, and onDestroy clears it.
     */
    public static LunarDayAdapter colorAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Static flag set by any pick or reset and cleared in onPause, which then reports all changes
     * made since the last pause at once.
     */
    public static boolean colorChanged = false;

    @Override
    public void initData() {
        // A new array is made on every call, so anything still holding the old array, such as the
        // adapter, must be handed the new one; the reset handler does this after calling initData.
        colors = new int[3];
        notePadColor = FestivalColors.notePadColor;
        todoColor = FestivalColors.todoColor;
        birthdayColor = FestivalColors.birthdayColor;
        colors[0] = notePadColor;
        colors[1] = todoColor;
        colors[2] = birthdayColor;
    }

    @Override
    public String getPageName() {
        return "提示颜色";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_color_set;
    }

    /**
     * 颜色选择监听
     */
    public static class ColorPickerItem implements View.OnClickListener, ColorPickerDialog.OnColorSelectedListener {
        public TextView colorView;

        public int colorSlot;

        public ColorPickerDialog colorPicker;

        public String colorKey;

        public ColorPickerItem(Context context, TextView colorView, int colorSlot, String colorKey) {
            super();
            this.colorView = colorView;
            this.colorSlot = colorSlot;
            colorPicker = new ColorPickerDialog(context);
            this.colorKey = colorKey;
            colorView.setOnClickListener(this);
            colorPicker.setOnColorSelectedListener(this);
        }

        @Override
        public void onClick(View v) {
            if (FastClickUtil.isFastDoubleClick()) {
                return;
            }
            //展示当前选定颜色
            colorPicker.selectColor(FestivalColors.getColorByKey(colorKey));
            colorPicker.show();
        }

        @Override
        public void onColorSelected(Integer argb, boolean isReset) {
            // A null colour is ignored, leaving the flag, label, slot and stored colour unchanged.
            if (argb == null) {
                return;
            }
            colorChanged = true;
            // For a reset, the label and slot show the default colour for the key rather than
            // argb; setColorByKey still receives argb together with the isReset flag.
            if(isReset){
                setColorLabel(colorView,FestivalColors.getDefaultColorByKey(colorKey));
                setColorSlot(colorSlot, FestivalColors.getDefaultColorByKey(colorKey));
            }else{
                setColorLabel(colorView, argb);
                setColorSlot(colorSlot, argb);
            }
            FestivalColors.setColorByKey(colorKey, argb,isReset);
            LiveEventBus.get(colorChangeTipKey, Boolean.class).post(Boolean.TRUE);
        }
    }
    @Override
    public void initListener() {
        new ColorPickerItem(this, notePadColorView, 0, "COLOR_NOTE_PAD");
        new ColorPickerItem(this, todoColorView, 1, "COLOR_TO_DO");
        new ColorPickerItem(this, birthdayColorView, 2, "COLOR_BIRTHDAY");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                openResetDialog();
            }
        });

        // Observes with this activity as lifecycle owner; a TRUE post from any picker rechecks
        // whether the reset button should be enabled.
        LiveEventBus.get(colorChangeTipKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean initializing) {
                if (initializing) {
                    refreshResetButton();
                }
            }
        });
    }


    @Override
    public void initView() {
        titleBar = (BaseTitleBar) findViewById(R.id.title_bar);

        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.calendar_tip);

        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                CalendarTipColorSetActivity.this.onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);

        colorAdapter = new LunarDayAdapter(this);
        colorAdapter.setLunarDays(colors);

        gridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(colorAdapter);

        notePadColorView = (TextView) findViewById(R.id.notepad_color_setting);
        todoColorView = (TextView) findViewById(R.id.todo_color_setting);
        birthdayColorView = (TextView) findViewById(R.id.birthday_color_setting);
        resetButton = (Button) findViewById(R.id.button_reset);
        // These refreshes need the label views and resetButton found just above, so they come
        // after the lookups.
        refreshResetButton();
        refreshColorViews();

        customStatusBar = true;
        /** 状态栏 **/
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white2), 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(resetDialog != null) {
            if (resetDialog.isShowing()) {
                resetDialog.cancel();
            }
            resetDialog = null;
        }
        // The static adapter is cleared only while it is still this activity's adapter, so one set
        // up by another instance in the meantime is left in place.
        if (recyclerView != null && recyclerView.getAdapter() == colorAdapter) {
            colorAdapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: picking two colours and then leaving sets colorChanged twice but posts
        // CHANGE_CALENDAR_DISPLAY_COLOR and updates the widgets only once, here.
        if(colorChanged){
            colorChanged = false;
            LiveEventBus.get("CHANGE_CALENDAR_DISPLAY_COLOR", Boolean.class).post(true);
            /**刷新日历插件**/
            WidgetManager.updateAllWidgets(CalendarTipColorSetActivity.this);
        }
    }



    /**
     * 设置提示颜色
     */
    public static void setColorLabel(TextView colorView, int argb) {
        // The label shows the colour's name, written in that same colour.
        colorView.setText(FestivalColors.getColorName(argb));
        colorView.setTextColor(argb);
    }

    public static void setColorSlot(int colorSlot, Integer argb) {
        // Writes into the shared static array and redraws the whole grid through the static
        // adapter, so it needs an adapter created by initView.
        CalendarTipColorSetActivity.colors[colorSlot] = argb;
        colorAdapter.setLunarDays(colors);
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * 弹出重置对话框
     */
    public final void openResetDialog() {
        // The dialog is created once and reused on later opens until onDestroy drops it.
        if(resetDialog == null){
            resetDialog = new ConfirmDialog(this);
        }
        resetDialog.setCanceledOnTouchOutside(false);
        // Only the right button gets a handler; the left one is passed null.
        resetDialog.setClickListeners(null,new TwoButtonDialog.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                colorChanged = true;
                // Reset order: clear custom colours in FestivalColors, reload them with initData,
                // update the labels, hand the new colors array to the adapter, then recheck the
                // reset button.
                FestivalColors.resetSecondaryColors();
                initData();
                refreshColorViews();
                colorAdapter.setLunarDays(colors);
                colorAdapter.notifyDataSetChanged();
                refreshResetButton();
                /*******************事件记录*******************/
                EventTracker.onEvent(MyApplication.getContext(),"Set_CalendarSet_ReminderColor_Resetting");
            }
        });
        resetDialog.show();
    }

    /**
     * 刷新所有颜色选择View
     */
    public final void refreshColorViews() {
        setColorLabel(notePadColorView, notePadColor);
        setColorLabel(todoColorView, todoColor);
        setColorLabel(birthdayColorView, birthdayColor);
    }

    public final void refreshResetButton() {
        // Enabled at full opacity only when a custom secondary colour exists; otherwise disabled
        // and drawn at half opacity.
        if (FestivalColors.hasCustomSecondaryColors()) {
            resetButton.setEnabled(true);
            resetButton.setAlpha(1f);
        } else {
            resetButton.setEnabled(false);
            resetButton.setAlpha(0.5f);
        }
    }
    @Override
    public void initAd() {
    }
}
