/*
 * Holds one schedule entry: times in milliseconds, alarm and on-time flags, tags and a list of
 * alert minute values. The on-time flag is mirrored in that list as an entry of 1, which setOnTime
 * adds and removes and getMinuteWithoutOnTime skips. equals compares times, alarm, status, type,
 * title, date and the on-time flag, and treats the minute lists as unordered with repeats counted;
 * id, sysId, tags, edit time and the deleted flag are ignored.
 */
package com.valletix.calendar.module.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ScheduleBean {
    public long id; // id database
    public String title; // 标题
    public String date; //日程的日期
    public long startMillis; // 开始时间，毫秒为单位
    public long endMillis; // 结束时间，毫秒单位
    public boolean hasAlarm; // 是否关联了提醒的flag，false表示无提醒，true表示有提醒
    public boolean isDeleted; //是否删除
    public int status; //日程状态
    public long editMillis;//修改时间
    public int type; //日程类型
    public boolean onTime; //是否准时提醒
    public String tag; //标签
    public String tag2; //标签
    public long sysId; //系统日程ID
    /**
     * Public and mutable; getMinutesList only wraps this same list read-only, and setMinutes and
     * clearMinutes change it without touching onTime.
     */
    public List<Integer> minutesList = new ArrayList<>(); //分钟数

    public ScheduleBean() {
    }

    /**
     * Copies every field; the minute list gets its own ArrayList so edits to the copy do not reach
     * the original, while title, date and tags share the same String objects.
     */
    public ScheduleBean(ScheduleBean clone) {
        this.id = clone.id;
        this.title = clone.title;
        this.date = clone.date;
        this.startMillis = clone.startMillis;
        this.endMillis = clone.endMillis;
        this.hasAlarm = clone.hasAlarm;
        this.isDeleted = clone.isDeleted;
        this.status = clone.status;
        this.editMillis = clone.editMillis;
        this.type = clone.type;
        this.onTime = clone.onTime;
        this.tag = clone.tag;
        this.tag2 = clone.tag2;
        this.sysId = clone.sysId;
        this.minutesList = new ArrayList<>(clone.minutesList);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public boolean isHasAlarm() {
        return hasAlarm;
    }

    public void setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getEditMillis() {
        return editMillis;
    }

    public void setEditMillis(long editMillis) {
        this.editMillis = editMillis;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnTime() {
        return onTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public long getSysId() {
        return sysId;
    }

    public void setSysId(long sysId) {
        this.sysId = sysId;
    }

    public List<Integer> getMinutesList() {
        // The returned view reflects later changes to minutesList, but callers cannot modify the
        // list through it.
        return Collections.unmodifiableList(minutesList);
    }

    public void setMinutes(List<Integer> minutes) {
        minutesList.clear();
        minutesList.addAll(minutes);
    }

    public void addMinutes(int minutes) {
        minutesList.add(minutes);
    }

    public void setMinutes(int minutes) {
        minutesList.clear();
        minutesList.add(minutes);
    }

    public void clearMinutes() {
        minutesList.clear();
    }

    public boolean containAlertMinutes(int minute) {
        return minutesList.contains(minute);
    }

    /**
     * Returns -1 for an empty list; otherwise the first stored value, which may be the on-time 1.
     */
    public int getMinutesFirst() {
        if (minutesList.size() <=0) {
            return -1;
        }
        return minutesList.get(0);
    }

    /**
     * Returns the first value that is not the on-time marker. With onTime true, [1, 15] drops the
     * size to 1, skips the 1 and returns 15; [15, 1] also gives 15, and [1] alone gives -1. Only
     * one 1 is skipped, so [1, 1] gives 1. With onTime false, [1, 15] gives 1. With onTime true
     * and [15] the size becomes 0, so the result is -1.
     */
    public int getMinuteWithoutOnTime() {
        int size = minutesList.size();
        if (size <= 0) {
            return -1;
        }
        boolean skipOnTime = onTime;
        if (skipOnTime) {
            --size;
        }
        if (size > 0) {
            int minute = 0;
            for (Integer item : minutesList) {
                if (item == 1 && skipOnTime) {
                    skipOnTime = false;
                    continue;
                }
                minute = item;
                break;
            }
            return minute;
        }
        return -1;
    }

    /**
     * Returns early when the flag is unchanged, so repeated calls never add a second marker. The
     * Integer cast makes remove drop the first element equal to 1 rather than the element at index
     * 1.
     */
    public void setOnTime(boolean onTime){
        if (this.onTime == onTime) {
            return;
        }
        if (onTime) {
            this.onTime = true;
            minutesList.add(1);
        } else {
            this.onTime = false;
            minutesList.remove((Integer)1);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ScheduleBean.
        if (o == null || getClass() != o.getClass()) return false;

        boolean same = true;

        ScheduleBean that = (ScheduleBean) o;
        same &= (startMillis == that.startMillis
                && endMillis == that.endMillis
                && hasAlarm == that.hasAlarm
                && status == that.status
                && type == that.type);
        if (!same) {
            return false;
        }
        same &= Objects.equals(title, that.title);
        if (!same) {
            return false;
        }
        same &= Objects.equals(date, that.date);
        if (!same) {
            return false;
        }
        same &= (onTime == that.onTime);
        if (!same) {
            return false;
        }
        // Equal sizes, plus removing each of this list's values from a copy of the other, show
        // that both hold the same values with the same counts in any order. [5, 10, 5] matches
        // [10, 5, 5], but [5, 5, 10] against [5, 10, 10] leaves [10] and fails.
        if (minutesList.size() != that.minutesList.size()) {
            return false;
        }
        List<Integer> thatMinutesList = new ArrayList<>(that.minutesList);
        for (Integer minute : minutesList) {
            thatMinutesList.remove(minute);
        }
        return thatMinutesList.isEmpty();
    }
}
