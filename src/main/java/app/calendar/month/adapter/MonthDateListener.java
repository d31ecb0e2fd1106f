/*
 * Receives the year, month and day of a tapped day for plain, long and schedule clicks.
 */
package app.calendar.month.adapter;

public interface MonthDateListener {

    void onDayClick(int year, int month, int day);

    void onDayLongClick(int year, int month, int day);

    void onDayScheduleClick(int year, int month, int day);

}
