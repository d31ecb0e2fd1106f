/*
 * Note data whose minutesList holds reminder offsets in minutes before the event. The on-time
 * reminder is stored twice: as the onTime flag and as an entry with value 1 in the list, which
 * setOnTime adds or removes. getMinuteWithoutOnTime and getMinutesFirst read the list and return
 * -1 when it has nothing to give.
 */
package com.valletix.calendar.function.notebook.adapter.bean;

import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteBean extends EditableGroupBean {

    public  int         type;
    public  String      title;
    public  String      date;
    public  long        startTime;
    public  long        endTime;
    public  long        editTime;
    private List<Integer> minutesList = new ArrayList<>(); // 提醒提前，单位：min
    public  boolean      hasAlarm; // 是否有提醒
    public  boolean onTime; // 准时点
    private String  keyword;

    public void addMinutes(int minutes) {
        minutesList.add(minutes);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the first offset that is not the on-time marker, skipping at most one entry equal to
     * 1, and only when onTime is set. For example, onTime with [1, 30] gives 30, onTime with [30,
     * 1] gives 30, onTime with only [1] gives -1 because size minus the flag is 0, and an empty
     * list gives -1.
     */
    public int getMinuteWithoutOnTime() {
        int size = minutesList.size();
        if (size <= 0){
            return -1;
        }
        int onTimeFlag = onTime ? 1 : 0;
        boolean sub = onTime;
        if ((size - onTimeFlag) > 0) {
            for (Integer i : minutesList) {
                // 跳过一次准时点标记（值为1）
                if (i == 1 && sub) {
                    sub = false;
                } else {
                    return i;
                }
            }
        }
        return -1;

    }

    public int getMinutesFirst() {
        if (minutesList.size() > 0){
            return minutesList.get(0);
        }
        return -1;
    }

    public List<Integer> getMinutesList() {
        // The view is read-only, so changes must go through addMinutes, setMinutes and setOnTime.
        return Collections.unmodifiableList(minutesList);
    }

    public boolean isOnTime() {
        return onTime;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMinutes(int minutes) {
        // Replaces the whole list, which also drops any on-time 1 entry while the onTime flag
        // keeps its value.
        minutesList.clear();
        minutesList.add(minutes);
    }

    public void setOnTime(boolean onTime) {
        // Returning early keeps a repeated true from adding a second 1.
        if (this.onTime == onTime) {
            return;
        }

        if (onTime) {
            this.onTime = true;
            minutesList.add(1);

        } else {
            this.onTime = false;
            // The Integer cast selects remove(Object), which deletes the first entry equal to 1
            // rather than the entry at index 1.
            minutesList.remove((Integer) 1);
        }
    }

    public void setMinutes(List<Integer> list) {
        minutesList.clear();
        minutesList.addAll(list);
    }
}
