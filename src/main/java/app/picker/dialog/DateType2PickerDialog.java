/*
 * Shows a date-and-time wheel whose layout is picked by two checkboxes, ignore-year (bit 1) and
 * lunar (bit 2), both kept in the flags bit mask. The constructor maps the starting flags to a
 * wheel type. onCreate builds the inner listeners, then initViews creates the first wheel and
 * bindListeners attaches the handlers. Wheel changes store the date and report it to the
 * DateTypeListener. Toggling a box updates flags and asks that listener for a new wheel type,
 * replacing the wheel when it returns one. The buttons hand the latest date to the inner submit or
 * confirm listener, which reports to the DateTypeListener and closes the dialog.
 */
package app.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valletix.baseframe.R;
import com.valletix.widget.datepicker.DateType2Picker;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.Date;

import app.calendar.picker.dialog.listener.DateChangeListener;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;

public class DateType2PickerDialog extends Dialog {
    public FrameLayout wheelLayout;
    public TextView cancelView;
    public TextView sureView;
    public String cancelText;
    public CheckChangeListener checkListener;
    public DateChangeListener changeListener;
    public DateSubmitListener submitListener;
    public DateConfirmListener confirmListener;
    public DateType dateType;
    public Date date;
    public CheckBox ignoreYearBox;
    public CheckBox lunarBox;

    public DateTypeListener typeListener;
    /**
     * Bit mask kept in step with the checkboxes, 1 for ignore-year and 2 for lunar, and passed to
     * every DateTypeListener callback.
     */
    public int flags;

    public DateType2PickerDialog(Context context, int flags) {
        super(context, R.style.dialog_style);
        this.flags = flags;
        // Flags 0 to 3 select one of four wheel types; for example 3 (both bits) gives the lunar
        // month-day type. Any other value leaves dateType null.
        switch (flags) {
            case 1:// 忽略年份
                dateType = DateType.TYPE_MD12HM;
                break;
            case 2:// 农历
                dateType = DateType.TYPE_YMD12HM_LUNAR;
                break;
            case 3:// 忽略年份且为农历
                dateType = DateType.TYPE_MD12HM_LUNAR;
                break;
            case 0:// 全都不忽略
                dateType = DateType.TYPE_YMD12HM;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type2_pick_singleview);
        // The listener fields are built here, before initViews and bindListeners use them, so any
        // values assigned to these public fields before onCreate are replaced.
        checkListener = new CheckChangeListener();
        changeListener = new ChangeListener();
        submitListener = new SubmitListener();
        confirmListener = new ConfirmListener();
        initViews();
        bindListeners();
    }

    /**
     * Builds a wheel of the given type that starts at the current date, has year limit 0 and sends
     * changes to changeListener. The start date and listener are set before init.
     */
    public final DateType2Picker createPicker(DateType dateType) {
        DateType2Picker picker = new DateType2Picker(getContext(), dateType);
        picker.setStartDate(date);
        picker.setYearLimt(0);
        picker.setOnChangeLisener(changeListener);
        picker.init();
        return picker;
    }

    public final void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through submitListener, which by default is SubmitListener and
                // reports onTypeReset with the current flags.
                if (submitListener != null) {
                    submitListener.onSubmit(date);
                }
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports whatever the date field last held, either the value from setDate
                // or the one stored by ChangeListener.
                if (confirmListener != null) {
                    confirmListener.onConfirm(date);
                }
                dismiss();
            }
        });
        ignoreYearBox.setOnCheckedChangeListener(checkListener);
        lunarBox.setOnCheckedChangeListener(checkListener);
    }

    public final void initViews() {
        ignoreYearBox = (CheckBox) findViewById(R.id.ignore_year_check_box);
        lunarBox = (CheckBox) findViewById(R.id.lunar_check_box);
        wheelLayout = (FrameLayout) findViewById(R.id.wheelLayout);
        sureView = (TextView) findViewById(R.id.sure);
        cancelView = (TextView) findViewById(R.id.cancel);
        // cancelText must be set before the dialog is shown; an empty or null value keeps the
        // layout's label.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        // The boxes are set from flags before bindListeners runs, so these calls do not reach
        // CheckChangeListener and no wheel is rebuilt at startup.
        ignoreYearBox.setChecked((flags & 1) != 0);
        lunarBox.setChecked((flags & 2) != 0);
        DateType2Picker picker = createPicker(dateType);
        picker.setStartDate(date);
        wheelLayout.addView(picker);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTypeListener(DateTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * Keeps the outer date current so that both buttons report the value on the wheel, and passes
     * that date with the flags to onTypeSelected.
     */
    public class ChangeListener implements DateChangeListener {
        @Override
        public void onDateChanged(Date date) {
            DateType2PickerDialog.this.date = date;
            if (typeListener != null) {
                typeListener.onTypeSelected(flags, date);
            }
        }
    }

    public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // 先置位，未选中时再清除该位
            if (id == R.id.ignore_year_check_box) {
                // The net effect sets or clears bit 1. With flags 3, unchecking gives 3|1 = 3,
                // then 3 - 1 = 2. With flags 2, checking gives 3.
                DateType2PickerDialog.this.flags |= 1;
                if (!isChecked) {
                    DateType2PickerDialog.this.flags -= 1;
                }
            } else if (id == R.id.lunar_check_box) {
                DateType2PickerDialog.this.flags |= 2;
                if (!isChecked) {
                    DateType2PickerDialog.this.flags -= 2;
                }
            }

            // Without a typeListener, or when getDateType returns null, the flags still change but
            // the wheel keeps its type.
            if (typeListener != null) {
                DateType dateType = typeListener.getDateType(flags);
                if (dateType != null) {
                    DateType2Picker picker = createPicker(dateType);
                    picker.setStartDate(date);
                    // The old wheel is removed before the new one is added, so wheelLayout holds a
                    // single picker.
                    wheelLayout.removeAllViews();
                    wheelLayout.addView(picker);
                }
            }
        }
    }

    public class SubmitListener implements DateSubmitListener {
        @Override
        public void onSubmit(Date date) {
            if (typeListener != null) {
                typeListener.onTypeReset(flags, date);
            }
            DateType2PickerDialog.this.dismiss();
        }
    }

    public class ConfirmListener implements DateConfirmListener {
        @Override
        public void onConfirm(Date date) {
            if (typeListener != null) {
                typeListener.onDateConfirmed(flags, date);
            }
            DateType2PickerDialog.this.dismiss();
        }
    }

    /**
     * Callers supply getDateType, which maps each flags combination (0 to 3) to a wheel type, and
     * onDateConfirmed, which receives the result. The other two hooks default to doing nothing.
     */
    public static abstract class DateTypeListener {
        public abstract void onDateConfirmed(int flags, Date date);

        public abstract DateType getDateType(int flags);

        public void onTypeSelected(int flags, Date date) {
        }

        public void onTypeReset(int flags, Date date) {
        }
    }
}
