/*
 * Lets the user choose display colours for seven kinds of calendar entries and saves each choice
 * through FestivalColors. Each ColorItemHolder links a label and a colour sample to its own
 * ColorPickerDialog. A pick is saved, sets the shared static colorChanged flag and posts on the
 * colorChangeKey channel, and the activity's observer on that channel refreshes the reset button.
 * The holders are built from view fields assigned in initView, so initView must run before
 * initListener. When the screen pauses with unsaved-out changes, one display-colour event is
 * posted and all widgets are refreshed.
 */
package com.valletix.calendar.function.more;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;


import app.ads.config.WidgetManager;
import app.calendar.more.ColorPickerDialog;
import app.calendar.more.ConfirmDialog;
import calendar.settings.FestivalColors;
import app.core.stats.event.EventTracker;
import app.dialog.TwoButtonDialog;
import app.device.DisplayUtils;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class FestivalFontColorSetActivity extends KActivity {
    private BaseTitleBar titleBar;
    /**
     * Each category has a label, which shows the colour's name, and a colour sample; both are
     * tinted with the same colour.
     */
    private TextView importantFestivalColor, ordinaryFestivalColor, minorityFestivalColor,
            internationalFestivalColor, solarTermColor, holidayWorkColor, holidayRestColor,
            importantFestivalLabel, ordinaryFestivalLabel, minorityFestivalLabel,
            internationalFestivalLabel, solarTermLabel, holidayWorkLabel, holidayRestLabel;
    private Button resetButton;
    /**
     * Created lazily on first use, reused for later resets, and cancelled and cleared in
     * onDestroy.
     */
    private ConfirmDialog resetDialog;

    /**
     * Channel that holders post to after a pick; the activity observes it to refresh the reset
     * button.
     */
    public static String colorChangeKey = "COLOR_CHANGE_FESTIVAL";

    /**
     * Static, so every holder and the activity share one flag; onPause reads it and clears it.
     */
    public static boolean colorChanged = false;

    /**
     * Nothing keeps a reference to a holder except the label, which holds it as its click
     * listener; that is what keeps the holder and its picker alive.
     */
    public static class ColorItemHolder implements View.OnClickListener, ColorPickerDialog.OnColorSelectedListener {
        TextView labelView, colorView;
        ColorPickerDialog colorPicker;
        String colorKey;

        /**
         * Tapping the label opens the picker, and the picker reports the chosen colour back to
         * onColorSelected.
         */
        public ColorItemHolder(Context context, TextView labelView, TextView colorView, String colorKey) {
            this.labelView = labelView;
            this.colorView = colorView;
            this.colorPicker = new ColorPickerDialog(context);
            this.colorKey = colorKey;
            this.labelView.setOnClickListener(this);
            this.colorPicker.setOnColorSelectedListener(this);
        }

        @Override
        public void onColorSelected(Integer color, boolean isDefault) {
            // A null pick changes nothing and does not mark the screen as changed.
            if (color == null) {
                return ;
            }
            colorChanged = true;
            // For a default pick, the views show the category's stored default colour rather than
            // the value passed in.
            if (isDefault) {
                int defaultColor = FestivalColors.getDefaultColorByKey(colorKey);
                applyColorPair(this.labelView, this.colorView, defaultColor);
            } else {
                applyColorPair(this.labelView, this.colorView, color);
            }
            // The raw colour and the isDefault flag are saved together under this category's key.
            FestivalColors.setColorByKey(colorKey, color, isDefault);
            // The activity's observer receives this and re-checks whether the reset button should
            // be enabled.
            LiveEventBus.get(colorChangeKey, Boolean.class).post(true);
        }

        @Override
        public void onClick(View v) {
            // 防反复点击
            if (FastClickUtil.isFastDoubleClick()) {
                return;
            }
            // Reads the saved colour so the picker opens with the current value already selected.
            int color = FestivalColors.getColorByKey(colorKey);
            colorPicker.selectColor(color);
            colorPicker.show();
        }
    }

    /**
     * Shows the colour's name in the label and tints both the label and the sample with that
     * colour.
     */
    private static void applyColorPair(TextView label, TextView colorText, int color) {
        label.setText(FestivalColors.getColorName(color));
        label.setTextColor(color);
        colorText.setTextColor(color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_festival_color_set;
    }

    @Override
    public String getPageName() {
        return "节日字体颜色";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initListener() {
        // 初始化按钮/标签单击事件
        // 重要节日
        new ColorItemHolder(this, importantFestivalLabel, importantFestivalColor, "COLOR_IMPORTANT_FESTIVAL");
        // 普通节日
        new ColorItemHolder(this, ordinaryFestivalLabel, ordinaryFestivalColor, "COLOR_ORDINARY_FESTIVAL");
        // 少数民族节日
        new ColorItemHolder(this, minorityFestivalLabel, minorityFestivalColor, "COLOR_MINORITY_FESTIVAL");
        // 国际纪念日/活动
        new ColorItemHolder(this, internationalFestivalLabel, internationalFestivalColor, "COLOR_INTERNATIONAL_FESTIVAL");
        // 二十四节氣
        new ColorItemHolder(this, solarTermLabel, solarTermColor, "COLOR_SOLAR_TERM");
        // 调班
        new ColorItemHolder(this, holidayWorkLabel, holidayWorkColor, "COLOR_HOLIDAY_WORK");
        // 休假
        new ColorItemHolder(this, holidayRestLabel, holidayRestColor, "COLOR_HOLIDAY_REST");

        // 重设按钮
        resetButton.setOnClickListener(new View.OnClickListener() {
            // Fast repeated taps are dropped so that only one confirm dialog opens.
            @Override
            public void onClick(View v) {
                // 防反复点击
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                showResetDialog();
            }
        });

        // 颜色改变
        LiveEventBus.get(colorChangeKey, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value triggers a refresh; the holders always post true.
                if (aBoolean) {
                    updateResetButton();
                }
            }
        });
    }

    private void showResetDialog() {
        // The dialog instance is reused, but its listener is set again on every show.
        if (resetDialog == null) {
            resetDialog = new ConfirmDialog(this);
        }
        // Touching outside does not close the dialog, so only its buttons can dismiss it.
        resetDialog.setCanceledOnTouchOutside(false);
        // The left button gets no listener; only the right button performs the reset.
        resetDialog.setClickListeners(null, new TwoButtonDialog.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // 防反复点击
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Marks the screen as changed so onPause still sends the display and widget
                // updates after a reset.
                colorChanged = true;
                // After the reset, every category is redrawn and the button is refreshed directly,
                // because a reset posts nothing on colorChangeKey.
                FestivalColors.resetPrimaryColors();
                applyAllColors();
                updateResetButton();
                EventTracker.onEvent(MyApplication.getAppContext(), "Set_CalendarSet_FestivalFontColor_Resetting");
            }
        });
        resetDialog.show();
    }

    @Override
    public void initView() {
        titleBar = (BaseTitleBar) this.findViewById(R.id.titleBar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.festival_font_color_setting);
        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });

        // 重要节日颜色
        importantFestivalColor = findViewById(R.id.tv_festival_color_important);
        // 普通节日颜色
        ordinaryFestivalColor = findViewById(R.id.tv_festival_color_legal);
        // 少数民族节日颜色
        minorityFestivalColor = findViewById(R.id.tv_festival_color_minority);
        // 国际节日颜色
        internationalFestivalColor = findViewById(R.id.tv_festival_color_international);
        // 节气颜色
        solarTermColor = findViewById(R.id.tv_festival_color_solar_term);
        // 调班颜色
        holidayWorkColor = findViewById(R.id.tv_festival_color_holiday_work);
        // 休假颜色
        holidayRestColor = findViewById(R.id.tv_festival_color_holiday_rest);
        importantFestivalLabel = findViewById(R.id.tv_festival_label_important);
        ordinaryFestivalLabel = findViewById(R.id.tv_festival_label_legal);
        minorityFestivalLabel = findViewById(R.id.tv_festival_label_minority);
        internationalFestivalLabel = findViewById(R.id.tv_festival_label_international);
        solarTermLabel = findViewById(R.id.tv_festival_label_solar_term);
        holidayWorkLabel = findViewById(R.id.tv_festival_label_holiday_work);
        holidayRestLabel = findViewById(R.id.tv_festival_label_holiday_rest);
        resetButton = findViewById(R.id.btn_reset);
        // resetButton must already be assigned here, because updateResetButton uses it.
        updateResetButton();
        applyAllColors();
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_bg_ffffff), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still showing, so it is not left on screen after the activity
        // is gone.
        if (resetDialog != null) {
            if (resetDialog.isShowing()) {
                resetDialog.cancel();
            }
            resetDialog = null;
        }
    }

    private void applyAllColors() {
        // 重要节日颜色
        setColorPair(importantFestivalLabel, importantFestivalColor, FestivalColors.importantFestivalColor);

        setColorPair(ordinaryFestivalLabel, ordinaryFestivalColor, FestivalColors.ordinaryFestivalColor);

        setColorPair(minorityFestivalLabel, minorityFestivalColor, FestivalColors.minorityFestivalColor);

        setColorPair(internationalFestivalLabel, internationalFestivalColor, FestivalColors.internationalFestivalColor);

        setColorPair(solarTermLabel, solarTermColor, FestivalColors.solarTermColor);

        setColorPair(holidayWorkLabel, holidayWorkColor, FestivalColors.holidayWorkColor);

        setColorPair(holidayRestLabel, holidayRestColor, FestivalColors.holidayRestColor);
    }

    /**
     * Does the same as applyColorPair: the label shows the colour's name, and the label and sample
     * both take the colour.
     */
    private static void setColorPair(TextView labelView, TextView colorView, int color) {
        labelView.setText(FestivalColors.getColorName(color));
        labelView.setTextColor(color);
        colorView.setTextColor(color);
    }

    private void updateResetButton() {
        // The button is enabled at full opacity only while custom colours exist; otherwise it is
        // disabled and drawn at half opacity.
        if (FestivalColors.hasCustomPrimaryColors()) {
            resetButton.setEnabled(true);
            resetButton.setAlpha(1.0f);
        } else {
            resetButton.setEnabled(false);
            resetButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any number of picks made while the screen was open lead to only one broadcast and one
        // widget refresh here.
        if (colorChanged) {
            // The flag is cleared first, so a later pause with no new changes posts nothing.
            colorChanged = false;
            LiveEventBus.get("CHANGE_CALENDAR_DISPLAY_COLOR", Boolean.class).post(true);
            WidgetManager.updateAllWidgets(this);
        }
    }

}
