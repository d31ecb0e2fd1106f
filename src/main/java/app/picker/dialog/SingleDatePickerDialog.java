/*
 * Shows one date wheel of dateType (lunar year-month-day unless changed) with an optional
 * description panel under the title. Setters must run before the dialog is shown because onCreate
 * reads them. initViews shows or hides the title and panel, builds the wheel through initPicker
 * and binds the two buttons, then the window is centred. The dialog is the wheel's change
 * listener: each change stores the date, refreshes the panel except for hour-minute wheels and
 * forwards the date to changeListener. Cancel and confirm pass the stored date to their listeners
 * and close the dialog.
 */
package app.picker.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valletix.baseframe.R;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.widget.datepicker.DatePicker;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.Date;

import app.calendar.DateUtils;
import app.calendar.picker.dialog.listener.DateChangeListener;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import app.device.LocaleUtils;

/**
 * 日期选择器
 *
 */
public class SingleDatePickerDialog extends Dialog implements DateChangeListener {
    public FrameLayout wheelLayout;
    public TextView cancelView;
    public TextView sureView;
    public TextView titleView;
    public String title;
    public String cancelText;
    public Date date;
    /**
     * Off by default. When false the panel is hidden and updateDescriptions returns without
     * touching its text.
     */
    public boolean descVisible;
    public DatePicker picker;
    public View descLayout;
    public TextView descView1;
    public TextView descView2;
    public TextView descView3;
    public DateChangeListener changeListener;
    public DateSubmitListener submitListener;
    public DateConfirmListener confirmListener;
    public DateType dateType = DateType.TYPE_YMD_LUNAR;
    public int yearLimit = 0;
    /**
     * Optional pattern for the non-Chinese description line; null selects the English weekday,
     * month, day, year style.
     */
    public DateStyle dateStyle;

    public SingleDatePickerDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateChanged(Date date) {
        this.date = date;
        // Hour-minute wheels carry no calendar day, so the panel is left as it is.
        if (dateType != DateType.TYPE_HM) {
            updateDescriptions(date);
        }
        if (changeListener != null) {
            changeListener.onDateChanged(date);
        }
    }

    /**
     * 为了获得设置是否显示选中时间下的解说文字
     */
    public void setDescVisible(boolean descVisible) {
        this.descVisible = descVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_singleview);
        initViews();
        centerWindow();
    }

    /**
     * Start date, year limit and listener are applied before init. The wheel goes into
     * wheelLayout, which initViews must have found first.
     */
    public final void initPicker() {
        picker = new DatePicker(getContext(), dateType);
        picker.setStartDate(date);
        picker.setYearLimt(yearLimit);
        picker.setOnChangeLisener(this);
        picker.init();
        wheelLayout.addView(picker);
    }

    public final void bindClickListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports and then closes, while confirm below closes and then reports.
                if (submitListener != null) {
                    submitListener.onSubmit(date);
                }
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(date);
                }
            }
        });
    }

    public final void centerWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        descView1 = (TextView) findViewById(R.id.tvTitleDesc1);
        descView2 = (TextView) findViewById(R.id.tvTitleDesc2);
        descView3 = (TextView) findViewById(R.id.tvTitleDesc3);

        descLayout = findViewById(R.id.llyDescr);
        // Panel visibility follows descVisible, and non-Chinese year-month wheels hide the panel
        // even when descVisible is set.
        if (descVisible) {
            descLayout.setVisibility(View.VISIBLE);
        } else {
            descLayout.setVisibility(View.GONE);
        }

        if (!LocaleUtils.isChinese() && dateType == DateType.TYPE_YM) {
            descLayout.setVisibility(View.GONE);
        }

        wheelLayout = (FrameLayout) findViewById(R.id.wheelLayout);
        sureView = (TextView) findViewById(R.id.sure);
        cancelView = (TextView) findViewById(R.id.cancel);

        // An empty title hides the title view instead of leaving the layout's text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        // The wheel is built only after wheelLayout has been found, because the wheel is added to
        // it.
        initPicker();
        bindClickListeners();
    }


    /**
     * 设置日期变化时的监听
     */
    public void setChangeListener(DateChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 设置取消按钮监听
     */
    public void setSubmitListener(DateSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * 设置确认按钮监听
     */
    public void setConfirmListener(DateConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the texts as given; callers add any separating spaces.
     */
    public final void setDescriptions(String dateLine, String week, String gan) {
        descView1.setText(dateLine);
        descView2.setText(week);
        descView3.setText(gan);
    }

    /**
     * Chinese locales show the lunar date, the week of year and the day description, with spaces
     * added here rather than in setDescriptions. Other locales show one formatted line and blank
     * the other two views.
     */
    public final void updateDescriptions(Date date) {
        if (!descVisible) {
            return;
        }

        String dateLine;
        String week;
        String gan;

        int year = DateUtils.getYear(date);// 年
        int month = DateUtils.getMonth(date);// 月
        int day = DateUtils.getDayOfMonth(date);// 日

        if (LocaleUtils.isChinese()) {
            dateLine = picker.getLunar().format("年", "月", "");
            week = " " + String.format(getContext().getString(R.string.label_year_of_week),
                    String.valueOf(DateUtils.getWeekOfYear(date)));
            gan = " " + picker.getDayDescription(year, month, day);
        } else {
            dateLine = DateUtils.format(date, dateStyle == null ? DateStyle.EEEE_MMM_DD_YYYY_EN : dateStyle);
            week = "";
            gan = "";
        }
        setDescriptions(dateLine, week, gan);
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    /**
     * Passed to the wheel when it is created, so changing it after the dialog is shown does not
     * affect the existing wheel.
     */
    public void setYearLimit(int yearLimit) {
        this.yearLimit = yearLimit;
    }
}
