package app.picker.dialog.listener;

/**
 * Told each time a reminder picker's wheels settle on a new time.
 */
public interface PickerListener {
    void onTimeChanged(long time);
}
