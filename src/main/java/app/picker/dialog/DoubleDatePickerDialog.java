/*
 * A date picker dialog with two radio tabs: the date tab shows a wheel of defaultType, the time
 * tab a wheel of timeType, and switching tabs rebuilds the wheel. onCreate lays out the views,
 * applies the optional texts, builds the first wheel and binds the handlers, then centres the
 * window. The dialog is its own wheel listener. Each change stores the date, refreshes a
 * three-part header in Chinese locales and forwards the date to changeListener. The buttons pass
 * the stored date to the submit or confirm listener and close the dialog. Tab switches report the
 * date's millis to the type listener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valletix.baseframe.R;
import com.valletix.widget.datepicker.DatePicker;
import com.valletix.widget.datepicker.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.calendar.DateUtils;
import app.calendar.picker.dialog.listener.DateChangeListener;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;
import app.calendar.picker.dialog.listener.DateTypeChangeListener;
import app.device.LocaleUtils;

/**
 * 日期选择器
 *
 */
public class DoubleDatePickerDialog extends Dialog implements DateChangeListener {
    public FrameLayout wheelLayout;
    public TextView cancelView;
    public TextView sureView;
    public RadioButton dateRadio;
    public RadioButton timeRadio;
    public TextView titleView;
    public TextView descView1;
    public TextView descView2;
    public TextView descView3;
    public String title;
    public String sureText;
    public String cancelText;
    public String dateText;
    public String timeText;

    public RadioGroup typeGroup;
    public DateChangeListener changeListener;

    public DateSubmitListener submitListener;
    public DateConfirmListener confirmListener;
    public DateTypeChangeListener typeListener;

    /**
     * Id of the tab that is showing. It starts on the date tab, so a repeated check event for that
     * tab is ignored.
     */
    public int checkedId = R.id.rbDate;
    public DateType defaultType = DateType.TYPE_YMD;
    /**
     * Type of the wheel currently shown. It is null until initTexts copies defaultType into it,
     * and createPicker reads it.
     */
    public DateType currentType;
    public DateType timeType = DateType.TYPE_HM;

    public Date date = null;// 当前选中的时间
    public DatePicker picker;

    public String format;
    /**
     * Passed to every wheel that createPicker builds; a change affects only wheels built
     * afterwards.
     */
    public int yearLimit = 0;

    public DoubleDatePickerDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public DoubleDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateChanged(Date date) {
        this.date = date;
        // The header is filled only in Chinese locales and is skipped for TYPE_HM and TYPE_DHM
        // wheels.
        if (LocaleUtils.isChinese() && currentType != DateType.TYPE_HM
                && currentType != DateType.TYPE_DHM) {
            int year = DateUtils.getYear(date);// 年
            int month = DateUtils.getMonth(date);// 月
            int day = DateUtils.getDayOfMonth(date);// 日

            String week = String.format(getContext().getString(R.string.label_year_of_week),
                    String.valueOf(DateUtils.getWeekOfYear(date)));
            // gan falls back to empty text when picker is null.
            String gan = picker != null ? picker.getDayDescription(year, month, day) : "";
            String dateLine = "";
            // With a lunar wheel the header shows the Gregorian date, joined with dots, or
            // formatted with format when one is set; a pattern that throws leaves the joined text.
            // Any other wheel type shows the lunar date taken from the picker.
            if (currentType == DateType.TYPE_YMD_LUNAR) {// 返回公历日期
                dateLine = DateUtils.joinDate(year, month, day, ".");
                if (!TextUtils.isEmpty(format)) {
                    try {
                        dateLine = new SimpleDateFormat(format).format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                dateLine = picker.getLunar().format("年", "月", "");
            }
            setDescriptions(dateLine, week, gan);
        }

        // changeListener is told in every case, including time types and non-Chinese locales.
        if (changeListener != null) {
            changeListener.onDateChanged(date);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_doubleview);
        initViews();
        centerWindow();
    }

    /**
     * Replaces the picker field with a wheel of currentType seeded with date. Registering this
     * dialog as the change listener is what drives onDateChanged.
     */
    public final DatePicker createPicker() {
        picker = new DatePicker(getContext(), currentType);
        picker.setStartDate(date);
        picker.setYearLimt(yearLimit);
        picker.setOnChangeLisener(this);
        picker.init();
        return picker;
    }

    /**
     * Copies defaultType into currentType first; this must happen before refreshPicker because
     * createPicker reads it. Each text overrides the layout only when non-empty, and cancel falls
     * back to label_cancel.
     */
    public final void initTexts() {
        currentType = defaultType;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(dateText)) {
            dateRadio.setText(dateText);
        }
        if (!TextUtils.isEmpty(timeText)) {
            timeRadio.setText(timeText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            cancelView.setText(R.string.label_cancel);
        }
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }
    }

    public final void bindListeners() {
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Id 0 and repeated events for the tab already shown are skipped, so the wheel is
                // rebuilt only on a real switch. date must be non-null here whenever a
                // typeListener is set, because its millis are passed on.
                if (checkedId != 0 && checkedId != DoubleDatePickerDialog.this.checkedId) {
                    if (checkedId == R.id.rbDate) {
                        currentType = defaultType;
                        if (typeListener != null) {
                            typeListener.onGregorian(date.getTime());
                        }
                    } else {
                        currentType = timeType;
                        if (typeListener != null) {
                            typeListener.onLunar(date.getTime());
                        }
                    }

                    // The stored id is updated after the rebuild, so the guard above always
                    // compares against the tab shown before this event.
                    refreshPicker();
                    DoubleDatePickerDialog.this.checkedId = checkedId;
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onSubmit(date);
                }
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before confirmListener runs, the reverse of the cancel
                // order.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(date);
                }
            }
        });
    }

    /**
     * Sets the window gravity to centre; onCreate calls this after initViews.
     */
    public final void centerWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        typeGroup = (RadioGroup) findViewById(R.id.rgSelect);
        dateRadio = (RadioButton) findViewById(R.id.rbDate);
        timeRadio = (RadioButton) findViewById(R.id.rbTime);

        descView1 = (TextView) findViewById(R.id.tvTitleDesc1);
        descView2 = (TextView) findViewById(R.id.tvTitleDesc2);
        descView3 = (TextView) findViewById(R.id.tvTitleDesc3);
        // Outside Chinese locales the header row is hidden, matching onDateChanged, which fills it
        // only in Chinese locales.
        if (!LocaleUtils.isChinese()) {
            findViewById(R.id.llyDescr).setVisibility(View.GONE);
        }
        wheelLayout = (FrameLayout) findViewById(R.id.wheelLayout);
        sureView = (TextView) findViewById(R.id.sure);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setTextColor(getContext().getResources().getColor(R.color.color_text_hint));

        // Order matters: texts and currentType come first, then the wheel, then the handlers that
        // refer to both.
        initTexts();
        refreshPicker();
        bindListeners();
    }

    /**
     * Clears wheelLayout and adds a freshly built wheel, which also replaces the picker field that
     * onDateChanged uses.
     */
    public final void refreshPicker() {
        int childCount = wheelLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                wheelLayout.removeViewAt(i);
            }
        }

        picker = createPicker();
        wheelLayout.addView(picker);
    }


    /**
     * 设置取消按钮的文字
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * 设置日期变化时的监听
     */
    public void setChangeListener(DateChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    public void setTypeListener(DateTypeChangeListener typeListener) {
        this.typeListener = typeListener;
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

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    /**
     * Must be set before show. It seeds the first wheel, and when a typeListener exists it is
     * dereferenced on tab switches.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Week and day description get a leading space so the three views read as one line.
     */
    public final void setDescriptions(String dateLine, String week, String gan) {
        descView1.setText(dateLine);
        descView2.setText(" " + week);
        descView3.setText(" " + gan);
    }

    /**
     * Read when the dialog is created and on each switch back to the date tab.
     */
    public void setDefaultType(DateType defaultType) {
        this.defaultType = defaultType;
    }

    /**
     * Read only when the time tab is selected.
     */
    public void setTimeType(DateType timeType) {
        this.timeType = timeType;
    }
}
