package app.picker.dialog.listener;

/**
 * Reports of app.dialog.remind.RemindPickerDialog. Its apply button sends the chosen option
 * first (0 none, 1 on time, 2 minutes before) and then the lead in minutes, so an implementer
 * keeps the option and reads it when the minutes arrive; the other button sends only the picker's
 * time.
 */
public interface Callback {

    void onRemindTagChanged(int tag);

    void onRemindMinuteChanged(long minutes);

    void onTimeChanged(long minutes);
}
