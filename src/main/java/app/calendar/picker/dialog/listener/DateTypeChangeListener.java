package app.calendar.picker.dialog.listener;

/**
 * Told when the double date picker switches between its lunar and its gregorian tab, with the
 * time shown when it switched.
 */
public interface DateTypeChangeListener {
    void onLunar(long timeInMillis);

    void onGregorian(long timeInMillis);
}
