package app.calendar.picker.dialog.listener;

import java.util.Date;

/**
 * Told each date a date picker's wheels turn to.
 */
public interface DateChangeListener {
    void onDateChanged(Date date);
}
