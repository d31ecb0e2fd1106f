package com.lu.bean;

/**
 * The rating prompt record kept by app.support.RatingHelper: the day it last showed and how many
 * times it has shown.
 */
public class Give5startEntity {
    private String day;
    private int number;

    public Give5startEntity(String day, int number) {
        this.day = day;
        this.number = number;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
