/*
 * Stores and reschedules birthday schedules, which use type 2 throughout. Each birthday bean
 * carries its kind in status (1 solar, 2 lunar), its real birth time as a millisecond string in
 * tag, and an ignore-year flag in tag2. When calendar permission is granted, these three values
 * are also written as extended properties on the event id, and loadBirthdays reads them back.
 * advanceBirthdays walks the loaded birthdays, asks nextBirthdayMillis for the next occurrence of
 * each past one, and then rewrites or deletes it. Inserts and updates go to the content resolver
 * first and then to the shared ScheduleManager cache.
 */
package app.schedule.repository;

import androidx.collection.LongSparseArray;
import android.content.Context;

import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.util.Calendar;
import java.util.List;

import app.calendar.core.AppTimeUtil;
import app.calendar.provider.CalendarContentResolver;
import app.calendar.CalendarPermissionHelper;
import app.calendar.DateUtils;
import app.calendar.LunarUtils;

public class BirthdayRepository extends ScheduleRepository {

    public BirthdayRepository(Context context) {
        super(context, 2);
    }

    // 已过期的生日改到下一次发生的时间，无法计算的删除
    public static boolean advanceBirthdays(CalendarContentResolver cr, List<ScheduleBean> birthdays) {
        // Returns true when at least one birthday was moved forward; deletions alone leave it
        // false.
        boolean refresh = false;
        // A result before today means the next date could not be computed.
        long todayStart = AppTimeUtil.getTodayStart();
        for(ScheduleBean bean: birthdays) {
            // Only beans whose start has already passed are touched; tag must hold a decimal
            // millisecond value, since Long.parseLong throws on anything else and the exception
            // leaves this method.
            boolean expired = bean.getStartMillis() < AppTimeUtil.nowMillis();
            if (expired) {
                long nextMillis = BirthdayRepository.nextBirthdayMillis(Long.parseLong(bean.getTag()), bean.getStatus(), bean.getTag2());
                // When nextBirthdayMillis cannot move the date it returns the input millis, which
                // is deleted only if it falls before todayStart, so a birthday from earlier today
                // is rewritten with its same time.
                if (nextMillis == -1 || nextMillis < todayStart) {
                    cr.deleteSchedule(bean.getId());
                } else {
                    // Type is set again before saving so the updated event stays among the type-2
                    // queries.
                    bean.setType(2);
                    bean.setStartMillis(nextMillis);
                    bean.setEndMillis(nextMillis);
                    if(CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
                        // The properties are keyed by the id that updateSchedule returns, the same
                        // key loadBirthdays later looks them up by; without permission no
                        // properties are written.
                        long nextEid = cr.updateSchedule(bean);
                        cr.insertIntProperty(nextEid, "BIRTHDAY_TIME_TYPE", bean.getStatus());
                        cr.insertStringProperty(nextEid, "BIRTHDAY_REAL_HAPPEN_TIME", bean.getTag());//记录真正生日发生的年，方便处理2.29 非闰年问题
                        cr.insertStringProperty(nextEid, "BIRTHDAY_IS_IGNORE_YEAR", bean.getTag2());//记录忽略年字段
                    }else {
                        cr.updateSchedule(bean);
                    }
                    refresh = true;
                }
            }
        }
        return refresh;
    }

    /**
     * Returns the next occurrence, at the original time of day, of a birthday given its real birth
     * millis, its kind (1 solar, 2 lunar) and the ignore-year flag string; a date not yet passed
     * counts as next, and for any other kind or a caught exception the input millis comes back.
     */
    public static long nextBirthdayMillis(long millis, int isLunar, String isIgnoreYear) {

        // isIgnoreYear treats null or non-numeric text as ignoring the year, so such birthdays
        // skip the early return below.
        boolean isIgnore = isIgnoreYear(isIgnoreYear);

        Calendar today = Calendar.getInstance();
        if (!isIgnore) {//对于不忽略年的生日，原日期不早于今天则直接使用，不用计算
            Calendar originalDate = Calendar.getInstance();
            originalDate.setTimeInMillis(millis);
            // today takes the birth time's hour, minute, second and millisecond, so a birthday
            // later today compares as equal and is returned unchanged rather than pushed a year
            // ahead.
            today.set(Calendar.HOUR_OF_DAY, originalDate.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, originalDate.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, originalDate.get(Calendar.SECOND));
            today.set(Calendar.MILLISECOND, originalDate.get(Calendar.MILLISECOND));
            if (originalDate.getTimeInMillis() >= today.getTimeInMillis()) {
                return millis;
            }
        }

        if (isLunar == 1) {
            // when birthday in solar
            try {

                Calendar originalCal = Calendar.getInstance();
                originalCal.setTimeInMillis(millis);
                int originalMonth = originalCal.get(Calendar.MONTH);

                // Month is passed 1-based; a result of 29 together with day 29 only happens for
                // February 29 of a leap year.
                int daysOfOriginMonth = daysInMonth(originalCal.get(Calendar.YEAR), originalCal.get(Calendar.MONTH)+1);

                boolean notLeapYear = false;
                if (daysOfOriginMonth == 29 && originalCal.get(Calendar.DAY_OF_MONTH) == 29) {
                    // Example: born 2016-02-29 and evaluated on 2023-05-01, February 2023 has 28
                    // days, so the candidate is 2023-02-28, which is before today and moves to
                    // 2024-02-29 below.
                    originalCal.set(Calendar.YEAR, today.get(Calendar.YEAR));
                    originalCal.set(Calendar.MONTH, originalMonth);
                    // Setting the day explicitly keeps a lenient Calendar from rolling February 29
                    // into March 1 in a non-leap year.
                    originalCal.set(Calendar.DAY_OF_MONTH, daysInMonth(today.get(Calendar.YEAR), 2));
                    notLeapYear = true;
                }else {
                    // Other dates just take the current year; for example, 1990-03-10 becomes
                    // 2023-03-10 when evaluated in 2023.
                    originalCal.set(Calendar.YEAR, today.get(Calendar.YEAR));
                }
                today.set(Calendar.HOUR_OF_DAY, originalCal.get(Calendar.HOUR_OF_DAY));
                today.set(Calendar.MINUTE, originalCal.get(Calendar.MINUTE));
                today.set(Calendar.SECOND, originalCal.get(Calendar.SECOND));
                today.set(Calendar.MILLISECOND, originalCal.get(Calendar.MILLISECOND));

                if (originalCal.getTimeInMillis() >= today.getTimeInMillis()) {
                    return originalCal.getTimeInMillis();
                } else {
                    // Already passed this year, so the date moves to next year; 2023-03-10 becomes
                    // 2024-03-10.
                    originalCal.set(Calendar.YEAR, today.get(Calendar.YEAR)+1);// may be one last is 2.29, but current if not rung year, so can't set 2.29

                    if (notLeapYear) { //2.29日闰年中，下一周期如果不是闰年，重新修改为2.28日
                        originalCal.set(Calendar.MONTH, Calendar.FEBRUARY);
                        // February's length is recomputed for next year, so a leap-day birthday
                        // lands on the 29th in a leap year and on the 28th otherwise.
                        originalCal.set(Calendar.DAY_OF_MONTH, daysInMonth(today.get(Calendar.YEAR) + 1, 2));
                    }
                    return originalCal.getTimeInMillis();
                }
            }catch (Exception e) {
                e.printStackTrace();
                // A failure returns the input unchanged, which advanceBirthdays deletes when it
                // lies before today.
                return millis;
            }
        } else if (isLunar == 2) {// isLunar == 2 is lunar

            try {
                Calendar originalCal = Calendar.getInstance();
                originalCal.setTimeInMillis(millis);
                // The stored solar date and today are both converted to lunar dates; the birthday
                // keeps its lunar month and day, takes the current lunar year, and is turned back
                // into a solar date.
                LunarUtils.LunarDate lunarDate = LunarUtils.toLunarDate(new LunarUtils.DateInput(originalCal.get(Calendar.YEAR), originalCal.get(Calendar.MONTH)+1, originalCal.get(Calendar.DAY_OF_MONTH)));

                LunarUtils.LunarDate cLunarDate = LunarUtils.toLunarDate(new LunarUtils.DateInput(today.get(Calendar.YEAR), today.get(Calendar.MONTH)+1, today.get(Calendar.DAY_OF_MONTH)));
                //排除闰月的情况
                if (lunarDate.leap) {
                    lunarDate.leap = false;
                }
                lunarDate.year = cLunarDate.year;
                boolean notLeapYear = false;//处理30号情况，下一年农历有20号，如果之前是30号，下一年设置为大月30号，如果是小月就设置为小月最后一天
                // getLunarDay gives that lunar month's length in the target year; for example, a
                // 30th in a month that has 29 days this year becomes the 29th.
                if (lunarDate.day > LunarUtils.getLunarDay(lunarDate.year, lunarDate.month)) {
                    lunarDate.day = LunarUtils.getLunarDay(lunarDate.year, lunarDate.month); // to avoid some days not in some month bug
                    notLeapYear = true;
                }
                // The returned array is used as solar year, 1-based month and day, hence the -1
                // for Calendar.MONTH.
                int[] solar = LunarUtils.convertToLunarParts(lunarDate.year, lunarDate.month, lunarDate.day);
                originalCal.set(Calendar.YEAR, solar[0]);
                originalCal.set(Calendar.MONTH, solar[1]-1);
                originalCal.set(Calendar.DATE, solar[2]);
                //设置日期后，要保持时分秒一致
                today.set(Calendar.HOUR_OF_DAY, originalCal.get(Calendar.HOUR_OF_DAY));
                today.set(Calendar.MINUTE, originalCal.get(Calendar.MINUTE));
                today.set(Calendar.SECOND, originalCal.get(Calendar.SECOND));
                today.set(Calendar.MILLISECOND, originalCal.get(Calendar.MILLISECOND));
                //产生的日期大于今天，返回日期
                if (originalCal.getTimeInMillis() >= today.getTimeInMillis()) {
                    return originalCal.getTimeInMillis();
                }
                //年 + 1
                if (lunarDate.day == 30 || notLeapYear) {
                    try {
                        lunarDate.year = cLunarDate.year + 1;
                        int max = LunarUtils.getLunarDay(lunarDate.year, lunarDate.month);
                        //max不够，使用max的最大值，如果之前已截断，那么设置为最大天数：当成新生日
                        if (max < lunarDate.day || notLeapYear) {
                            lunarDate.day = max;
                        }
                    } catch (Exception e) {
                        // On failure the year is already advanced and the day stays as clamped for
                        // this year.
                        e.printStackTrace();
                    }

                }else {
                    // Other days simply move to the next lunar year with the same month and day.
                    lunarDate.year = cLunarDate.year + 1;
                }
                // If this conversion throws, the outer catch falls through to returning millis.
                int[] nextSolar = LunarUtils.convertToLunarParts(lunarDate.year, lunarDate.month, lunarDate.day);
                originalCal.set(Calendar.YEAR, nextSolar[0]);
                originalCal.set(Calendar.MONTH, nextSolar[1]-1);
                originalCal.set(Calendar.DATE, nextSolar[2]);
                return originalCal.getTimeInMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the kind is neither 1 nor 2, or after a failed lunar conversion; the caller
        // then sees the original time.
        return millis;
    }

    /**
     * Month is 1-based; February follows the Gregorian rule, so 2000 gives 29 and 1900 gives 28,
     * and a month outside 1 to 12 gives 0.
     */
    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) ? 29 : 28;
            default:
                return 0;
        }
    }

    /**
     * Parses tag2: "1" means ignore the year, any other number keeps it, and null or non-numeric
     * text also counts as ignore.
     */
    public static boolean isBeanIgnoreYear(ScheduleBean bean){
        boolean ignoreYear;
        try {
            int ignoreYearValue = Integer.valueOf(bean.getTag2());
            ignoreYear = ignoreYearValue == 1;
        }catch (Exception e) {
            ignoreYear = true;
        }
        return ignoreYear;
    }

    /**
     * Same parsing on a raw string, used by nextBirthdayMillis.
     */
    public static boolean isIgnoreYear(String ignoreYearStr){
        boolean ignoreYear;
        try {
            int ignoreYearValue = Integer.valueOf(ignoreYearStr);
            ignoreYear = ignoreYearValue == 1;
        }catch (Exception e) {
            ignoreYear = true;
        }
        return ignoreYear;
    }

    public static boolean isLunar(ScheduleBean bean){
        // Status 2 marks a lunar birthday and 1 a solar one, matching the kinds nextBirthdayMillis
        // handles.
        return bean.getStatus() == 2;
    }

    public static List<ScheduleBean> loadBirthdays(CalendarContentResolver cr) {
        // Reads every type-2 event from time 0 up to AppTimeUtil.endMillis().
        List<ScheduleBean> birthdays = cr.getSchedulesInRange(2, 0L, AppTimeUtil.endMillis());
        Calendar calendar = Calendar.getInstance();
        // With permission, status, tag and tag2 are overwritten from the extended properties keyed
        // by event id; an event lacking a property keeps the bean's own value.
        if (CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
            LongSparseArray<Integer> timeTypes = cr.loadIntProperties("BIRTHDAY_TIME_TYPE");
            LongSparseArray<String> realHappenTimes = cr.loadStringExtProperties("BIRTHDAY_REAL_HAPPEN_TIME");
            LongSparseArray<String> isIgnoreYears = cr.loadStringExtProperties("BIRTHDAY_IS_IGNORE_YEAR");
            for (ScheduleBean birthday : birthdays) {
                if (timeTypes != null && timeTypes.indexOfKey(birthday.getId()) >= 0) {
                    int status = timeTypes.get(birthday.getId());
                    birthday.setStatus(status);
                }
                if (realHappenTimes != null && realHappenTimes.indexOfKey(birthday.getId()) >= 0) {
                    birthday.setTag(realHappenTimes.get(birthday.getId()));
                }
                if (isIgnoreYears != null && isIgnoreYears.indexOfKey(birthday.getId())>= 0) {
                    birthday.setTag2(isIgnoreYears.get(birthday.getId()));
                }
                calendar.setTimeInMillis(birthday.getStartMillis());
                // date holds only the start year here, while insertSchedule and updateSchedule
                // store formatYearMonth.
                birthday.setDate(String.valueOf(calendar.get(Calendar.YEAR)));
            }
        }else {
            for (ScheduleBean birthday : birthdays) {
                calendar.setTimeInMillis(birthday.getStartMillis());
                birthday.setDate(String.valueOf(calendar.get(Calendar.YEAR)));
            }
        }
        return birthdays;
    }

    public static void applyStatus(ScheduleBean bean, int status) {
        bean.setStatus(status);
    }

    @Override
    public boolean deleteIds(List<Long> ids) {
        // Removes from the content resolver first, then from the cache under type 2; it reports
        // success in every case, so deleteAsync always notifies.
        database.deleteSchedules(ids);
        store.removeIds(ids, 2);
        return true;
    }

    @Override
    public boolean insertSchedule(ScheduleBean schedule) {
        schedule.setType(2);
        schedule.setEditMillis(System.currentTimeMillis());
        String date = DateUtils.formatYearMonth(schedule.getStartMillis());
        schedule.setDate(date);
        long id;
        // With permission, the three birthday properties are keyed to the new id so loadBirthdays
        // can recover the kind, real birth time and ignore-year flag.
        if(CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
            id = database.saveSchedule(schedule, true);
            database.insertIntProperty(id, "BIRTHDAY_TIME_TYPE", schedule.getStatus());
            database.insertStringProperty(id, "BIRTHDAY_REAL_HAPPEN_TIME", schedule.getTag());//记录真正生日发生的年，方便处理2.29 非闰年问题
            database.insertStringProperty(id, "BIRTHDAY_IS_IGNORE_YEAR", schedule.getTag2());//记录忽略年字段
        }else {
            id = database.saveSchedule(schedule, true);
        }
        // Reloads the cached entry for the new id; the bean's own id is not set here.
        store.refresh(id);
        return true;
    }

    @Override
    public List<ScheduleBean> queryRange(long start, long end) {
        // start and end are ignored; birthdays are always read from 0 to AppTimeUtil.endMillis().
        return store.query(String.valueOf(2), 0L, AppTimeUtil.endMillis());
    }

    @Override
    public List<ScheduleBean> queryRangeSorted(long start, long end) {
        return store.queryEdited(String.valueOf(2), 0L, AppTimeUtil.endMillis());
    }

    @Override
    public boolean updateSchedule(ScheduleBean schedule) {
        schedule.setType(2);
        // uid keeps the cached key from before the update; replaceId then moves the entry to the
        // returned id, with a copy of the bean.
        long uid = schedule.getId();
        schedule.setEditMillis(System.currentTimeMillis());
        long id;
        if(CalendarPermissionHelper.hasCalendarPermission(BaseApplication.getAppContext())) {
            id = database.updateSchedule(schedule);
            database.insertIntProperty(id, "BIRTHDAY_TIME_TYPE", schedule.getStatus());
            database.insertStringProperty(id, "BIRTHDAY_REAL_HAPPEN_TIME", schedule.getTag());//记录真正生日发生的年，方便处理2.29 非闰年问题
            database.insertStringProperty(id, "BIRTHDAY_IS_IGNORE_YEAR", schedule.getTag2());
        }else {
            id = database.updateSchedule(schedule);
        }
        // date is refreshed only after the resolver call, so the cached copy carries the new
        // year-month.
        schedule.setDate(DateUtils.formatYearMonth(schedule.getStartMillis()));
        ScheduleBean updateBean = new ScheduleBean(schedule);
        updateBean.setId(id);
        store.replaceId(2, uid, id, updateBean);

        return true;
    }

    public ScheduleBean getById(long id) {
        // Looks the birthday up in the ScheduleManager cache, not in the resolver.
        return store.findBean(id, 2);
    }
}
