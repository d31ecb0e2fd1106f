/*
 * Keeps a day, hour and minute split of a minute count and produces the values and two-digit
 * labels for three time wheels. setDateTime fills the split, getValue reads one part by TimeType,
 * and buildRange and formatValues turn ranges into arrays for the wheels. Both builders reuse one
 * list each, cleared on every call, but return new arrays, so earlier results stay intact.
 */
package app.dialog.remind.picker;

import com.valletix.calendar.enums.TimeType;

import java.util.ArrayList;

import app.calendar.TimeUnits;

public class TimeWheelData {
    public int day;
    public int hour;
    public int minute;
    /**
     * Highest day offered; getDayValues yields 0 to maxDay.
     */
    public int maxDay = 99;
    
    public ArrayList<Integer> valueBuffer = new ArrayList<>();
    public ArrayList<String> labelBuffer = new ArrayList<>();

    public TimeWheelData() {
        this.setDateTime(0);
    }
    
    /**
     * Linear search that returns -1 when the value is absent.
     */
    public int indexOf(int value, Integer[] values) {
        for (int i = 0; i < values.length; ++i) {
            if (value == values[i].intValue()) {
                return i;
            }
        }
        
        return -1;
    }
    
    // fromZero: 0 .. count-1, otherwise 1 .. count
    public Integer[] buildRange(int count, boolean fromZero) {
        this.valueBuffer.clear();
        int i;
        if (fromZero) {
            i = 0;
        }
        else {
            i = 1;
        }
        
        // Example: count 24 from zero yields 0 to 23, and count 3 from one yields 1, 2, 3; a count
        // of 0 yields an empty array.
        while (i < (fromZero ? count : (count + 1))) {
            this.valueBuffer.add(Integer.valueOf(i));
            ++i;
        }
        
        return this.valueBuffer.toArray(new Integer[0]);
    }

    public Integer[] getDayValues() {
        // With the default maxDay of 99 this gives 100 values, 0 to 99.
        return this.buildRange(this.maxDay + 1, true);
    }

    public Integer[] getHourValues() {
        return this.buildRange(24, true);
    }

    public Integer[] getMinuteValues() {
        return this.buildRange(60, true);
    }

    public String[] formatValues(Integer[] values, String suffix) {
        this.labelBuffer.clear();
        for (Integer value : values) {
            final StringBuilder padded = new StringBuilder();
            String prefix;
            // Example: 7 becomes "07" and 15 stays "15", each followed by the suffix.
            if (value < 10) {
                prefix = "0";
            }
            else {
                prefix = "";
            }
            final String number = padded.append(prefix).append(value).toString();
            
            final StringBuilder label = new StringBuilder();
            label.append(number);
            label.append(suffix);
            this.labelBuffer.add(label.toString());
        }
        return this.labelBuffer.toArray(new String[0]);
    }

    public int getValue(TimeType timeType) {
        switch (timeType) {
            case DAY: {
                return this.day;
            }
            case HOUR: {
                return this.hour;
            }
            case MINUTE: {
                return this.minute;
            }
            // Any TimeType other than DAY, HOUR or MINUTE reads as 0.
            default: {
                return 0;
            }
        }
    }

    // splits a total number of minutes into days, hours and minutes
    public final void setDateTime(int totalMinutes) {
        this.day = TimeUnits.fromMinutes(totalMinutes, TimeType.DAY);
        // Each part's minutes are subtracted before the next part is taken, so minute ends up
        // holding what the hour conversion leaves.
        int remaining = totalMinutes - TimeUnits.toMinutes(this.day, TimeType.DAY);
        this.hour = TimeUnits.fromMinutes(remaining, TimeType.HOUR);
        this.minute = remaining - TimeUnits.toMinutes(this.hour, TimeType.HOUR);
    }

    public void setDateTimeWithMax(int totalMinutes, int maxDay) {
        // A zero or negative maxDay keeps the current limit, 99 by default; the limit does not
        // clamp the day set below.
        if (maxDay > 0) {
            this.maxDay = maxDay;
        }
        this.setDateTime(totalMinutes);
    }

}
