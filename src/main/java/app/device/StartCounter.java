/*
 * Keeps a per-install record of app starts, stored as a JSON string through SpUtils under a fixed
 * key. recordStart updates it at most once per instance, or once again after each resetCounted
 * call. The record is loaded lazily and cached in the singleton. Each counted start stamps the
 * supplied network time, sets the first-open time if unset, updates the daily and total counters,
 * and saves the record.
 */
package app.device;

import app.common.SpUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lu.base.BaseApplication;
import com.lu.bean.NumberOfStartEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StartCounter {

    public static StartCounter instance;
    public NumberOfStartEntity startEntity;
    /**
     * Formats dates as year-month-day in the default time zone, so two starts count as the same
     * day only when these strings match exactly.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public boolean counted;

    public StartCounter() {
        counted = false;
    }

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    public static StartCounter getInstance() {
        if (instance == null) {
            synchronized (StartCounter.class) {
                if (instance == null) {
                    instance = new StartCounter();
                }
            }
        }
        return instance;
    }

    /**
     * An empty stored value or a JSON parse failure yields a fresh entity. It starts with a daily
     * count of 1, its day count already incremented once, and no day set.
     */
    public final NumberOfStartEntity loadStartEntity() {
        try {
            String value = SpUtils.getString(BaseApplication.getAppContext(), "NUMBER_OF_START_STARTACTIVITY", "");
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                return gson.fromJson(value, NumberOfStartEntity.class);
            }
        } catch (Exception e) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("获取启动封装对象 异常了。。" + CrashHandler.getStackTraceText(e));
            }
        }
        //new 一个  开启封装对象
        NumberOfStartEntity entity = new NumberOfStartEntity();
        entity.setNumber(1);
        entity.addDayNumber();
        return entity;
    }

    public NumberOfStartEntity getStartEntity() {
        if (startEntity == null) {
            startEntity = loadStartEntity();
        }
        return startEntity;
    }

    public final void saveStartEntity(NumberOfStartEntity entity) {
        Gson gson = new Gson();
        String saveStr = gson.toJson(entity);
        SpUtils.putString(BaseApplication.getAppContext(), "NUMBER_OF_START_STARTACTIVITY", saveStr);
    }

    public void recordStart(long networkTime) {
        // The flag is set before any other work, so an exception later in this method still blocks
        // further counting until resetCounted clears it.
        if (counted) {
            return;
        }
        counted = true;
        // Called for its side effect of filling the cached field that the following lines use
        // directly.
        getStartEntity();
        startEntity.setNetTimer(networkTime);
        //先更新第一次开启时间
        if (startEntity.getFirstOpenTime() <= 1) {
            startEntity.setFirstOpenTime(networkTime);
        }
        //判断当前是不是同一天
        String currentDay = formatDate(new Date(networkTime));
        String recordDay = startEntity.getDay();

        // Worked example: a fresh entity has number 1 and no day, so the first recorded start only
        // sets the day and leaves number at 1. A second start on that day makes it 2, and a start
        // on a later day resets it to 1 and increments the day count.
        if (TextUtils.isEmpty(recordDay)) {
            //第一次记录日期
            startEntity.setDay(currentDay);
        } else {
            //不是第一次记录：判断是否是同一天
            if (currentDay.equals(recordDay)) {
                //是同一天：今日统计数+1
                startEntity.setNumber(startEntity.getNumber() + 1);
            } else {
                //不是同一天： 今日开机数记为1， 开机天数+1
                //本次 和 最近一次开机时间的 间隔
                startEntity.setDiffDay(DateUtils.daysBetween(currentDay, recordDay));
                //将本次的时间记录为天
                startEntity.setDay(currentDay);
                startEntity.setNumber(1);
                startEntity.addDayNumber();
            }
        }
        //总开机数+1
        startEntity.addAllNumber();
        // Saved on every counted start, after the total counter has been incremented, whichever
        // branch above ran.
        saveStartEntity(this.startEntity);
    }

    public void resetCounted(){
        counted = false;
    }
}
