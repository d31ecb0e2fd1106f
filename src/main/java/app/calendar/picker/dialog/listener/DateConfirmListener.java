package app.calendar.picker.dialog.listener;

import java.util.Date;

/**
 * Told the date a date picker dialog was confirmed with.
 */
public interface DateConfirmListener {
    void onConfirm(Date date);
}
