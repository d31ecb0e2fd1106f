/*
 * A note bean with extra fields for ignoring the year, birthday type and real birthday time.
 */
package com.valletix.calendar.function.notebook.adapter.bean;

public class BirthdayBean extends NoteBean {

    public boolean isIgnoreYear;
    public int     birthdayType;
    public long    realBirthdayTime;
}
