/*
 * Listener for day selection and day changes, each reported as year, month and day.
 */
package app.calendar.callback;

public interface DayCallback {

    void onDaySelected(int year,int month,int day);


    void onDayChanged(int year,int month,int day);
}
