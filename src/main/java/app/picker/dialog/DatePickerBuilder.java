package app.picker.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.valletix.widget.datepicker.bean.DateType;

import java.util.Date;

import app.calendar.picker.dialog.listener.DateChangeListener;
import app.calendar.picker.dialog.listener.DateConfirmListener;
import app.calendar.picker.dialog.listener.DateSubmitListener;

/**
 * Collects the settings of a SingleDatePickerDialog and shows it. The confirm listener gets the
 * picked date, the submit listener gets it when the other button closes the dialog.
 */
public class DatePickerBuilder {
    public Context context;
    public String title;
    public String confirmText;
    public String cancelText;
    public DateType dateType;
    public Date initialDate;
    public DateConfirmListener confirmListener;
    public DateSubmitListener submitListener;
    public DateChangeListener changeListener;
    public DialogInterface.OnDismissListener dismissListener;

    public DatePickerBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    public void setInitialDate(Date date) {
        this.initialDate = date;
    }

    public void setConfirmListener(DateConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnSubmitListener(DateSubmitListener listener) {
        this.submitListener = listener;
    }

    public void setOnChangeListener(DateChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public SingleDatePickerDialog show() {
        SingleDatePickerDialog dialog = new SingleDatePickerDialog(context);
        if (dateType != null) {
            dialog.dateType = dateType;
        }
        // No date opens the picker at now.
        dialog.setDate(initialDate != null ? initialDate : new Date());
        dialog.title = title;
        dialog.cancelText = cancelText;
        dialog.setConfirmListener(confirmListener);
        dialog.setSubmitListener(submitListener);
        dialog.setChangeListener(changeListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        // The views exist once show() has run onCreate.
        if (!TextUtils.isEmpty(confirmText) && dialog.sureView != null) {
            dialog.sureView.setText(confirmText);
        }
        return dialog;
    }
}
