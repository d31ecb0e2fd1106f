package app.calendar.picker.dialog.listener;

import java.util.Date;

/**
 * Told the date when a date picker dialog is closed with its other button (e.g. "today").
 */
public interface DateSubmitListener {
    void onSubmit(Date date);
}
