/*
 * Renders a family of calendar home-screen widgets through RemoteViews. Each public update method
 * resolves a year and month, where zero means the current month, then builds the cell data and
 * writes texts, colors, visibilities and click intents into the views. It finishes by pushing them
 * with AppWidgetManager.updateAppWidget. Grid widgets take their cells from getMonthDates, which
 * pads the month with neighbouring days to a multiple of seven and copies cached holiday work
 * types into the same positions. Cell index i maps to row i / 7 and column i % 7 of the fixed
 * 42-entry id arrays, so list order and array order must stay aligned. Schedule dots and lists
 * come from per-day ScheduleManager queries, and list lengths and line limits are sized by
 * measuring inflated layouts at the widget's reported size.
 */
package app.ads.config;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.bean.AlmanacInformationBean;
import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.common.bean.CalendarDate;
import com.valletix.calendar.common.receiver.WidgetCalendarReceiver;
import com.valletix.calendar.function.ActStart;
import com.valletix.calendar.module.data.ScheduleBean;
import com.lu.base.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.core.AppTimeUtil;
import app.calendar.CalendarInfo;
import app.calendar.LunarUtils;
import app.calendar.holiday.MonthDataSource;
import app.calendar.network.HolidayRepository;
import app.core.net.state.NetworkUtils;
import app.device.LocaleUtils;
import app.network.callback.ApiCallbacks.ResultListener;
import app.schedule.ScheduleManager;
import app.common.SpUtils;
import calendar.festival.CalendarBeanUtils;
import calendar.festival.FestivalHelper;
import calendar.settings.FestivalColors;
import calendar.settings.FestivalDataManager;
import calendar.settings.FirstDaySetting;
import common.app.calendar.AlmanacManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Every field and method is static, so the class keeps no per-widget state of its own. All widgets
 * share the two month fields and the id arrays, and each call must be given the RemoteViews,
 * component and manager it should update.
 */
public class CalendarWidgetUpdater {

    // 当前显示的年月
    public static int currentYear;
    /**
     * Only updateCalendarWidget assigns these, after a zero request has been resolved to the
     * current month. They therefore hold the last month that widget rendered, and both stay 0
     * until its first call.
     */
    public static int currentMonth;

    // 假日/周末颜色与普通日期颜色
    public static final int COLOR_HOLIDAY     = Color.parseColor("#E84C3D");
    /**
     * Both come from six-digit hex strings, so Color.parseColor returns them fully opaque, with
     * alpha 0xFF. applyAlpha later swaps that top byte for 128 to fade days outside the shown
     * month. COLOR_HOLIDAY also colors weekend columns, weekend headers and the countdown digits.
     */
    public static final int COLOR_NORMAL_TEXT = Color.parseColor("#333333");

    // 周标题工作日颜色
    public static final int COLOR_WEEKDAY_HEADER = Color.parseColor("#666666");

    // 上班/休息标注颜色
    public static final int COLOR_DEFAULT = Color.parseColor("#999999");
    /**
     * COLOR_WORKDAY colors days whose work type is "2" in the simple month grids and in
     * setHolidayLabel. COLOR_DEFAULT is the starting type color when the work type is neither "1"
     * nor "2", and it is the countdown's secondary color in updateFestivalWidget.
     */
    public static final int COLOR_WORKDAY  = Color.parseColor("#3A7BD5");

    // 月历网格公历日期 TextView id 数组
    public static final int[] ID_DAY_SOLAR = {
        2131299957, 2131299958, 2131299969, 2131299980, 2131299991,
        2131299994, 2131299995, 2131299996, 2131299997, 2131299998,
        2131299959, 2131299960, 2131299961, 2131299962, 2131299963,
        2131299964, 2131299965, 2131299966, 2131299967, 2131299968,
        2131299970, 2131299971, 2131299972, 2131299973, 2131299974,
        2131299975, 2131299976, 2131299977, 2131299978, 2131299979,
        2131299981, 2131299982, 2131299983, 2131299984, 2131299985,
        2131299986, 2131299987, 2131299988, 2131299989, 2131299990,
        2131299992, 2131299993
    };

    // 农历日文字 TextView id 数组
    public static final int[] ID_DAY_LUNAR = {
        2131299818, 2131299819, 2131299830, 2131299841, 2131299852,
        2131299855, 2131299856, 2131299857, 2131299858, 2131299859,
        2131299820, 2131299821, 2131299822, 2131299823, 2131299824,
        2131299825, 2131299826, 2131299827, 2131299828, 2131299829,
        2131299831, 2131299832, 2131299833, 2131299834, 2131299835,
        2131299836, 2131299837, 2131299838, 2131299839, 2131299840,
        2131299842, 2131299843, 2131299844, 2131299845, 2131299846,
        2131299847, 2131299848, 2131299849, 2131299850, 2131299851,
        2131299853, 2131299854
    };

    // 日期背景 id 数组
    public static final int[] ID_DAY_BG = {
        2131298077, 2131298078, 2131298089, 2131298100, 2131298111,
        2131298114, 2131298115, 2131298116, 2131298117, 2131298118,
        2131298079, 2131298080, 2131298081, 2131298082, 2131298083,
        2131298084, 2131298085, 2131298086, 2131298087, 2131298088,
        2131298090, 2131298091, 2131298092, 2131298093, 2131298094,
        2131298095, 2131298096, 2131298097, 2131298098, 2131298099,
        2131298101, 2131298102, 2131298103, 2131298104, 2131298105,
        2131298106, 2131298107, 2131298108, 2131298109, 2131298110,
        2131298112, 2131298113
    };

    // 上班/休息标注 TextView id 数组
    public static final int[] ID_WORK_TYPE = {
        2131300170, 2131300171, 2131300182, 2131300193, 2131300204,
        2131300207, 2131300208, 2131300209, 2131300210, 2131300211,
        2131300172, 2131300173, 2131300174, 2131300175, 2131300176,
        2131300177, 2131300178, 2131300179, 2131300180, 2131300181,
        2131300183, 2131300184, 2131300185, 2131300186, 2131300187,
        2131300188, 2131300189, 2131300190, 2131300191, 2131300192,
        2131300194, 2131300195, 2131300196, 2131300197, 2131300198,
        2131300199, 2131300200, 2131300201, 2131300202, 2131300203,
        2131300205, 2131300206
    };

    // 6行周 id 数组（6行周历 visibility 控制）
    public static final int[] ID_WEEK_ROW = {
        2131298361, 2131298362, 2131298363, 2131298364, 2131298365,
        2131298366
    };

    // 日程图标：容器、记事、待办、生日
    public static final int[] ID_SCHEDULE_CONTAINER = {
        R.id.ll_dots_0, R.id.ll_dots_1, R.id.ll_dots_2, R.id.ll_dots_3, R.id.ll_dots_4,
        R.id.ll_dots_5, R.id.ll_dots_6, R.id.ll_dots_7, R.id.ll_dots_8, R.id.ll_dots_9,
        R.id.ll_dots_10, R.id.ll_dots_11, R.id.ll_dots_12, R.id.ll_dots_13, R.id.ll_dots_14,
        R.id.ll_dots_15, R.id.ll_dots_16, R.id.ll_dots_17, R.id.ll_dots_18, R.id.ll_dots_19,
        R.id.ll_dots_20, R.id.ll_dots_21, R.id.ll_dots_22, R.id.ll_dots_23, R.id.ll_dots_24,
        R.id.ll_dots_25, R.id.ll_dots_26, R.id.ll_dots_27, R.id.ll_dots_28, R.id.ll_dots_29,
        R.id.ll_dots_30, R.id.ll_dots_31, R.id.ll_dots_32, R.id.ll_dots_33, R.id.ll_dots_34,
        R.id.ll_dots_35, R.id.ll_dots_36, R.id.ll_dots_37, R.id.ll_dots_38, R.id.ll_dots_39,
        R.id.ll_dots_40, R.id.ll_dots_41
    };
    public static final int[] ID_SCHEDULE_NOTE_ICON = {
        R.id.iv_dot1_0, R.id.iv_dot1_1, R.id.iv_dot1_2, R.id.iv_dot1_3, R.id.iv_dot1_4,
        R.id.iv_dot1_5, R.id.iv_dot1_6, R.id.iv_dot1_7, R.id.iv_dot1_8, R.id.iv_dot1_9,
        R.id.iv_dot1_10, R.id.iv_dot1_11, R.id.iv_dot1_12, R.id.iv_dot1_13, R.id.iv_dot1_14,
        R.id.iv_dot1_15, R.id.iv_dot1_16, R.id.iv_dot1_17, R.id.iv_dot1_18, R.id.iv_dot1_19,
        R.id.iv_dot1_20, R.id.iv_dot1_21, R.id.iv_dot1_22, R.id.iv_dot1_23, R.id.iv_dot1_24,
        R.id.iv_dot1_25, R.id.iv_dot1_26, R.id.iv_dot1_27, R.id.iv_dot1_28, R.id.iv_dot1_29,
        R.id.iv_dot1_30, R.id.iv_dot1_31, R.id.iv_dot1_32, R.id.iv_dot1_33, R.id.iv_dot1_34,
        R.id.iv_dot1_35, R.id.iv_dot1_36, R.id.iv_dot1_37, R.id.iv_dot1_38, R.id.iv_dot1_39,
        R.id.iv_dot1_40, R.id.iv_dot1_41
    };
    /**
     * Second dot of each cell. markScheduleTypes raises its flag for schedule type 3, and
     * updateScheduleDots then sets the COLOR_TO_DO drawable on it. On the current day it is
     * hidden.
     */
    public static final int[] ID_SCHEDULE_TODO_ICON = {
        R.id.iv_dot2_0, R.id.iv_dot2_1, R.id.iv_dot2_2, R.id.iv_dot2_3, R.id.iv_dot2_4,
        R.id.iv_dot2_5, R.id.iv_dot2_6, R.id.iv_dot2_7, R.id.iv_dot2_8, R.id.iv_dot2_9,
        R.id.iv_dot2_10, R.id.iv_dot2_11, R.id.iv_dot2_12, R.id.iv_dot2_13, R.id.iv_dot2_14,
        R.id.iv_dot2_15, R.id.iv_dot2_16, R.id.iv_dot2_17, R.id.iv_dot2_18, R.id.iv_dot2_19,
        R.id.iv_dot2_20, R.id.iv_dot2_21, R.id.iv_dot2_22, R.id.iv_dot2_23, R.id.iv_dot2_24,
        R.id.iv_dot2_25, R.id.iv_dot2_26, R.id.iv_dot2_27, R.id.iv_dot2_28, R.id.iv_dot2_29,
        R.id.iv_dot2_30, R.id.iv_dot2_31, R.id.iv_dot2_32, R.id.iv_dot2_33, R.id.iv_dot2_34,
        R.id.iv_dot2_35, R.id.iv_dot2_36, R.id.iv_dot2_37, R.id.iv_dot2_38, R.id.iv_dot2_39,
        R.id.iv_dot2_40, R.id.iv_dot2_41
    };
    /**
     * Third dot of each cell. It is raised for schedule type 2 and gets the COLOR_BIRTHDAY
     * drawable. In updateScheduleDots' current-day branch it is set GONE whatever the schedules
     * are.
     */
    public static final int[] ID_SCHEDULE_BIRTHDAY_ICON = {
        R.id.iv_dot3_0, R.id.iv_dot3_1, R.id.iv_dot3_2, R.id.iv_dot3_3, R.id.iv_dot3_4,
        R.id.iv_dot3_5, R.id.iv_dot3_6, R.id.iv_dot3_7, R.id.iv_dot3_8, R.id.iv_dot3_9,
        R.id.iv_dot3_10, R.id.iv_dot3_11, R.id.iv_dot3_12, R.id.iv_dot3_13, R.id.iv_dot3_14,
        R.id.iv_dot3_15, R.id.iv_dot3_16, R.id.iv_dot3_17, R.id.iv_dot3_18, R.id.iv_dot3_19,
        R.id.iv_dot3_20, R.id.iv_dot3_21, R.id.iv_dot3_22, R.id.iv_dot3_23, R.id.iv_dot3_24,
        R.id.iv_dot3_25, R.id.iv_dot3_26, R.id.iv_dot3_27, R.id.iv_dot3_28, R.id.iv_dot3_29,
        R.id.iv_dot3_30, R.id.iv_dot3_31, R.id.iv_dot3_32, R.id.iv_dot3_33, R.id.iv_dot3_34,
        R.id.iv_dot3_35, R.id.iv_dot3_36, R.id.iv_dot3_37, R.id.iv_dot3_38, R.id.iv_dot3_39,
        R.id.iv_dot3_40, R.id.iv_dot3_41
    };

    // 周标题 TextView id 数组
    public static final int[] ID_WEEK_HEADER = {
        2131300156, 2131300157, 2131300158, 2131300159,
        2131300160, 2131300161, 2131300162
    };

    /** 获取今日的 CalendarDate 对象（含日期和工作类型） */
    public static CalendarDate getTodayCalendarDate() {
        // Builds today's cell on its own, without building the whole month list. It then looks up
        // today's work type in the month's holiday array by grid position.
        int[] today = getTodayYearMonthDay();
        if (today == null) return null;

        int y = today[0];
        int m = today[1];
        int d = today[2];
        if (d < 1) return null;

        // isCurrentMonth is true and today's own triple is passed as the reference, so
        // buildCalendarDate sets the current-day flag on the result.
        CalendarDate calendarDate = buildCalendarDate(y, m, d, true, today);

        // 读取工作类型
        String[] work = getWorkTypes(y, m);
        // getWorkTypes can return null when loadHolidayWorkTypes finds no cached entry for the
        // month. The work type is then left unset on the returned date.
        if (work != null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence m - 1. Day 1 gives the weekday of the month's
            // first cell.
            calendar.set(y, m - 1, 1);
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so fw is day 1's column in
            // Sunday-first order, 0 to 6.
            int fw = weekday - 1;
            if (AppTimeUtil.getCalendarType() == 2) {
                // Calendar type 2 uses Monday-first columns: Sunday moves from 0 to 6 and every
                // other day moves one column left. This is the same leading-day count that
                // getMonthDates uses, so idx below points into the same grid layout.
                fw = (fw == 0) ? 6 : fw - 1;
            }
            // Today's slot is the number of leading padding days plus d - 1. For a month starting
            // on a Wednesday in Sunday-first mode, fw is 3, so day 10 lands at index 12.
            int idx = fw + (d - 1);
            // The bounds check keeps a short cached array from throwing. When today's slot is
            // missing, the date is returned without a work type.
            if (idx >= 0 && idx < work.length) {
                calendarDate.setWorkType(work[idx]);
            }
        }
        return calendarDate;
    }

    // =========================================================================
    // 返回 ID 数组的辅助方法
    // =========================================================================

    public static int[] getTodayBgIds() {
        // Returns a new array on every call, unlike the getters below, which hand out the shared
        // static arrays. Its 42 entries follow the same cell indexing as ID_DAY_SOLAR, and
        // updateCalendarWidget shows entry i only for the cell flagged as today.
        return new int[]{
            2131297485, 2131297486, 2131297487, 2131297488, 2131297489,
            2131297490, 2131297491, 2131297492, 2131297493, 2131297494,
            2131297495, 2131297496, 2131297497, 2131297498, 2131297499,
            2131297500, 2131297501, 2131297502, 2131297503, 2131297504,
            2131297505, 2131297506, 2131297507, 2131297508, 2131297509,
            2131297510, 2131297511, 2131297512, 2131297513, 2131297514,
            2131297515, 2131297516, 2131297517, 2131297518, 2131297519,
            2131297520, 2131297521, 2131297522, 2131297523, 2131297524,
            2131297525, 2131297526
        };
    }
    /**
     * These getters return the static arrays themselves, not copies. A caller that writes into one
     * therefore changes it for every later update.
     */
    public static int[] getScheduleNoteIconIds() { return ID_SCHEDULE_NOTE_ICON; }
    public static int[] getScheduleTodoIconIds() { return ID_SCHEDULE_TODO_ICON; }
    public static int[] getScheduleBirthdayIconIds() { return ID_SCHEDULE_BIRTHDAY_ICON; }
    public static int[] getScheduleContainerIds() { return ID_SCHEDULE_CONTAINER; }
    public static int[] getLunarTextIds() { return ID_DAY_LUNAR; }
    public static int[] getSolarTextIds() { return ID_DAY_SOLAR; }
    /**
     * Fresh 42-entry array per call, indexed like the other cell arrays. updateCalendarWidget
     * writes the work-type label and color of cell i into entry i.
     */
    public static int[] getDayTypeIds() {
        return new int[]{
            2131300102, 2131300103, 2131300104, 2131300105, 2131300106,
            2131300107, 2131300108, 2131300109, 2131300110, 2131300111,
            2131300112, 2131300113, 2131300114, 2131300115, 2131300116,
            2131300117, 2131300118, 2131300119, 2131300120, 2131300121,
            2131300122, 2131300123, 2131300124, 2131300125, 2131300126,
            2131300127, 2131300128, 2131300129, 2131300130, 2131300131,
            2131300132, 2131300133, 2131300134, 2131300135, 2131300136,
            2131300137, 2131300138, 2131300139, 2131300140, 2131300141,
            2131300142, 2131300143
        };
    }
    /** 7 个周标题 TextView id */
    public static int[] getWeekHeaderIds() {
        // Holds the same seven ids as ID_WEEK_HEADER, one per column from left to right, as a new
        // array. getWeekHeaderIdsAlt returns an identical list, so a change to the header ids has
        // to be made in all three places.
        return new int[]{
            2131300156, 2131300157, 2131300158, 2131300159,
            2131300160, 2131300161, 2131300162
        };
    }

    /**
     * updateWeekHeader reads the header ids from here. updateCalendarWidget reads them from
     * getWeekHeaderIds to set their colors.
     */
    public static int[] getWeekHeaderIdsAlt() {
        return new int[]{
            2131300156, 2131300157, 2131300158, 2131300159,
            2131300160, 2131300161, 2131300162
        };
    }

    // =========================================================================
    // 静态辅助方法
    // =========================================================================

    public static int applyAlpha(int color, int alpha) {
        // Keeps the RGB bits and replaces the alpha byte. For example, COLOR_NORMAL_TEXT,
        // 0xFF333333, with alpha 128 becomes 0x80333333, which is half transparent. Alpha is
        // expected in 0..255, because higher bits shift out of the int.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    // =========================================================================
    // 公开接口
    // =========================================================================

    public static void updateCalendarWidget(RemoteViews views,
                                            ComponentName thisWidget,
                                            AppWidgetManager appWidgetManager,
                                            int requestYear, int requestMonth) {

        // Every cell array here is indexed by the same position i as calendarList below. Each
        // holds 42 entries, which is the longest list getMonthDates can return: six weeks of seven
        // days.
        final int[] dateIds = getSolarTextIds();
        final int[] lunarIds = getLunarTextIds();
        final int[] workIds = getDayTypeIds();
        final int[] todayBgIds = getTodayBgIds();
        final int[] weekHeaderIds = getWeekHeaderIds();

        // 默认取当前月
        int year = requestYear, month = requestMonth;
        // A zero year or a zero month requests the current month. Both parts then come from the
        // device clock, with Calendar's zero-based month turned into 1..12.
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        // Stored in the shared static fields. None of the other update methods in this class
        // writes them.
        currentYear = year;
        currentMonth = month;

        // 年月标题
        views.setTextViewText(2131300229, formatYearMonth(year, month));

        // 当前月时隐藏回到今天按钮
        Calendar today = Calendar.getInstance();
        // The test uses the resolved month, so a zero request always counts as the current month
        // here and the view under the following call is hidden.
        boolean isCurrentMonth = (year == today.get(Calendar.YEAR)
                && month == today.get(Calendar.MONTH) + 1);
        views.setViewVisibility(2131296769, isCurrentMonth ? View.GONE : View.VISIBLE);

        // 更新周标题
        updateWeekHeader(views);

        // Yields 28 to 42 dates in grid order. Padding days of the neighbouring months are flagged
        // as not in the current month, and work types are already filled in.
        List<CalendarDate> calendarList = getMonthDates(year, month);

        int dayColorHoliday = COLOR_HOLIDAY;

        // The text color is read through WidgetManager for this settings key. The method applies
        // it to ordinary dates, lunar text, the week headers and the title.
        int textColor = WidgetManager.getTextColor(MyApplication.getInstance(), "KEY_45_CALENDAR");

        final int[] scheduleViewIds = getScheduleContainerIds();

        final int[] scheduleNoteIds = getScheduleNoteIconIds();
        final int[] scheduleTodoIds = getScheduleTodoIconIds();
        final int[] scheduleBirthIds = getScheduleBirthdayIconIds();

        // The loop runs over the list, not over the id arrays. A five-week month therefore writes
        // only the first 35 cells, and the sixth row is simply hidden further down.
        for (int i = 0; i < calendarList.size(); i++) {
            CalendarDate calendarDate = calendarList.get(i);

            views.setTextViewText(dateIds[i], calendarDate.getDay_solar());

            int dateColor;
            // Today's number is white. The today background is made visible for the same cell
            // further down, so the two depend on each other.
            if (calendarDate.isCurrentDay()) {
                dateColor = Color.parseColor("#FFFFFF");
            } else {
                // The weekend test recomputes the weekday from the stored solar strings instead of
                // the column index. It therefore gives the same result under either first-day
                // setting.
                int y = Integer.parseInt(calendarDate.getYear_solar());
                int m = Integer.parseInt(calendarDate.getMonth_solar());
                int day = Integer.parseInt(calendarDate.getDay_solar());
                Calendar cal = Calendar.getInstance();
                cal.set(y, m - 1, day);
                int week = cal.get(Calendar.DAY_OF_WEEK);
                // Saturday and Sunday both count as weekend, whichever of them starts the row.
                boolean isCurrentWeekend = (week == Calendar.SATURDAY || week == Calendar.SUNDAY);
                dateColor = isCurrentWeekend ? dayColorHoliday : textColor;
            }

            int lunarColor = textColor;
            // Any non-null festival type switches the lunar text to one fixed resource color.
            // Plain lunar days keep the widget text color.
            if (calendarDate.getFestivalType() != null) {
                lunarColor = MyApplication.getInstance().getResources().getColor(2131099841);
            }

            // The work-type color is read from the date object as it stands. Nothing in this file
            // sets it.
            int workTextColor = calendarDate.getWork_textcolor();

            // Padding days from neighbouring months keep their hue but get alpha 128, so their
            // date, lunar and work texts all appear faded.
            if (!calendarDate.isCurrentMonth()) {
                dateColor = applyAlpha(dateColor, 128);
                lunarColor = applyAlpha(lunarColor, 128);
                workTextColor = applyAlpha(workTextColor, 128);
            }

            views.setTextColor(dateIds[i], dateColor);
            views.setTextViewText(lunarIds[i], calendarDate.getDay_lunar());
            views.setTextColor(lunarIds[i], lunarColor);
            views.setTextViewText(workIds[i], getWorkTypeLabel(calendarDate.getWorkType()));
            views.setTextColor(workIds[i], workTextColor);
            // INVISIBLE keeps the background's space in the cell layout, whereas GONE would remove
            // it. Only the cell flagged as today shows it.
            views.setViewVisibility(todayBgIds[i],
                    calendarDate.isCurrentDay() ? View.VISIBLE : View.INVISIBLE);

            // The day parts are parsed back from strings. Any parse or query failure for one cell
            // only hides that cell's dot container; it does not abort the rest of the update.
            try {
                int cd_year = Integer.parseInt(calendarDate.getYear_solar());
                int cd_month = Integer.parseInt(calendarDate.getMonth_solar());
                int cd_day = Integer.parseInt(calendarDate.getDay_solar());
                // The three date parts are passed to String.format to build the key that
                // ScheduleManager.queryAll receives.
                String dateKey = String.format("", cd_year, cd_month, cd_day);
                List<ScheduleBean> daySchedules = ScheduleManager.getInstance().queryAll(dateKey);
                // updateScheduleDots decides per schedule type which of the three dots to show. On
                // the current day it shows at most the first one.
                updateScheduleDots(views, scheduleViewIds[i],
                        scheduleNoteIds[i], scheduleTodoIds[i], scheduleBirthIds[i],
                        calendarDate.isCurrentDay(), daySchedules);
            } catch (Exception e) {
                views.setViewVisibility(scheduleViewIds[i], View.GONE);
            }

        }

        // The background color and the image resource are read through WidgetManager for the same
        // settings key as the text color.
        int backGroundColor =  WidgetManager.getBackgroundColor(MyApplication.getInstance(), "KEY_45_CALENDAR");

        int imgId = WidgetManager.getTextColorImageRes(MyApplication.getInstance(), "KEY_45_CALENDAR");

        // The same image resource is set on both views that receive the up-month and down-month
        // intents below.
        views.setImageViewResource(2131300092, imgId);
        views.setImageViewResource(2131299683, imgId);

        // 周标题颜色
        for (int i = 0; i < weekHeaderIds.length; i++) {
            views.setTextColor(weekHeaderIds[i], textColor);
        }

        // 年月标题颜色
        views.setTextColor(2131300229, textColor);
        // 背景色
        views.setInt(2131298360, "setBackgroundColor", backGroundColor);

        // 更新6行周历 visibility
        int weekCount = calendarList.size() / 7;
        // weekCount is the list size divided by seven. 28 cells give 4 and hide both optional
        // rows, 35 give 5 and show only the first of them, and 42 give 6 and show both.
        views.setViewVisibility(2131298460, weekCount > 4 ? View.VISIBLE : View.GONE);
        views.setViewVisibility(2131298461, weekCount > 5 ? View.VISIBLE : View.GONE);

        // Each button gets its own request code. PendingIntent matching ignores extras, so two
        // buttons with the same code and intent would share one PendingIntent, and
        // FLAG_UPDATE_CURRENT would overwrite the CALENDAR_MONTH extra of the first.
        setMonthNavIntent(views, 2131299683, "CALENDAR_DOWN_MONTH", 504);
        setMonthNavIntent(views, 2131300092, "CALENDAR_UP_MONTH", 503);
        setMonthNavIntent(views, 2131300229, "CALENDAR_CURRENT_MONTH", 502);
        // Both the title and the view hidden for the current month send CALENDAR_CURRENT_MONTH.
        // They use the distinct request codes 502 and 505.
        setMonthNavIntent(views, 2131296769, "CALENDAR_CURRENT_MONTH", 505);
        // Binds the launch-app intent to the same view id that received the background color
        // above. The navigation views keep their own click intents.
        setLaunchAppIntent(views, 100);

        // Nothing reaches the home screen before this call; all the setters above only record
        // actions on views.
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Shows today's lunar date and a holiday or workday label colored by work type, and makes the
     * widget open the app.
     */
    public static void updateDayWidget(RemoteViews views, ComponentName thisWidget,
                                        AppWidgetManager appWidgetManager, int year, int month) {
        CalendarDate todayDate = getTodayCalendarDate();
        // When today cannot be built, the label view is hidden and the views are still pushed, so
        // an earlier label is not left showing.
        if (todayDate == null) {
            views.setViewVisibility(2131300168, View.GONE);
            appWidgetManager.updateAppWidget(thisWidget, views);
            return;
        }
        // formatLunarDate returns the lunar description that buildCalendarDate stored, and falls
        // back to the lunar day text only when that description is empty.
        views.setTextViewText(2131299863, formatLunarDate(todayDate));
        // Passing true lets setHolidayLabel recolor the label. updateDayWidgetPlain passes false
        // and so keeps the layout's own color.
        setHolidayLabel(views, todayDate.getWorkType(), true);
        setLaunchAppIntent(views, 601);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Same steps as updateDayWidget, except that the label keeps its layout color and the launch
     * intent uses request code 602.
     */
    public static void updateDayWidgetPlain(RemoteViews views, ComponentName thisWidget,
                                             AppWidgetManager appWidgetManager, int year, int month) {
        CalendarDate todayDate = getTodayCalendarDate();
        if (todayDate == null) {
            views.setViewVisibility(2131300168, View.GONE);
            appWidgetManager.updateAppWidget(thisWidget, views);
            return;
        }
        views.setTextViewText(2131299863, formatLunarDate(todayDate));
        setHolidayLabel(views, todayDate.getWorkType(), false);
        setLaunchAppIntent(views, 602);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Lists up to five of today's schedule titles, as many as fit the widget's height, or shows a
     * placeholder view when there are none.
     */
    public static void updateScheduleWidget(RemoteViews views, ComponentName thisWidget,
                                             AppWidgetManager appWidgetManager, int year, int month) {
        CalendarDate todayDate = getTodayCalendarDate();
        // Unlike the day widgets, nothing is hidden on this path; the views are pushed as they
        // are.
        if (todayDate == null) {
            appWidgetManager.updateAppWidget(thisWidget, views);
            return;
        }
        Calendar today = Calendar.getInstance();
        views.setTextViewText(2131299863, formatLunarDate(todayDate));
        int cd_year = today.get(Calendar.YEAR);
        int cd_month = today.get(Calendar.MONTH) + 1;
        int cd_day = today.get(Calendar.DAY_OF_MONTH);
        String dateKey = String.format("", cd_year, cd_month, cd_day);
        // The query always targets the real current day, taken from a fresh Calendar, not the
        // month the arguments name.
        List<ScheduleBean> todaySchedules = ScheduleManager.getInstance().queryAll(dateKey);
        // filterValidSchedules drops null entries and titles that are blank after trimming. It
        // never returns null, so the size() call below cannot fail on a null list.
        todaySchedules = filterValidSchedules(todaySchedules);

        // Five title slots, filled in the order of the filtered schedule list.
        int[] cdScheduleTitleIds = {2131299691, 2131299692, 2131299693, 2131299694, 2131299695};

        int dayCount = 0;
        if (todaySchedules.size() > 0) {
            views.setViewVisibility(2131299701, View.GONE);
            int maxCount = Math.min(todaySchedules.size(), cdScheduleTitleIds.length);
            // calcFittingItemCount inflates the item layout at the widget's size and adds up
            // measured title heights, each scaled by 1.1, until they exceed the container's
            // height. The smaller of that count and maxCount decides how many slots are filled.
            int virtualCount = calcFittingItemCount(
                    2131493028, 2131298228,
                    cdScheduleTitleIds, todaySchedules, appWidgetManager, thisWidget, 1.1f);
            dayCount = Math.min(virtualCount, maxCount);
            // Each of the five slots is set explicitly. The first dayCount get a title and become
            // visible, and the rest are hidden, so a shorter list leaves no extra slot visible.
            for (int i = 0; i < cdScheduleTitleIds.length; i++) {
                if (i < dayCount) {
                    views.setTextViewText(cdScheduleTitleIds[i], todaySchedules.get(i).getTitle());
                    views.setViewVisibility(cdScheduleTitleIds[i], View.VISIBLE);
                } else {
                    views.setViewVisibility(cdScheduleTitleIds[i], View.GONE);
                }
            }
        } else {
            // With no schedules, every title slot is hidden and the placeholder view is shown
            // instead.
            for (int i = 0; i < cdScheduleTitleIds.length; i++) {
                views.setViewVisibility(cdScheduleTitleIds[i], View.GONE);
            }
            views.setViewVisibility(2131299701, View.VISIBLE);
        }
        setLaunchAppIntent(views, 603);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Fills a number-only month grid. Days of the shown month get colors by work type or weekend
     * column, padding cells stay blank but keep their space, and week rows beyond the month's week
     * count are hidden.
     */
    public static void updateMonthWidgetSimple(RemoteViews views, ComponentName thisWidget,
                                               AppWidgetManager appWidgetManager, int requestYear, int requestMonth) {
        int year = requestYear, month = requestMonth;
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        views.setTextViewText(2131300000, month + "");
        // Calendar.MONDAY equals 2, so calendar type 2 is the Monday-first layout. setWeekHeader,
        // which receives the type directly, recognises the same value.
        boolean mondayFirst = (AppTimeUtil.getCalendarType() == 2);
        setWeekHeader(views, AppTimeUtil.getCalendarType());
        int dayColorHoliday = COLOR_HOLIDAY;
        int workdayColor = COLOR_WORKDAY;
        // 42 cell text ids indexed like getMonthDates' list. cdSimpleBgResIds below holds the
        // matching today backgrounds at the same indices.
        final int[] cdSimpleTextIds = {
            2131299720, 2131299721, 2131299722, 2131299723, 2131299724,
            2131299725, 2131299726, 2131299727, 2131299728, 2131299729,
            2131299730, 2131299731, 2131299732, 2131299733, 2131299734,
            2131299735, 2131299736, 2131299737, 2131299738, 2131299739,
            2131299740, 2131299741, 2131299742, 2131299743, 2131299744,
            2131299745, 2131299746, 2131299747, 2131299748, 2131299749,
            2131299750, 2131299751, 2131299752, 2131299753, 2131299754,
            2131299755, 2131299756, 2131299757, 2131299758, 2131299759,
            2131299760, 2131299761
        };
        final int[] cdSimpleWeekRowIds = {
            2131298285, 2131298286, 2131298287, 2131298288, 2131298289,
            2131298290
        };
        final int[] cdSimpleBgResIds = {
            2131297903, 2131297904, 2131297905, 2131297906, 2131297907,
            2131297908, 2131297909, 2131297910, 2131297911, 2131297912,
            2131297913, 2131297914, 2131297915, 2131297916, 2131297917,
            2131297918, 2131297919, 2131297920, 2131297921, 2131297922,
            2131297923, 2131297924, 2131297925, 2131297926, 2131297927,
            2131297928, 2131297929, 2131297930, 2131297931, 2131297932,
            2131297933, 2131297934, 2131297935, 2131297936, 2131297937,
            2131297938, 2131297939, 2131297940, 2131297941, 2131297942,
            2131297943, 2131297944
        };
        // Only a cell flagged as today yields a lunar text. When the shown month is not the
        // current one, no cell carries that flag and lunarDateDesc keeps its initial literal.
        List<CalendarDate> calendarList = getMonthDates(year, month);
        String lunarDateDesc = "";
        for (CalendarDate cd : calendarList) {
            if (cd.isCurrentDay()) {
                lunarDateDesc = formatLunarDate(cd);
                break;
            }
        }
        views.setTextViewText(2131299861, lunarDateDesc);
        int totalDays = calendarList.size();
        int weekCount = totalDays / 7;
        int normalColor = COLOR_NORMAL_TEXT;
        // The loop covers all 42 cells, not just the list, so cells beyond the list are reset on
        // every call. Each background is hidden first, and only today's is shown again.
        for (int i = 0; i < 42; i++) {
            views.setViewVisibility(cdSimpleBgResIds[i], View.GONE);
            if (i < totalDays) {
                CalendarDate cd = calendarList.get(i);
                if (cd.isCurrentMonth()) {
                    views.setTextViewText(cdSimpleTextIds[i], cd.getDay_solar());
                    views.setViewVisibility(cdSimpleTextIds[i], View.VISIBLE);

                    if (cd.isCurrentDay()) {
                        views.setTextColor(cdSimpleTextIds[i], Color.WHITE);
                        views.setViewVisibility(cdSimpleBgResIds[i], View.VISIBLE);
                    } else {
                        // colPos converts the cell index to a Sunday-first weekday. In
                        // Monday-first mode, cell 5 gives 6 (Saturday) and cell 6 gives 0
                        // (Sunday), so 0 and 6 mean weekend in either mode.
                        int columnOffset = (mondayFirst ? 1 : 0);
                        int colPos = ((i + columnOffset) % 7);
                        String workType = cd.getWorkType();

                        // Work type "1" and work type "2" from the holiday data take priority over
                        // the weekend rule. A weekend day marked "2" therefore shows the workday
                        // color, and a weekday marked "1" the holiday color.
                        if ("1".equals(workType)) {
                            views.setTextColor(cdSimpleTextIds[i], dayColorHoliday);
                        } else if ("2".equals(workType)) {
                            views.setTextColor(cdSimpleTextIds[i], workdayColor);
                        } else {
                            if (colPos == 0 || colPos == 6) {
                                views.setTextColor(cdSimpleTextIds[i], dayColorHoliday);
                            } else {
                                views.setTextColor(cdSimpleTextIds[i], normalColor);
                            }
                        }
                    }
                } else {
                    // Padding days of neighbouring months are blanked but left VISIBLE, so the
                    // grid keeps its columns. Only cells past the end of the list are made GONE.
                    views.setTextViewText(cdSimpleTextIds[i], "");
                    views.setViewVisibility(cdSimpleTextIds[i], View.VISIBLE);
                }
            } else {
                views.setTextViewText(cdSimpleTextIds[i], "");
                views.setViewVisibility(cdSimpleTextIds[i], View.GONE);
            }
        }

        // Rows up to weekCount are shown: 35 cells give 5 and hide the sixth row id.
        for (int i = 0; i < 6; i++) {
            views.setViewVisibility(cdSimpleWeekRowIds[i],
                    i < weekCount ? View.VISIBLE : View.GONE);
        }

        setLaunchAppIntent(views, 600);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Does the same grid work as updateMonthWidgetSimple, then lists up to eight of today's
     * schedule titles. The titles are measured against the widget height with a scale of 1.0.
     */
    public static void updateMonthWidgetWithSchedule(RemoteViews views, ComponentName thisWidget,
                                                      AppWidgetManager appWidgetManager, int requestYear, int requestMonth) {
        int year = requestYear, month = requestMonth;
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        boolean mondayFirst = (AppTimeUtil.getCalendarType() == 2);
        views.setTextViewText(2131300000, month + "");
        setWeekHeader(views, AppTimeUtil.getCalendarType());
        int dayColorHoliday = COLOR_HOLIDAY;
        int workdayColor = COLOR_WORKDAY;
        final int[] cdSimpleTextIds = {
            2131299720, 2131299721, 2131299722, 2131299723, 2131299724,
            2131299725, 2131299726, 2131299727, 2131299728, 2131299729,
            2131299730, 2131299731, 2131299732, 2131299733, 2131299734,
            2131299735, 2131299736, 2131299737, 2131299738, 2131299739,
            2131299740, 2131299741, 2131299742, 2131299743, 2131299744,
            2131299745, 2131299746, 2131299747, 2131299748, 2131299749,
            2131299750, 2131299751, 2131299752, 2131299753, 2131299754,
            2131299755, 2131299756, 2131299757, 2131299758, 2131299759,
            2131299760, 2131299761
        };
        final int[] cdSimpleWeekRowIds = {
            2131298285, 2131298286, 2131298287, 2131298288, 2131298289,
            2131298290
        };
        List<CalendarDate> calendarList = getMonthDates(year, month);
        String lunarDateDesc = "";
        for (CalendarDate cd : calendarList) {
            if (cd.isCurrentDay()) {
                lunarDateDesc = formatLunarDate(cd);
                break;
            }
        }
        views.setTextViewText(2131299861, lunarDateDesc);
        int totalDays = calendarList.size();
        int weekCount = totalDays / 7;
        final int[] cdSimpleBgResIds = {
            2131297903, 2131297904, 2131297905, 2131297906, 2131297907,
            2131297908, 2131297909, 2131297910, 2131297911, 2131297912,
            2131297913, 2131297914, 2131297915, 2131297916, 2131297917,
            2131297918, 2131297919, 2131297920, 2131297921, 2131297922,
            2131297923, 2131297924, 2131297925, 2131297926, 2131297927,
            2131297928, 2131297929, 2131297930, 2131297931, 2131297932,
            2131297933, 2131297934, 2131297935, 2131297936, 2131297937,
            2131297938, 2131297939, 2131297940, 2131297941, 2131297942,
            2131297943, 2131297944
        };
        int normalColor = COLOR_NORMAL_TEXT;
        for (int i = 0; i < 42; i++) {
            views.setViewVisibility(cdSimpleBgResIds[i], View.GONE);
            if (i < totalDays) {
                CalendarDate cd = calendarList.get(i);
                if (cd.isCurrentMonth()) {
                    views.setTextViewText(cdSimpleTextIds[i], cd.getDay_solar());
                    views.setViewVisibility(cdSimpleTextIds[i], View.VISIBLE);
                    if (cd.isCurrentDay()) {
                        views.setTextColor(cdSimpleTextIds[i], Color.WHITE);
                        views.setViewVisibility(cdSimpleBgResIds[i], View.VISIBLE);
                    } else {
                        int columnOffset = (mondayFirst ? 1 : 0);
                        int colPos = ((i + columnOffset) % 7);
                        String workType = cd.getWorkType();
                        if ("1".equals(workType)) {
                            views.setTextColor(cdSimpleTextIds[i], dayColorHoliday);
                        } else if ("2".equals(workType)) {
                            views.setTextColor(cdSimpleTextIds[i], workdayColor);
                        } else {
                            if (colPos == 0 || colPos == 6) {
                                views.setTextColor(cdSimpleTextIds[i], dayColorHoliday);
                            } else {
                                views.setTextColor(cdSimpleTextIds[i], normalColor);
                            }
                        }
                    }
                } else {
                    views.setTextViewText(cdSimpleTextIds[i], "");
                    views.setViewVisibility(cdSimpleTextIds[i], View.VISIBLE);
                }
            } else {
                views.setTextViewText(cdSimpleTextIds[i], "");
                views.setViewVisibility(cdSimpleTextIds[i], View.GONE);
            }
        }
        for (int i = 0; i < 6; i++) {
            views.setViewVisibility(cdSimpleWeekRowIds[i],
                    i < weekCount ? View.VISIBLE : View.GONE);
        }

        // The schedule list is always for the real current day, independent of the month shown in
        // the grid above.
        Calendar today = Calendar.getInstance();
        int cd_year = today.get(Calendar.YEAR);
        int cd_month = today.get(Calendar.MONTH) + 1;
        int cd_day = today.get(Calendar.DAY_OF_MONTH);
        String dateKey = String.format("", cd_year, cd_month, cd_day);
        List<ScheduleBean> todaySchedules = ScheduleManager.getInstance().queryAll(dateKey);
        todaySchedules = filterValidSchedules(todaySchedules);

        // Eight title slots, filled in the order of the filtered list.
        final int[] cdSimpleScheduleIds = {
            2131299690, 2131299691, 2131299692, 2131299693,
            2131299694, 2131299695, 2131299696, 2131299697
        };
        int dayCountSimple = 0;
        if (todaySchedules.size() > 0) {
            views.setViewVisibility(2131299701, View.GONE);
            int maxCount = Math.min(todaySchedules.size(), cdSimpleScheduleIds.length);
            // Same fitting rule as in updateScheduleWidget, but with another item layout and
            // container and a scale of 1.0.
            int virtualCount = calcFittingItemCount(
                    2131493030, 2131298303,
                    cdSimpleScheduleIds, todaySchedules, appWidgetManager, thisWidget, 1.0f);
            dayCountSimple = Math.min(virtualCount, maxCount);
            for (int i = 0; i < cdSimpleScheduleIds.length; i++) {
                if (i < dayCountSimple) {
                    views.setTextViewText(cdSimpleScheduleIds[i], todaySchedules.get(i).getTitle());
                    views.setViewVisibility(cdSimpleScheduleIds[i], View.VISIBLE);
                } else {
                    views.setViewVisibility(cdSimpleScheduleIds[i], View.GONE);
                }
            }
        } else {
            for (int i = 0; i < cdSimpleScheduleIds.length; i++) {
                views.setViewVisibility(cdSimpleScheduleIds[i], View.GONE);
            }
            views.setViewVisibility(2131299701, View.VISIBLE);
        }

        setLaunchAppIntent(views, 604);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Renders the current week as seven cells starting on the configured first day. The cells show
     * lunar text, work labels and schedule dots, and the widget also gets a week-number title and
     * today's two almanac texts.
     */
    public static void updateWeekWidget(RemoteViews views, ComponentName thisWidget,
                                         AppWidgetManager appWidgetManager, int year, int month) {
        Context context = BaseApplication.getAppContext();
        // The first day comes from FirstDaySetting here, while the cell data from findCalendarDate
        // and the headers set below go by AppTimeUtil.getCalendarType(). Both use 2 for Monday.
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        boolean mondayFirst = (firstDayOfWeek == Calendar.MONDAY);
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        int todayIndexInRow;
        // todayIndexInRow is today's column. Monday-first maps Monday (2) to 0 and Sunday (1) to
        // 6, and Sunday-first maps Sunday to 0 and Saturday (7) to 6. Adding 7 before the modulo
        // keeps the result non-negative.
        if (firstDayOfWeek == Calendar.MONDAY) {
            todayIndexInRow = (dayOfWeek + 7 - 2) % 7;
        } else {
            todayIndexInRow = (dayOfWeek + 7 - 1) % 7;
        }
        // Rewinding by that index puts cal on the row's first day. Calendar.add handles crossing a
        // month or year boundary.
        cal.add(Calendar.DAY_OF_MONTH, -todayIndexInRow);
        CalendarDate[] weekDays = new CalendarDate[7];
        int[] cd_year_arr = new int[7];
        int[] cd_month_arr = new int[7];
        int[] cd_day_arr = new int[7];
        // Each day is looked up in its own month, so a week that spans two months takes every cell
        // from the right month. findCalendarDate rebuilds a whole month list per call, and returns
        // an empty CalendarDate rather than null when the day is not found.
        for (int i = 0; i < 7; i++) {
            int cd_year = cal.get(Calendar.YEAR);
            int cd_month = cal.get(Calendar.MONTH) + 1;
            int cd_day = cal.get(Calendar.DAY_OF_MONTH);
            cd_year_arr[i] = cd_year;
            cd_month_arr[i] = cd_month;
            cd_day_arr[i] = cd_day;
            weekDays[i] = findCalendarDate(cd_year, cd_month, cd_day);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Today sits at todayIndexInRow because the row was built starting from that offset.
        CalendarDate todayDate = weekDays[todayIndexInRow];
        Calendar weekCal = Calendar.getInstance();
        // Setting the first day before reading WEEK_OF_YEAR makes the week number follow the
        // user's setting. weekCal holds today, so the year and month in the title are also
        // today's.
        weekCal.setFirstDayOfWeek(firstDayOfWeek);
        int weekOfYear = weekCal.get(Calendar.WEEK_OF_YEAR);
        int weekYear = weekCal.get(Calendar.YEAR);
        int weekMonth = weekCal.get(Calendar.MONTH) + 1;
        views.setTextViewText(2131299770,
                weekYear + "" + weekMonth + "" + weekOfYear + "");
        views.setTextViewText(2131299771,
                formatGanzhiYear(todayDate) + formatLunarDate(todayDate));
        setWeekHeader(views, AppTimeUtil.getCalendarType());
        int dayColorHoliday = COLOR_HOLIDAY;
        final int[] cdWeekTextIds = {
            2131299957, 2131299958, 2131299969, 2131299980,
            2131299991, 2131299994, 2131299995
        };
        final int[] cdWeekLunarIds = {
            2131299818, 2131299819, 2131299830, 2131299841,
            2131299852, 2131299855, 2131299856
        };
        final int[] cdWeekBgResIds = {
            2131298077, 2131298078, 2131298089, 2131298100,
            2131298111, 2131298114, 2131298115
        };
        final int[] cdWeekTypeIds = {
            2131300170, 2131300171, 2131300182, 2131300193,
            2131300204, 2131300207, 2131300208
        };
        final int[] cdWeekScheduleDot1 = {
            2131297553, 2131297561, 2131297579, 2131297597,
            2131297615, 2131297625, 2131297633
        };
        final int[] cdWeekScheduleDot2 = {
            2131297644, 2131297652, 2131297670, 2131297688,
            2131297706, 2131297716, 2131297724
        };
        final int[] cdWeekScheduleDot3 = {
            2131297735, 2131297743, 2131297761, 2131297779,
            2131297797, 2131297807, 2131297815
        };
        int normalColor = COLOR_NORMAL_TEXT;
        int defaultColor = COLOR_DEFAULT;
        // Exactly seven cells are written, using the seven-entry id arrays declared just above.
        for (int i = 0; i < 7; i++) {
            CalendarDate cd = weekDays[i];
            // Same column mapping as in the month grids: 0 and 6 mark Sunday and Saturday in
            // either mode.
            int columnOffset = (mondayFirst ? 1 : 0);
            int colPos = ((i + columnOffset) % 7);

            views.setTextViewText(cdWeekTextIds[i], cd.getDay_solar());
            views.setTextViewText(cdWeekLunarIds[i], cd.getDay_lunar());

            String workType = cd.getWorkType();
            int typeColor = defaultColor;
            String typeText = "";

            // The rest and work type colors come from FestivalColors by key. Any other work type
            // keeps COLOR_DEFAULT.
            if ("1".equals(workType)) {
                typeColor = FestivalColors.getColorByKey("COLOR_HOLIDAY_REST");
                typeText = "";
            } else if ("2".equals(workType)) {
                typeColor = FestivalColors.getColorByKey("COLOR_HOLIDAY_WORK");
                typeText = "";
            }

            // For today, all three texts turn white and the cell background is set to one fixed
            // drawable.
            if (cd.isCurrentDay()) {
                views.setTextColor(cdWeekTextIds[i], Color.WHITE);
                views.setTextColor(cdWeekLunarIds[i], Color.WHITE);
                views.setTextColor(cdWeekTypeIds[i], Color.WHITE);
                views.setInt(cdWeekBgResIds[i], "setBackgroundResource",
                        2131231234);
                if (!typeText.isEmpty()) {
                    views.setTextViewText(cdWeekTypeIds[i], typeText);
                    views.setViewVisibility(cdWeekTypeIds[i], View.VISIBLE);
                } else {
                    views.setViewVisibility(cdWeekTypeIds[i], View.GONE);
                }
            } else {
                // Resource 0 clears any background the cell view may still hold, such as an
                // earlier today highlight.
                views.setInt(cdWeekBgResIds[i], "setBackgroundResource", 0);
                int dateColor = (colPos == 0 || colPos == 6) ? dayColorHoliday : normalColor;
                views.setTextColor(cdWeekTextIds[i], dateColor);
                // FestivalColors picks the lunar color from the festival type, and the gray passed
                // here is its fallback value.
                int lunarColor = FestivalColors.getColorForType(cd.getFestivalType(),
                        Color.parseColor("#999999"));
                views.setTextColor(cdWeekLunarIds[i], lunarColor);
                if (!typeText.isEmpty()) {
                    views.setTextViewText(cdWeekTypeIds[i], typeText);
                    views.setTextColor(cdWeekTypeIds[i], typeColor);
                    views.setViewVisibility(cdWeekTypeIds[i], View.VISIBLE);
                } else {
                    views.setViewVisibility(cdWeekTypeIds[i], View.GONE);
                }
                views.setInt(cdWeekTextIds[i], "setBackgroundResource", 0);
            }

            // The key is built from the cell's real date held in the arrays, not from the
            // requested year and month.
            String sdKey = String.format("", cd_year_arr[i], cd_month_arr[i], cd_day_arr[i]);
            List<ScheduleBean> daySchedules = ScheduleManager.getInstance().queryAll(sdKey);
            // Container id 0 tells updateScheduleDots there is no container view to toggle; only
            // the three dots are set.
            updateScheduleDots(views, 0, cdWeekScheduleDot1[i], cdWeekScheduleDot2[i], cdWeekScheduleDot3[i],
                    cd.isCurrentDay(), daySchedules);
        }
        // Any failure in the almanac lookup is swallowed, which leaves both almanac texts as they
        // were.
        try {
            // weekCal is today, so the almanac is fetched for today as a one-day range, and only
            // the first entry is used.
            int ad_toYear = weekCal.get(Calendar.YEAR);
            int ad_toMonth = weekCal.get(Calendar.MONTH) + 1;
            int ad_toDay = weekCal.get(Calendar.DAY_OF_MONTH);
            ArrayList<AlmanacInformationBean> alList =
                    AlmanacManager.getInstance().getAlmanacList(ad_toYear, ad_toMonth, ad_toDay,
                            ad_toYear, ad_toMonth, ad_toDay);
            if (alList != null && !alList.isEmpty()) {
                AlmanacInformationBean al = alList.get(0);
                // ellipsizeText cuts each text at a space so that it fits the first line of the
                // given layout at the widget's width.
                views.setTextViewText(2131300230, ellipsizeText(al.getYi(), 2131493031, appWidgetManager, thisWidget));
                views.setTextViewText(2131299790, ellipsizeText(al.getJi(), 2131493031, appWidgetManager, thisWidget));
            }
        } catch (Exception e) {
        }
        setLaunchAppIntent(views, 605);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Resolves the month and hands the whole grid to fillMonthGrid: title, headers, colors, dots
     * and row visibility.
     */
    public static void updateMonthGridWidget(RemoteViews views, ComponentName thisWidget,
                                              AppWidgetManager appWidgetManager, int requestYear, int requestMonth) {
        Context context = BaseApplication.getAppContext();
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        int year = requestYear, month = requestMonth;
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        List<CalendarDate> calendarList = getMonthDates(year, month);
        fillMonthGrid(views, calendarList, firstDayOfWeek, year, month);
        setLaunchAppIntent(views, 610);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    public static void updateMonthGridWidgetAlt(RemoteViews views, ComponentName thisWidget,
                                                 AppWidgetManager appWidgetManager, int requestYear, int requestMonth) {
        Context context = BaseApplication.getAppContext();
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        boolean mondayFirst = (firstDayOfWeek == Calendar.MONDAY);
        // The cell arrays are the shared static ones, so this method and fillMonthGrid write to
        // the same view ids.
        final int[] dayTextIds = ID_DAY_SOLAR;

        final int[] dotRowIds = ID_WEEK_ROW;
        int year = requestYear, month = requestMonth;
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        List<CalendarDate> calendarList = getMonthDates(year, month);
        // The headers take the FirstDaySetting value here, while getMonthDates orders the cells by
        // AppTimeUtil.getCalendarType().
        setWeekHeader(views, firstDayOfWeek);
        for (int i = 0; i < calendarList.size(); i++) {
            CalendarDate cd = calendarList.get(i);
            // Padding days get no number, no work label and no background; their schedule dots are
            // left untouched.
            if (!cd.isCurrentMonth()) {
                views.setTextViewText(dayTextIds[i], "");
                views.setViewVisibility(ID_WORK_TYPE[i], View.GONE);
                views.setInt(dayTextIds[i], "setBackgroundResource", 0);
            } else {
                views.setTextViewText(dayTextIds[i], cd.getDay_solar());
                String workType = cd.getWorkType();
                int typeColor = COLOR_DEFAULT;
                String typeText = "";
                if ("1".equals(workType)) {
                    typeColor = FestivalColors.getColorByKey("COLOR_HOLIDAY_REST");
                    typeText = "";
                } else if ("2".equals(workType)) {
                    typeColor = FestivalColors.getColorByKey("COLOR_HOLIDAY_WORK");
                    typeText = "";
                }

                if (cd.isCurrentDay()) {
                    views.setTextColor(dayTextIds[i], Color.WHITE);
                    views.setInt(dayTextIds[i], "setBackgroundResource",
                            2131231235);
                    if (!typeText.isEmpty()) {
                        views.setTextViewText(ID_WORK_TYPE[i], typeText);
                        views.setTextColor(ID_WORK_TYPE[i], typeColor);
                        views.setViewVisibility(ID_WORK_TYPE[i], View.VISIBLE);
                    } else {
                        views.setViewVisibility(ID_WORK_TYPE[i], View.GONE);
                    }
                } else {
                    views.setInt(dayTextIds[i], "setBackgroundResource", 0);
                    int columnOffset = (mondayFirst ? 1 : 0);
                    int colPos = ((i + columnOffset) % 7);
                    int dateColor = (colPos == 0 || colPos == 6) ? COLOR_HOLIDAY : COLOR_NORMAL_TEXT;
                    views.setTextColor(dayTextIds[i], dateColor);

                    if (!typeText.isEmpty()) {
                        views.setTextViewText(ID_WORK_TYPE[i], typeText);
                        views.setTextColor(ID_WORK_TYPE[i], typeColor);
                        views.setViewVisibility(ID_WORK_TYPE[i], View.VISIBLE);
                    } else {
                        views.setViewVisibility(ID_WORK_TYPE[i], View.GONE);
                    }
                }
                // The key uses the requested year and month, which is correct here because only
                // current-month cells reach this branch.
                String sdKey = String.format("", year, month,
                        Integer.parseInt(cd.getDay_solar()));
                List<ScheduleBean> daySchedules = ScheduleManager.getInstance().queryAll(sdKey);
                updateScheduleDots(views, ID_SCHEDULE_CONTAINER[i], ID_SCHEDULE_NOTE_ICON[i],
                        ID_SCHEDULE_TODO_ICON[i], ID_SCHEDULE_BIRTHDAY_ICON[i],
                        cd.isCurrentDay(), daySchedules);
            }
        }
        // A row stays visible only if at least one of its seven cells belongs to the shown month.
        // In a 35-cell list, rows 0 to 4 qualify and row 5 has no cells at all, so it is hidden.
        boolean[] rowHasDays = new boolean[6];
        for (int i = 0; i < calendarList.size(); i++) {
            if (calendarList.get(i).isCurrentMonth()) {
                // i / 7 is the row of cell i; cell 20, for example, is in row 2.
                rowHasDays[i / 7] = true;
            }
        }
        for (int r = 0; r < 6; r++) {
            views.setViewVisibility(dotRowIds[r],
                    rowHasDays[r] ? View.VISIBLE : View.GONE);
        }
        setLaunchAppIntent(views, 640);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * Shows the current year, today's lunar date and the seven days of this week with work labels
     * and schedule dots. It also lists up to three of today's schedule titles, with line limits
     * fitted to the widget's height.
     */
    public static void updateDayListWidget(RemoteViews views, ComponentName thisWidget,
                                            AppWidgetManager appWidgetManager, int year, int month) {
        Context context = MyApplication.getInstance();
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        boolean mondayFirst = (firstDayOfWeek == Calendar.MONDAY);
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        views.setTextViewText(2131300228, String.valueOf(todayYear));
        // The list is built for the real current month, so exactly one of its cells is flagged as
        // today.
        List<CalendarDate> calendarList = getMonthDates(todayYear, todayMonth);
        CalendarDate todayDate = null;
        for (CalendarDate cd : calendarList) {
            if (cd.isCurrentDay()) {
                todayDate = cd;
                break;
            }
        }
        String lunarDesc = todayDate != null ? formatLunarDate(todayDate) : "";
        views.setTextViewText(2131299861, lunarDesc);
        setWeekHeader(views, AppTimeUtil.getCalendarType());
        int dayColorHoliday = COLOR_HOLIDAY;
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        // todayColPos is today's column. In Monday-first mode, Sunday (1) gives (1 - 1 - 1 + 7) %
        // 7 = 6 and Monday gives 0, so weekStart lands on the row's first day.
        int todayColPos = (dayOfWeek - 1 - (mondayFirst ? 1 : 0) + 7) % 7;
        // Cloning leaves today unchanged for the later comparisons and for the schedule key.
        Calendar weekStart = (Calendar) today.clone();
        weekStart.add(Calendar.DAY_OF_MONTH, -todayColPos);
        final int[] dateTextIds = {
            2131300003, 2131300004, 2131300005, 2131300006,
            2131300007, 2131300008, 2131300009
        };
        final int[] workTypeTextIds = {
            2131300212, 2131300213, 2131300214, 2131300215,
            2131300216, 2131300217, 2131300218
        };
        final int[] dotContainerIds = {
            2131298215, 2131298216, 2131298217, 2131298218,
            2131298219, 2131298220, 2131298221
        };
        final int[] note1DotIds = {
            2131297637, 2131297638, 2131297639, 2131297640,
            2131297641, 2131297642, 2131297643
        };
        final int[] todo2DotIds = {
            2131297728, 2131297729, 2131297730, 2131297731,
            2131297732, 2131297733, 2131297734
        };
        final int[] birth3DotIds = {
            2131297819, 2131297820, 2131297821, 2131297822,
            2131297823, 2131297824, 2131297825
        };
        int normalColor = COLOR_NORMAL_TEXT;
        for (int i = 0; i < 7; i++) {
            // Each cell clones the start and adds i, so the offsets do not accumulate across
            // iterations.
            Calendar cal = (Calendar) weekStart.clone();
            cal.add(Calendar.DAY_OF_MONTH, i);
            int cd_year = cal.get(Calendar.YEAR);
            int cd_month = cal.get(Calendar.MONTH) + 1;
            int cd_day = cal.get(Calendar.DAY_OF_MONTH);
            int colPos = (i + (mondayFirst ? 1 : 0)) % 7;
            boolean isToday = (cd_year == todayYear && cd_month == todayMonth && cd_day == todayDay);
            // findDateInMonth rebuilds the day's month and may return null, which is why the work
            // type falls back to a literal on the next line.
            CalendarDate cd = findDateInMonth(cd_year, cd_month, cd_day);

            views.setTextViewText(dateTextIds[i], String.valueOf(cd_day));

            String workType = (cd != null) ? cd.getWorkType() : "";
            String typeText = "";
            if ("1".equals(workType)) {
                typeText = "";
            } else if ("2".equals(workType)) {
                typeText = "";
            }
            if (!typeText.isEmpty()) {
                views.setTextViewText(workTypeTextIds[i], typeText);
                int typeColor = "1".equals(workType)
                        ? FestivalColors.getColorByKey("COLOR_HOLIDAY_REST")
                        : FestivalColors.getColorByKey("COLOR_HOLIDAY_WORK");
                views.setTextColor(workTypeTextIds[i], typeColor);
                views.setViewVisibility(workTypeTextIds[i], View.VISIBLE);
            } else {
                views.setViewVisibility(workTypeTextIds[i], View.GONE);
            }

            // Only today gets the white text and the fixed background. Every other day clears its
            // background with 0 and takes a weekend or normal color by column.
            if (isToday) {
                views.setTextColor(dateTextIds[i], Color.WHITE);
                views.setInt(dateTextIds[i], "setBackgroundResource",
                        2131231235);
            } else {
                views.setInt(dateTextIds[i], "setBackgroundResource", 0);
                int dateColor = (colPos == 0 || colPos == 6) ? dayColorHoliday : normalColor;
                views.setTextColor(dateTextIds[i], dateColor);
            }

            String sdKey = String.format("", cd_year, cd_month, cd_day);
            List<ScheduleBean> daySchedules = ScheduleManager.getInstance().queryAll(sdKey);
            updateScheduleDots(views, dotContainerIds[i], note1DotIds[i],
                    todo2DotIds[i], birth3DotIds[i], isToday, daySchedules);
        }

        // Three title slots for today's schedules.
        final int[] dayAllScheduleIds = {
            2131299690, 2131299691, 2131299692
        };
        int displayCount = 0;
        String todayKey = String.format("", todayYear, todayMonth, todayDay);
        List<ScheduleBean> todaySched = ScheduleManager.getInstance().queryAll(todayKey);
        // This list is not filtered: null schedules are skipped and null titles are replaced by
        // the literal default. displayCount advances only when a slot is written, so the filled
        // slots stay contiguous. Any exception stops the loop but keeps the slots already written.
        if (todaySched != null) {
            try {
                for (int i = 0; i < todaySched.size() && displayCount < dayAllScheduleIds.length; i++) {
                    ScheduleBean schedule = todaySched.get(i);
                    if (schedule != null) {
                        String content = schedule.getTitle();
                        if (content == null) content = "";
                        views.setTextViewText(dayAllScheduleIds[displayCount], content);
                        views.setViewVisibility(dayAllScheduleIds[displayCount], View.VISIBLE);
                        displayCount++;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Slots from displayCount onward are hidden, which also covers the case where the query
        // returned null.
        for (int i = displayCount; i < dayAllScheduleIds.length; i++) {
            views.setViewVisibility(dayAllScheduleIds[i], View.GONE);
        }
        // calcMaxLinesForRows splits a share of the widget height among the written rows and turns
        // each row's height into a line count. The same limit is applied to every shown title.
        if (displayCount > 0) {
            int maxLines = calcMaxLinesForRows(MyApplication.getInstance(), appWidgetManager, thisWidget, displayCount);
            for (int i = 0; i < displayCount; i++) {
                views.setInt(dayAllScheduleIds[i], "setMaxLines", maxLines);
            }
        }
        // The placeholder view is shown only when no title was written.
        views.setViewVisibility(2131299701, displayCount == 0 ? View.VISIBLE : View.GONE);
        setLaunchAppIntent(views, 630);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    public static void updateScheduleListWidget(RemoteViews views, ComponentName thisWidget,
                                                 AppWidgetManager appWidgetManager, int requestYear, int requestMonth) {
        Context context = MyApplication.getInstance();
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        int year = requestYear, month = requestMonth;
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        List<CalendarDate> calendarList = getMonthDates(year, month);
        // The month grid is filled first through fillMonthGrid; the list of today's schedules is
        // then written on top.
        fillMonthGrid(views, calendarList, firstDayOfWeek, year, month);
        // The item, type text and title arrays are index-aligned: slot k uses entry k of each.
        final int[] scheduleItemIds = {2131298225, 2131298226, 2131298227};
        final int[] typeTextIds = {2131299702, 2131299703, 2131299704};
        final int[] titleTextIds = {2131299698, 2131299699, 2131299700};
        try {
            Calendar today = Calendar.getInstance();
            int todayY = today.get(Calendar.YEAR);
            int todayM = today.get(Calendar.MONTH) + 1;
            int todayD = today.get(Calendar.DAY_OF_MONTH);
            String key = String.format("", todayY, todayM, todayD);
            List<ScheduleBean> todaySched = ScheduleManager.getInstance().queryAll(key);
            int count = 0;
            if (todaySched != null) {
                // At most three non-null schedules are taken, in query order.
                for (int i = 0; i < todaySched.size() && count < 3; i++) {
                    ScheduleBean s = todaySched.get(i);
                    if (s == null) continue;
                    int schedType = s.getType();
                    String typeText = "";
                    int typeColor;
                    // Type 2 and type 3 each get their own label color, and every other type uses
                    // the third color.
                    if (schedType == 2) {
                        typeText = "";
                        typeColor = Color.parseColor("#FF8A65");
                    } else if (schedType == 3) {
                        typeText = "";
                        typeColor = Color.parseColor("#4DB6AC");
                    } else {
                        typeColor = Color.parseColor("#7986CB");
                    }
                    String title = s.getTitle();
                    if (title == null) title = "";
                    views.setTextViewText(typeTextIds[count], typeText);
                    views.setTextColor(typeTextIds[count], typeColor);
                    views.setTextViewText(titleTextIds[count], title);
                    views.setViewVisibility(scheduleItemIds[count], View.VISIBLE);
                    count++;
                }
            }
            for (int i = count; i < 3; i++) {
                views.setViewVisibility(scheduleItemIds[i], View.GONE);
            }
            // 按可用高度限制标题行数
            if (count > 0) {
                // calcMaxLinesForColumns returns 1 whenever two or more items are shown. A single
                // item may get several lines, depending on the widget's height.
                int maxLines = calcMaxLinesForColumns(MyApplication.getInstance(), appWidgetManager, thisWidget, count);
                for (int i = 0; i < count; i++) {
                    views.setInt(titleTextIds[i], "setMaxLines", maxLines);
                }
            }
            // The list container and the placeholder view are toggled as a pair, so exactly one of
            // them is visible.
            if (count == 0) {
                views.setViewVisibility(2131298228, View.GONE);
                views.setViewVisibility(2131299701, View.VISIBLE);
            } else {
                views.setViewVisibility(2131298228, View.VISIBLE);
                views.setViewVisibility(2131299701, View.GONE);
            }
        } catch (Exception e) {
            // Any failure hides all three items and the container and shows the placeholder, so a
            // partly written list does not stay visible.
            for (int i = 0; i < 3; i++) {
                views.setViewVisibility(scheduleItemIds[i], View.GONE);
            }
            views.setViewVisibility(2131298228, View.GONE);
            views.setViewVisibility(2131299701, View.VISIBLE);
        }
        setLaunchAppIntent(views, 620);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    public static void updateFestivalWidget(RemoteViews views, ComponentName thisWidget,
                                             AppWidgetManager appWidgetManager, int requestYear, int requestMonth) {
        Context context = BaseApplication.getAppContext();
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        int year = requestYear, month = requestMonth;
        if (year == 0 || month == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
        }
        List<CalendarDate> calendarList = getMonthDates(year, month);
        // The grid comes from fillMonthGrid. The almanac texts and the festival rows below are
        // added on top of it.
        fillMonthGrid(views, calendarList, firstDayOfWeek, year, month);
        Calendar today = Calendar.getInstance();

        int dayColorHoliday = COLOR_HOLIDAY;
        int normalColor = COLOR_DEFAULT;

        try {
            int todayY = today.get(Calendar.YEAR);
            int todayM = today.get(Calendar.MONTH) + 1;
            int todayD = today.get(Calendar.DAY_OF_MONTH);
            // The almanac is for today's date as a one-day range, whatever month the grid shows. A
            // failure leaves both texts unchanged.
            ArrayList<AlmanacInformationBean> alList =
                    AlmanacManager.getInstance().getAlmanacList(todayY, todayM, todayD, todayY, todayM, todayD);
            if (alList != null && !alList.isEmpty()) {
                AlmanacInformationBean al = alList.get(0);
                views.setTextViewText(2131300230, ellipsizeText(al.getYi(), 2131493037, appWidgetManager, thisWidget));
                views.setTextViewText(2131299790, ellipsizeText(al.getJi(), 2131493037, appWidgetManager, thisWidget));
            }
        } catch (Exception e) {
        }
        final int[] festivalRowIds = {2131298230, 2131298231};
        final int[] festivalNameIds = {2131299712, 2131299713};
        final int[] festivalDateIds = {2131299708, 2131299709};
        final int[] festivalDiffIds = {2131299710, 2131299711};
        try {
            // Takes the first two non-null festivals in the order FestivalDataManager returns
            // them. A missing date bean gives a difference of 0 and leaves the date text at its
            // initial literal.
            ArrayList<FestivalDataBean> festivalList =
                    FestivalDataManager.getInstance().getFestivals();
            int count = 0;
            if (festivalList != null && festivalList.size() > 0) {
                for (int i = 0; i < festivalList.size() && count < 2; i++) {
                    FestivalDataBean festival = festivalList.get(i);
                    if (festival == null) continue;
                    CalendarDateBean cdb = festival.getCalendarDateBean();
                    int timeDiff = (cdb != null) ? cdb.getTimeDifference() : 0;
                    String dateStr = "";
                    if (cdb != null) {
                        dateStr = cdb.getYear() + "" + cdb.getMonth() + "" + cdb.getDay() + "";
                    }
                    views.setTextViewText(festivalNameIds[count], festival.getFestivalName());
                    views.setTextViewText(festivalDateIds[count], dateStr);
                    // With a positive difference, buildCountdownText shows the digits large in the
                    // holiday color and the rest small in COLOR_DEFAULT. Zero or a negative value
                    // gives one large fixed text.
                    views.setTextViewText(festivalDiffIds[count], buildCountdownText(timeDiff, dayColorHoliday, normalColor));
                    views.setViewVisibility(festivalRowIds[count], View.VISIBLE);
                    count++;
                }
            }
            // Rows past the number of festivals written are hidden; if an exception is thrown,
            // both rows are hidden.
            for (int i = count; i < 2; i++) {
                views.setViewVisibility(festivalRowIds[i], View.GONE);
            }
        } catch (Exception e) {
            for (int i = 0; i < 2; i++) {
                views.setViewVisibility(festivalRowIds[i], View.GONE);
            }
        }
        setLaunchAppIntent(views, 631);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    // =========================================================================
    // 日期数据构建
    // =========================================================================

    public static CalendarDate buildCalendarDate(int year, int month, int day, boolean isCurrentMonth, int[] todayDateIn) {
        // The solar parts are stored as decimal strings. Other methods parse them back with
        // Integer.parseInt for weekday tests and schedule keys.
        CalendarDate cd = new CalendarDate();
        cd.setYear_solar(String.valueOf(year));
        cd.setMonth_solar(String.valueOf(month));
        cd.setDay_solar(String.valueOf(day));

        // The lunar year and month are stored from the converted date. The lunar day is used below
        // for the day text and the description.
        LunarUtils.LunarDate lunarDate = LunarUtils.toLunarDate(new LunarUtils.DateInput(year, month, day));
        cd.setYear_lunar(String.valueOf(lunarDate.year));
        cd.setMonth_lunar(String.valueOf(lunarDate.month));

        String festivalName = FestivalHelper.getDisplayFestival(year, month, day);
        if (!TextUtils.isEmpty(festivalName)) {
            // The festival type is looked up with the full name, before the name is shortened.
            cd.setFestivalType(FestivalDataManager.getInstance().getFestivalType(festivalName));
            if (festivalName.contains("")) {
                festivalName = festivalName.replace("", "");
            } else {
                festivalName = CalendarBeanUtils.getFestivalShortName(festivalName);
            }
            // Names longer than four characters are cut to their first four.
            if (festivalName.length() > 4) {
                festivalName = festivalName.substring(0, 4);
            }
        }
        if (TextUtils.isEmpty(festivalName)) {
            // Without a festival, the first day of a lunar month shows the month name instead of a
            // day number, with a separate form for a leap month.
            if (lunarDate.day == 1) {
                if (lunarDate.leap) {
                    festivalName = "" + AppTimeUtil.lunarMonthNames[lunarDate.month] + "";
                } else {
                    festivalName = AppTimeUtil.lunarMonthNames[lunarDate.month] + "";
                }
            }
        }
        // The cell's lunar line is the festival or month name when one was chosen, and otherwise
        // the lunar day text.
        String cd_lunar = !TextUtils.isEmpty(festivalName) ? festivalName : AppTimeUtil.getLunarDayText(lunarDate.day);
        cd.setDay_lunar(cd_lunar);
        // The full lunar description always combines the leap marker, the month name and the day
        // text, independent of any festival. formatLunarDate returns it first.
        String lunarDesc = (lunarDate.leap ? "" : "") + AppTimeUtil.lunarMonthNames[lunarDate.month] + ""
                + AppTimeUtil.getLunarDayText(lunarDate.day);
        cd.setLunarDatePure(lunarDesc);
        cd.setCurrentMonth(isCurrentMonth);
        // Only a current-month cell can be today; padding days of neighbouring months never get
        // the flag, even when their date matches.
        if (isCurrentMonth && todayDateIn != null
                && todayDateIn[0] == year && todayDateIn[1] == month && todayDateIn[2] == day) {
            cd.setCurrentDay(true);
        }
        return cd;
    }

    /**
     * month / 10 == 1 holds for months 10 to 12. Other months get a leading zero in the dotted
     * form, so month 3 yields the year followed by ".03", and month 11 the year followed by ".11".
     */
    public static String formatYearMonth(int year, int month) {
        if (LocaleUtils.isChinese()) {
            return (month / 10 == 1) ? (year + "" + month + "") : (year + "" + month + "");
        }
        return (month / 10 == 1) ? (year + "." + month) : (year + ".0" + month);
    }

    /**
     * Returns a new triple each time, with the month converted to 1..12.
     */
    public static int[] getTodayYearMonthDay() {
        Calendar cal = Calendar.getInstance();
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Fallback line limit used by calcMaxLinesForRows: one row gets 6 lines, two rows 3, and any
     * other count 2.
     */
    public static int getColumnCount(int rowCount) {
        if (rowCount == 1) {
            return 6;
        } else if (rowCount == 2) {
            return 3;
        }
        return 2;
    }

    /**
     * Runs only for a Chinese locale, and only when MonthDataSource.isCacheValid() returns true
     * and a network is available. Otherwise it returns without making a request.
     */
    public static void fetchHolidayData() {
        if (!LocaleUtils.isChinese()) {
            return;
        }
        if (!MonthDataSource.isCacheValid() || !NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            return;
        }
        // The request is asynchronous. On success the whole response body is handed to
        // MonthDataSource.saveHolidayJson, and errors are ignored.
        HolidayRepository.getInstance().fetchHoliday(new ResultListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // ResponseBody.string() reads the entire body into memory. A read failure is
                    // only printed, and nothing is saved.
                    MonthDataSource.saveHolidayJson(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    public static String[] loadHolidayWorkTypes(int year, int month) {
        try {
            // The holiday JSON is read from preferences under HOLIDAY_S. A missing value gives the
            // empty default, which TextUtils.isEmpty rejects, so the method then returns null.
            String holidayJson = SpUtils.getString(MyApplication.getInstance(), "HOLIDAY_S", "");

            if (!TextUtils.isEmpty(holidayJson)) {
                // 构建缓存键
                String cacheKey = "" + year + month;
                // Single-digit months are zero-padded: month 3 gives the year followed by 03, and
                // month 11 gives the year followed by 11.
                if (month / 10 == 0) {
                    cacheKey = year + "0" + month;
                }

                // A substring test skips JSON parsing when the key does not appear anywhere in the
                // text.
                if (holidayJson.contains(cacheKey)) {
                    JSONObject jsonObject = new JSONObject(holidayJson);
                    String holidayValue = jsonObject.getString(cacheKey);
                    // The value is split on commas into one work type per grid position. Any JSON
                    // exception, such as a non-string value, makes the method return null.
                    return holidayValue.split(",");
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void fillMonthGrid(RemoteViews views, List<CalendarDate> calendarList,
                                      int firstDayOfWeek, int year, int month) {
        boolean mondayFirst = (firstDayOfWeek == Calendar.MONDAY);

        // The week number is today's, computed after setting the first day so it follows the
        // user's setting. The year and month in the same title are the requested ones.
        Calendar fillCal = Calendar.getInstance();
        fillCal.setFirstDayOfWeek(firstDayOfWeek);
        int weekOfYear = fillCal.get(Calendar.WEEK_OF_YEAR);
        views.setTextViewText(2131299770,
                year + "" + month + "" + weekOfYear + "");
        CalendarDate todayDate = null;
        for (CalendarDate cd : calendarList) {
            if (cd.isCurrentDay()) {
                todayDate = cd;
                break;
            }
        }
        // When the shown month does not contain today, the ganzhi and lunar title is cleared.
        if (todayDate != null) {
            views.setTextViewText(2131299771,
                    formatGanzhiYear(todayDate) + formatLunarDate(todayDate));
        } else {
            views.setTextViewText(2131299771, "");
        }
        setWeekHeader(views, firstDayOfWeek);
        for (int i = 0; i < calendarList.size(); i++) {
            CalendarDate cd = calendarList.get(i);
            // Gives the same value as (i + offset) % 7. 0 and 6 are the Sunday and Saturday
            // columns under either first-day setting.
            int colPos = ((i % 7) + (mondayFirst ? 1 : 0)) % 7;
            views.setTextViewText(ID_DAY_SOLAR[i], cd.getDay_solar());
            views.setTextViewText(ID_DAY_LUNAR[i], cd.getDay_lunar());

            String workType = cd.getWorkType();
            int typeColor = COLOR_DEFAULT;
            String typeText = "";
            if ("1".equals(workType)) {
                typeColor = FestivalColors.getColorByKey("COLOR_HOLIDAY_REST");
                typeText = "";
            } else if ("2".equals(workType)) {
                typeColor = FestivalColors.getColorByKey("COLOR_HOLIDAY_WORK");
                typeText = "";
            }

            // Today's three texts turn white on the fixed today background.
            if (cd.isCurrentDay()) {
                views.setTextColor(ID_DAY_SOLAR[i], Color.WHITE);
                views.setTextColor(ID_DAY_LUNAR[i], Color.WHITE);
                views.setTextColor(ID_WORK_TYPE[i], Color.WHITE);
                views.setInt(ID_DAY_BG[i], "setBackgroundResource",
                        2131231234);
                if (!typeText.isEmpty()) {
                    views.setTextViewText(ID_WORK_TYPE[i], typeText);
                    views.setViewVisibility(ID_WORK_TYPE[i], View.VISIBLE);
                } else {
                    views.setViewVisibility(ID_WORK_TYPE[i], View.GONE);
                }
            } else {
                views.setInt(ID_DAY_BG[i], "setBackgroundResource", 0);
                int dateColor = (colPos == 0 || colPos == 6) ? COLOR_HOLIDAY : COLOR_NORMAL_TEXT;
                int lunarColor = FestivalColors.getColorForType(cd.getFestivalType(),
                        Color.parseColor("#999999"));
                // Padding days keep their weekend, normal or festival hue, but at alpha 128; the
                // type color is faded the same way.
                if (!cd.isCurrentMonth()) {
                    dateColor = (dateColor == COLOR_HOLIDAY)
                            ? applyAlpha(COLOR_HOLIDAY, 128)
                            : applyAlpha(COLOR_NORMAL_TEXT, 128);
                    lunarColor = applyAlpha(lunarColor, 128);
                    typeColor = applyAlpha(typeColor, 128);
                }
                views.setTextColor(ID_DAY_SOLAR[i], dateColor);
                views.setTextColor(ID_DAY_LUNAR[i], lunarColor);
                if (!typeText.isEmpty()) {
                    views.setTextViewText(ID_WORK_TYPE[i], typeText);
                    views.setTextColor(ID_WORK_TYPE[i], typeColor);
                    views.setViewVisibility(ID_WORK_TYPE[i], View.VISIBLE);
                } else {
                    views.setViewVisibility(ID_WORK_TYPE[i], View.GONE);
                }
            }
            // Dots are only computed for days of the shown month, because the key uses the
            // requested year and month. Padding cells get their container hidden.
            if (cd.isCurrentMonth()) {
                String sdKey = String.format("", year, month,
                        Integer.parseInt(cd.getDay_solar()));
                List<ScheduleBean> daySchedules = ScheduleManager.getInstance().queryAll(sdKey);
                updateScheduleDots(views, ID_SCHEDULE_CONTAINER[i], ID_SCHEDULE_NOTE_ICON[i],
                        ID_SCHEDULE_TODO_ICON[i], ID_SCHEDULE_BIRTHDAY_ICON[i],
                        cd.isCurrentDay(), daySchedules);
            } else {
                views.setViewVisibility(ID_SCHEDULE_CONTAINER[i], View.GONE);

            }
        }
        // Rows up to weekCount are shown; for example, 28 cells show four rows and hide the last
        // two.
        int weekCount = calendarList.size() / 7;
        for (int i = 0; i < ID_WEEK_ROW.length; i++) {
            views.setViewVisibility(ID_WEEK_ROW[i],
                    i < weekCount ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Writes one literal into each of the seven header views by fixed index, so the array passed
     * in must have at least seven entries.
     */
    public static void clearWeekHeaderTexts(RemoteViews views, int[] weekHeaderIds) {
        views.setTextViewText(weekHeaderIds[0], "");
        views.setTextViewText(weekHeaderIds[1], "");
        views.setTextViewText(weekHeaderIds[2], "");
        views.setTextViewText(weekHeaderIds[3], "");
        views.setTextViewText(weekHeaderIds[4], "");
        views.setTextViewText(weekHeaderIds[5], "");
        views.setTextViewText(weekHeaderIds[6], "");
    }

    /**
     * Same body as clearWeekHeaderTexts. setWeekHeader and updateWeekHeader choose between the two
     * by the first day of the week.
     */
    public static void clearWeekHeaderTextsAlt(RemoteViews views, int[] weekHeaderIds) {
        views.setTextViewText(weekHeaderIds[0], "");
        views.setTextViewText(weekHeaderIds[1], "");
        views.setTextViewText(weekHeaderIds[2], "");
        views.setTextViewText(weekHeaderIds[3], "");
        views.setTextViewText(weekHeaderIds[4], "");
        views.setTextViewText(weekHeaderIds[5], "");
        views.setTextViewText(weekHeaderIds[6], "");
    }

    /**
     * Sets the header texts, then colors each header by the weekday its column stands for.
     */
    public static void setWeekHeader(RemoteViews views, int firstDayOfWeek) {
        boolean mondayFirst = (firstDayOfWeek == Calendar.MONDAY);
        // 先填充周标题文字
        if (mondayFirst) {
            clearWeekHeaderTexts(views, ID_WEEK_HEADER);
        } else {
            clearWeekHeaderTextsAlt(views, ID_WEEK_HEADER);
        }
        // 周末列使用假日颜色
        for (int i = 0; i < 7; i++) {
            int columnOffset = mondayFirst ? 1 : 0;
            // With Monday first, column 5 maps to 6 and column 6 to 0, so the last two headers
            // take COLOR_HOLIDAY. With Sunday first, columns 0 and 6 do.
            int colPos = (i + columnOffset) % 7;
            boolean weekend = (colPos == 0 || colPos == 6);
            views.setTextColor(ID_WEEK_HEADER[i], weekend ? COLOR_HOLIDAY : COLOR_WEEKDAY_HEADER);
        }
    }

    /**
     * Points the widget's click at the app's ActStart activity with the widget-start extras. The
     * request code keeps one PendingIntent per widget type.
     */
    public static void setLaunchAppIntent(RemoteViews views, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed because the activity is started from outside an activity context.
        // RESET_TASK_IF_NEEDED lets an existing task be brought forward in a clean state.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setClass(MyApplication.getInstance(), ActStart.class);
        intent.putExtra("click_widget_start", true);
        intent.putExtra("click_widget_start_TYPE", "");
        PendingIntent pendingIntent;
        // API 31 and later require every PendingIntent to state its mutability, so FLAG_IMMUTABLE
        // is added there. Older releases get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The click is bound to one fixed view id, so each layout given to this method needs a
        // view with that id.
        views.setOnClickPendingIntent(2131298360, pendingIntent);
    }

    /**
     * Builds a broadcast to WidgetCalendarReceiver that carries the month action in CALENDAR_MONTH
     * and binds it to viewId. Distinct request codes keep the actions of different buttons apart.
     */
    public static void setMonthNavIntent(RemoteViews views, int viewId, String monthAction, int requestCode) {
        Intent intent = new Intent();
        // An explicit component and package make the broadcast reach only this app's receiver.
        intent.setComponent(new ComponentName(MyApplication.getInstance(), WidgetCalendarReceiver.class));
        intent.setAction("com.lu.weather.widget.calendar_action");
        intent.putExtra("CALENDAR_MONTH", monthAction);
        intent.setPackage(MyApplication.getInstance().getPackageName());
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(MyApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(MyApplication.getInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    // =========================================================================
    // 其他辅助方法
    // =========================================================================

    public static void updateWeekHeader(RemoteViews views) {
        // The header ids come from getWeekHeaderIdsAlt, which holds the same seven ids as
        // ID_WEEK_HEADER.
        int[] weekHeaderIds = getWeekHeaderIdsAlt();
        // getCalendarType() is compared with Calendar.SUNDAY (1) and Calendar.MONDAY (2). Any
        // other value leaves the header texts untouched.
        int firstDayOfWeek = AppTimeUtil.getCalendarType();
        if (firstDayOfWeek == Calendar.SUNDAY) {
            clearWeekHeaderTextsAlt(views, weekHeaderIds);
        } else if (firstDayOfWeek == Calendar.MONDAY) {
            clearWeekHeaderTexts(views, weekHeaderIds);
        }
    }

    /**
     * Maps work type "2" and work type "1" to their labels and any other value, including null, to
     * a third literal. The equals calls are made on the constants, so null is handled.
     */
    public static String getWorkTypeLabel(String workType) {
        if ("2".equals(workType)) {
            return "";
        } else if ("1".equals(workType)) {
            return "";
        }
        return "";
    }

    /**
     * Work type "1" and "2" show the label view and recolor it only when useTypeColor is true. Any
     * other type, including null, hides it.
     */
    public static void setHolidayLabel(RemoteViews views, String workType, boolean useTypeColor) {
        if ("1".equals(workType)) {
            views.setTextViewText(2131300168, "");
            if (useTypeColor) {
                views.setTextColor(2131300168, COLOR_HOLIDAY);
            }
            views.setViewVisibility(2131300168, View.VISIBLE);
        } else if ("2".equals(workType)) {
            views.setTextViewText(2131300168, "");
            if (useTypeColor) {
                views.setTextColor(2131300168, COLOR_WORKDAY);
            }
            views.setViewVisibility(2131300168, View.VISIBLE);
        } else {
            views.setViewVisibility(2131300168, View.GONE);
        }
    }

    /**
     * Shows one dot per schedule type for a day. containerId 0 means the caller has no container
     * view, so only the dots are toggled.
     */
    public static void updateScheduleDots(RemoteViews views, int containerId,
                                           int dotId1, int dotId2, int dotId3,
                                           boolean isToday, List<ScheduleBean> schedules) {
        boolean[] typeFlags = new boolean[3];
        markScheduleTypes(schedules, typeFlags);
        // hasDot only checks that the list is non-empty. A list holding only null entries shows
        // the container with no type dot raised, or the single dot on the current day.
        boolean hasDot = schedules != null && !schedules.isEmpty();
        // On the current day a single fixed dot stands for any schedules, and the other two dots
        // are hidden.
        if (isToday) {
            if (hasDot) {
                if (containerId != 0) views.setViewVisibility(containerId, View.VISIBLE);
                views.setImageViewResource(dotId1, 2131232767);
                views.setViewVisibility(dotId1, View.VISIBLE);
            } else {
                if (containerId != 0) views.setViewVisibility(containerId, View.GONE);
                views.setViewVisibility(dotId1, View.GONE);
            }
            views.setViewVisibility(dotId2, View.GONE);
            views.setViewVisibility(dotId3, View.GONE);
        } else {
            // On other days each dot is shown with its type's color drawable only if
            // markScheduleTypes raised that type's flag.
            if (hasDot) {
                if (containerId != 0) views.setViewVisibility(containerId, View.VISIBLE);
                if (typeFlags[0]) {
                    views.setImageViewResource(dotId1, FestivalColors.getColorDrawable(FestivalColors.getColorByKey("COLOR_NOTE_PAD")));
                    views.setViewVisibility(dotId1, View.VISIBLE);
                } else {
                    views.setViewVisibility(dotId1, View.GONE);
                }
                if (typeFlags[1]) {
                    views.setImageViewResource(dotId2, FestivalColors.getColorDrawable(FestivalColors.getColorByKey("COLOR_TO_DO")));
                    views.setViewVisibility(dotId2, View.VISIBLE);
                } else {
                    views.setViewVisibility(dotId2, View.GONE);
                }
                if (typeFlags[2]) {
                    views.setImageViewResource(dotId3, FestivalColors.getColorDrawable(FestivalColors.getColorByKey("COLOR_BIRTHDAY")));
                    views.setViewVisibility(dotId3, View.VISIBLE);
                } else {
                    views.setViewVisibility(dotId3, View.GONE);
                }
            } else {
                if (containerId != 0) views.setViewVisibility(containerId, View.GONE);
                views.setViewVisibility(dotId1, View.GONE);
                views.setViewVisibility(dotId2, View.GONE);
                views.setViewVisibility(dotId3, View.GONE);
            }
        }
    }

    /**
     * Returns a new list, empty when the input is null. Null entries and titles that are blank
     * after trimming are dropped, and the input order is kept.
     */
    public static List<ScheduleBean> filterValidSchedules(List<ScheduleBean> schedules) {
        List<ScheduleBean> valid = new ArrayList<>();
        if (schedules == null) return valid;
        for (ScheduleBean s : schedules) {
            if (s == null) continue;
            String title = s.getTitle();
            if (title != null && !title.trim().isEmpty()) {
                valid.add(s);
            }
        }
        return valid;
    }

    /** 倒计时天数文字：数字部分大号，其余部分小号 */
    public static CharSequence buildCountdownText(int timeDiff, int dayColorHoliday, int normalColor) {
        // A positive difference is split into two spans: the digits, and the text after them.
        if (timeDiff > 0) {
            String diffStr = String.valueOf(timeDiff);
            SpannableString ss = new SpannableString(diffStr + "");
            ss.setSpan(new ForegroundColorSpan(dayColorHoliday), 0, diffStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with dip true reads 24 and 12 as density-independent pixels. The
            // digits are twice the size of the remaining text.
            ss.setSpan(new AbsoluteSizeSpan(24, true), 0, diffStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(normalColor), diffStr.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), diffStr.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        // For zero or a negative difference, the whole fixed text gets the holiday color and the
        // large size.
        SpannableString ss = new SpannableString("");
        ss.setSpan(new ForegroundColorSpan(dayColorHoliday), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(24, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Fills out3, which must have at least three slots, and clears it first, so stale flags never
     * carry over between days.
     */
    public static void markScheduleTypes(List<ScheduleBean> list, boolean[] out3) {
        out3[0] = false;
        out3[1] = false;
        out3[2] = false;
        if (list == null) return;
        for (ScheduleBean s : list) {
            if (s == null) continue;
            switch (s.getType()) {
                case 1:
                    out3[0] = true;
                    break;
                case 2:
                    out3[2] = true;
                    break;
                case 3:
                    out3[1] = true;
                    break;
            }
        }
    }

    /**
     * Builds one cell per day of the month, all with the same current-month flag.
     */
    public static List<CalendarDate> buildMonthDates(int year, int month, boolean currentMonth) {
        int daysInMonth = CalendarInfo.getDaysInMonth(year, month);
        // Today is read once, so every day of the list is compared with the same date.
        int[] today = getTodayYearMonthDay();
        List<CalendarDate> list = new ArrayList<>();
        for (int d = 1; d <= daysInMonth; d++) {
            list.add(buildCalendarDate(year, month, d, currentMonth, today));
        }
        return list;
    }

    public static List<CalendarDate> getMonthDates(int year, int month) {
        List<CalendarDate> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Sets day 1 of the requested month. Months are zero-based here, hence month - 1.
        calendar.set(year, month - 1, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int firstWeekday = dayOfWeek - 1;
        // Calendar type 2 shifts to Monday-first: Sunday becomes 6 and every other day moves one
        // left. A Monday start then means no leading days.
        if (AppTimeUtil.getCalendarType() == 2) {
            firstWeekday = (firstWeekday == 0) ? 6 : firstWeekday - 1;
        }
        if (firstWeekday > 0) {
            calendar.add(Calendar.MONTH, -1);
            int lastYear = calendar.get(Calendar.YEAR);
            int lastMonth = calendar.get(Calendar.MONTH) + 1;
            List<CalendarDate> lastMonthDates = buildMonthDates(lastYear, lastMonth, false);
            for (int i = 0; i < firstWeekday; i++) {
                // Takes the last firstWeekday days of the previous month. With a 30-day previous
                // month and firstWeekday 3, the entries at indices 27, 28 and 29 are added, which
                // are days 28 to 30.
                dates.add(lastMonthDates.get(lastMonthDates.size() - firstWeekday + i));
            }
        }
        dates.addAll(buildMonthDates(year, month, true));
        // calendar was moved back one month only when leading days were added, so adding 2 or 1
        // lands on day 1 of the month after the requested one.
        calendar.add(Calendar.MONTH, (firstWeekday > 0) ? 2 : 1);
        // Minus 1 turns DAY_OF_WEEK into a Sunday-first column, and it is adjusted to Monday-first
        // just below in the same way as above.
        int lastDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (AppTimeUtil.getCalendarType() == 2) {
            lastDayOfWeek = (lastDayOfWeek == 0) ? 6 : lastDayOfWeek - 1;
        }
        // If the next month starts in column c > 0, the shown month ends in column c - 1, so 7 - c
        // days are appended. A next month starting in column 0 needs none. For example,
        // Sunday-first with a next month starting on Friday gives c = 5 and two appended days.
        if (lastDayOfWeek > 0) {
            List<CalendarDate> nextMonthDates = buildMonthDates(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, false);
            for (int j = 0; j < 7 - lastDayOfWeek; j++) {
                dates.add(nextMonthDates.get(j));
            }
        }
        // Work types are assigned by list position, so entry w of the cached array belongs to grid
        // cell w, including padding cells. A shorter array leaves the later cells unset.
        String[] work = getWorkTypes(year, month);
        if (work != null) {
            for (int w = 0; w < work.length && w < dates.size(); w++) {
                dates.get(w).setWorkType(work[w]);
            }
        }
        return dates;
    }

    /**
     * Picks the work-type source from FirstDaySetting, whose value 1 or 2 compares as Sunday or
     * Monday first in the other methods.
     */
    public static String[] getWorkTypes(int year, int month) {
        String[] work = new String[42];
        Context context = BaseApplication.getAppContext();
        int firstDayOfWeek = FirstDaySetting.getInstance().getFirstDayOfWeek(context);
        // Value 1 returns the month's cached array as it is, and value 2 returns the shifted array
        // from getLunarWorkTypes. Any other value returns the initial 42-slot array, whose entries
        // are all null.
        switch (firstDayOfWeek) {
            case 1:
                work = loadHolidayWorkTypes(year, month);
                break;
            case 2:
                work = getLunarWorkTypes(year, month);
                break;
        }
        return work;
    }

    public static String[] getLunarWorkTypes(int year, int month) {
        int prevYear, prevMonth, nextYear, nextMonth;
        // Works out the neighbouring months with year wrap: January's previous month is December
        // of the year before, and December's next month is January of the year after.
        if (month == 1) {
            prevYear = year - 1;
            prevMonth = 12;
            nextYear = year;
            nextMonth = month + 1;
        } else if (month == 12) {
            prevYear = year;
            prevMonth = month - 1;
            nextYear = year + 1;
            nextMonth = 1;
        } else {
            prevYear = year;
            prevMonth = month - 1;
            nextYear = year;
            nextMonth = month + 1;
        }
        String[] current = loadHolidayWorkTypes(year, month);
        int startWeekday = AppTimeUtil.getFirstWeekday(year, month - 1);
        String[] combined = new String[42];
        // Without cached data for the month, a 42-slot array of nulls is returned, never null.
        if (current == null) return combined;
        // When startWeekday - 1 is 0, the first six slots come from the previous month's array,
        // starting 13 entries before its end (length - 7 - 6). The month's first 36 entries then
        // fill slots 6 to 41.
        if (startWeekday - 1 == 0) {
            // 前面补上个月的 6 天，其后接本月数据
            String[] prev = loadHolidayWorkTypes(prevYear, prevMonth);
            if (prev != null && prev.length > 0) {
                // The previous month's array needs at least 13 entries, or the start index is
                // negative.
                int start = prev.length - 7 - 6;
                for (int i = 0; i < 6; i++) {
                    combined[i] = prev[start + i];
                }
            }
            for (int i = 0; i < 36; i++) {
                combined[i + 6] = current[i];
            }
        } else {
            // 整体前移一格，末格取下个月数据
            for (int i = 0; i < 41; i++) {
                // Otherwise every entry moves one slot left and the first is dropped; the freed
                // last slot takes entry 7 of the next month's array. Both branches expect the
                // current month's cached array to hold at least 42 entries.
                combined[i] = current[i + 1];
            }
            String[] next = loadHolidayWorkTypes(nextYear, nextMonth);
            if (next != null && next.length > 0) {
                combined[41] = next[7];
            }
        }
        return combined;
    }

    /**
     * Returns the stored lunar description when it is set. Otherwise it builds a text from the
     * day's lunar line, and it returns the empty literal for a null date.
     */
    public static String formatLunarDate(CalendarDate date) {
        if (date == null) {
            return "";
        }
        String lunarDatePure = date.getLunarDatePure();
        if (!TextUtils.isEmpty(lunarDatePure)) {
            return lunarDatePure;
        }
        String dayLunar = date.getDay_lunar();
        if (TextUtils.isEmpty(dayLunar)) {
            return "";
        }
        // When the day text begins with one of the listed prefixes and the stored lunar month
        // parses to 1..12, the month name is put in front. A parse failure leaves lunarMonth at 0,
        // so the day text is returned alone.
        if (dayLunar.startsWith("") || dayLunar.startsWith("") || dayLunar.startsWith("")
                || dayLunar.startsWith("") || dayLunar.startsWith("")) {
            String monthLunar = date.getMonth_lunar();
            int lunarMonth = 0;
            try {
                lunarMonth = Integer.parseInt(monthLunar);
            } catch (Exception e) {
            }
            if (lunarMonth >= 1 && lunarMonth <= 12) {
                return AppTimeUtil.lunarMonthNames[lunarMonth] + "" + dayLunar;
            }
        }
        return dayLunar;
    }

    /**
     * Turns the lunar year into indices of a 10-entry and a 12-entry name table, counting from a
     * base year of 4.
     */
    public static String formatGanzhiYear(CalendarDate date) {
        try {
            int lunarYear = Integer.parseInt(date.getYear_lunar());
            String[] stems = {"", "", "", "", "", "", "", "", "",
                    ""};
            String[] branches = {"", "", "", "", "", "", "", "", "",
                    "", "", ""};
            // Year 4 gives indices 0 and 0, and year 13 gives 9 and 9. For year 1 the offset is
            // -3, and the added 10 or 12 before the second modulo turns it into 7 and 9 instead of
            // negative indices.
            int offset = lunarYear - 4;
            // A null date or a non-numeric year throws inside the try and returns the fallback
            // literal.
            int stemIndex = (offset % 10 + 10) % 10;
            int branchIndex = (offset % 12 + 12) % 12;
            return stems[stemIndex] + branches[branchIndex] + "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Finds the current-month cell for a day by rebuilding that month's whole grid. It returns a
     * new empty CalendarDate instead of null, so callers can call its getters, though the fields
     * may be null.
     */
    public static CalendarDate findCalendarDate(int year, int month, int day) {
        for (CalendarDate cd : getMonthDates(year, month)) {
            if (cd.isCurrentMonth() && Integer.parseInt(cd.getDay_solar()) == day) {
                return cd;
            }
        }
        return new CalendarDate();
    }

    /**
     * Same search as findCalendarDate, but returns null when the day is not in the month. Callers
     * must check for that.
     */
    public static CalendarDate findDateInMonth(int year, int month, int day) {
        for (CalendarDate cd : getMonthDates(year, month)) {
            if (cd.isCurrentMonth() && Integer.parseInt(cd.getDay_solar()) == day) {
                return cd;
            }
        }
        return null;
    }

    /**
     * Shortens a text to what fits on the first line of the TextView with the fixed id in
     * layoutRes at the widget's width, cutting at a space. Any exception returns the text
     * unchanged.
     */
    public static String ellipsizeText(String text, int layoutRes, AppWidgetManager appWidgetManager, ComponentName thisWidget) {
        if (TextUtils.isEmpty(text)) return "";
        Context context = BaseApplication.getAppContext();
        try {
            int widgetWidth = getWidgetDimension(context, appWidgetManager, thisWidget, 0);
            // Inflating with no parent is enough here, because the view is only measured and never
            // shown.
            View measureHolder = LayoutInflater.from(context).inflate(layoutRes, null);
            int wSpec = View.MeasureSpec.makeMeasureSpec(widgetWidth, android.view.View.MeasureSpec.EXACTLY);
            int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // An EXACTLY width spec at the widget width and an UNSPECIFIED height let the layout
            // take its natural height for that width.
            measureHolder.measure(wSpec, hSpec);
            TextView tv = (TextView) measureHolder.findViewById(2131300230);
            if (tv == null) {
                return text;
            }
            tv.setText(text);
            // The TextView's own measured width is used for the second pass. A non-positive width
            // means nothing can be judged, so the full text is returned.
            int w = tv.getMeasuredWidth();
            if (w <= 0) {
                return text;
            }
            // Measuring and laying out again at that exact width is what creates the Layout that
            // getLayout reads.
            int wSpec2 = View.MeasureSpec.makeMeasureSpec(w, android.view.View.MeasureSpec.EXACTLY);
            tv.measure(wSpec2, hSpec);
            tv.layout(0, 0, w, tv.getMeasuredHeight());
            Layout layout = tv.getLayout();
            if (layout == null) {
                return text;
            }

            int len = text.length();
            // getLineVisibleEnd(0) is the index just past the last character shown on the first
            // line. If it reaches the text length, everything fits.
            int end = layout.getLineVisibleEnd(0);
            if (end >= len) {
                return text;
            }

            // 首行放不下时在空格处截断
            if (end < len && text.charAt(end) == ' ') {
                // For "alpha beta gamma" with end 10, the character at 10 is a space, so the
                // spaces before it are trimmed and "alpha beta" is returned.
                int tail = end;
                while (tail > 0 && text.charAt(tail - 1) == ' ') {
                    tail--;
                }
                return text.substring(0, tail);
            }
            // With end 8, the character there is a letter, and the last space at or before 8 is at
            // index 5, which gives "alpha". A space at index 0 does not count.
            int lastSpace = text.lastIndexOf(' ', end);
            if (lastSpace > 0) {
                return text.substring(0, lastSpace);
            }
            return "";
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Returns the widget's size in pixels, with type 0 for width and anything else for height.
     * When no widget options are available, it falls back to the full display size.
     */
    public static int getWidgetDimension(Context context, AppWidgetManager appWidgetManager,
                                          ComponentName thisWidget, int type) {
        boolean isWidth = (type == 0);
        int ret = isWidth
                ? context.getResources().getDisplayMetrics().widthPixels
                : context.getResources().getDisplayMetrics().heightPixels;
        // A missing manager, component, widget id or options bundle leaves the display-size
        // fallback.
        if (appWidgetManager == null || thisWidget == null) return ret;
        int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        if (widgetIds == null || widgetIds.length == 0) return ret;
        // Only the first widget id of this provider is read, so every instance is sized by that
        // one.
        Bundle options = appWidgetManager.getAppWidgetOptions(widgetIds[0]);
        if (options == null) return ret;
        String keyMin = isWidth ? "appWidgetMinWidth" : "appWidgetMinHeight";
        String keyMax = isWidth ? "appWidgetMaxWidth" : "appWidgetMaxHeight";
        int size = options.getInt(keyMin, 0);
        int maxSize = options.getInt(keyMax, 0);
        // 宽度优先取最小值，高度优先取最大值
        int target = size;
        // Width takes the minimum size unless it is not positive, in which case it takes the
        // maximum. Height takes the maximum when that is positive, and otherwise the minimum.
        if (isWidth ? size <= 0 : maxSize > 0) target = maxSize;
        if (target <= 0) return ret;
        // The options are in dp. Multiplying by density and adding 0.5 before truncation rounds to
        // the nearest pixel, so 250 dp at density 2.75 gives 688.
        return (int) (target * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Counts how many schedule titles fit, one after another, in the container named by sentinelId
     * when the item layout is measured at the widget's size. Any exception, or a missing or
     * zero-height container, returns the smaller of the list size and the slot count.
     */
    public static int calcFittingItemCount(int itemLayoutId, int sentinelId,
                                            int[] titleIds, List<ScheduleBean> schedules,
                                            AppWidgetManager appWidgetManager,
                                            ComponentName thisWidget, float fontSp) {
        if (schedules == null || schedules.isEmpty() || titleIds == null || titleIds.length == 0) {
            return 0;
        }
        Context context = BaseApplication.getAppContext();
        try {
            int widgetWidth = getWidgetDimension(context, appWidgetManager, thisWidget, 0);
            int widgetHeight = getWidgetDimension(context, appWidgetManager, thisWidget, 1);

            // The layout is measured and laid out exactly at the widget's pixel size, so the
            // container's measured height reflects the real widget.
            View holder = LayoutInflater.from(context).inflate(itemLayoutId, null);
            int wSpec = View.MeasureSpec.makeMeasureSpec(widgetWidth, android.view.View.MeasureSpec.EXACTLY);
            int hSpec = View.MeasureSpec.makeMeasureSpec(widgetHeight, android.view.View.MeasureSpec.EXACTLY);
            holder.measure(wSpec, hSpec);
            holder.layout(0, 0, widgetWidth, widgetHeight);

            // The view with the fixed id is set GONE after measuring, which does not change the
            // heights already measured.
            View sentinel = holder.findViewById(2131299701);

            if (sentinel != null) {
                sentinel.setVisibility(View.GONE);
            }

            // sentinelId names the container whose height limits the list.
            View container = holder.findViewById(sentinelId);
            if (container == null) {
                return Math.min(schedules.size(), titleIds.length);
            }
            int containerH = container.getMeasuredHeight();

            if (containerH <= 0) {
                return Math.min(schedules.size(), titleIds.length);
            }

            int containerW = container.getMeasuredWidth();
            int padTop = container.getPaddingTop();
            int padBottom = container.getPaddingBottom();
            // The usable height is the container height minus its vertical padding, and minus a 6
            // dp margin when that still leaves a non-negative value.
            int availableH = containerH - padTop - padBottom;
            // For example, with a container height of 300, padding of 10 and 10 and density 2, the
            // usable height is 280 and the margin 12, leaving 268.
            int safeMargin = (int) (6 * context.getResources().getDisplayMetrics().density);
            if (availableH - safeMargin >= 0) availableH = availableH - safeMargin;
            if (availableH < 0) availableH = containerH;

            int count = 0;
            int totalUsed = 0;

            for (int i = 0; i < schedules.size() && i < titleIds.length; i++) {
                TextView tv = holder.findViewById(titleIds[i]);
                if (tv == null) break;
                String text = schedules.get(i).getTitle();
                if (text == null) text = "";

                ViewGroup.MarginLayoutParams mlp =
                        (ViewGroup.MarginLayoutParams) tv.getLayoutParams();

                // The text width is the container width minus the TextView's compound padding. It
                // falls back to the full container width when that is not positive.
                int textViewWidth = containerW - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
                if (textViewWidth <= 0) textViewWidth = containerW;

                // StaticLayout wraps the title with the TextView's own paint and line spacing, so
                // the line count matches what the view would show at that width.
                StaticLayout sl = new StaticLayout(text, tv.getPaint(), textViewWidth,
                        Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(),
                        tv.getLineSpacingExtra(), false);
                // The lines are capped by the TextView's maxLines, so a long title is counted only
                // up to that limit.
                int actualLines = Math.min(sl.getLineCount(), tv.getMaxLines());
                Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
                tv.getPaint().getFontMetricsInt(fm);
                // lineH adds the font's extra room above the ascent and below the descent to the
                // laid-out line tops.
                int lineH = (fm.ascent - fm.top) + (fm.bottom - fm.descent);
                int textH = sl.getLineTop(actualLines) + lineH + mlp.topMargin;

                // Each item's height is scaled by fontSp before it is added. With 66 pixels per
                // item against 268 available, four items fit (264) and the fifth (330) stops the
                // loop.
                totalUsed += (int) (textH * fontSp);

                // The item that overflows is not counted, so the result is how many whole items
                // fit.
                if (totalUsed > availableH) break;
                count++;
            }
            return count;
        } catch (Exception e) {
            return Math.min(schedules.size(), titleIds.length);
        }
    }

    /**
     * Measures the pixel height of one line at the given sp size. A maintainer changing text sizes
     * in the layouts must keep the sizes passed here in step.
     */
    public static int measureTextLineHeight(Context context, float textSizeSp) {
        android.text.TextPaint tp = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        // sp are converted with scaledDensity, so the user's font-scale setting is included.
        tp.setTextSize(textSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        StaticLayout sl = new StaticLayout("", tp, 1000, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        android.graphics.Paint.FontMetricsInt fm = new android.graphics.Paint.FontMetricsInt();
        tp.getFontMetricsInt(fm);
        int lineHeight = (fm.ascent - fm.top) + (fm.bottom - fm.descent);
        // getLineTop(1) is the bottom of the first line; the font's extra top and bottom padding
        // is added to it, as in calcFittingItemCount.
        return sl.getLineTop(1) + lineHeight;
    }

    /**
     * Turns a share of the widget height into a per-row line limit for dataCount stacked titles.
     * It falls back to getColumnCount when the height or the line height is unknown, or when an
     * exception is thrown.
     */
    public static int calcMaxLinesForRows(Context context, AppWidgetManager appWidgetManager,
                                            ComponentName thisWidget, int dataCount) {
        // A count below 1 is treated as 1, which keeps the division by dataCount below from
        // failing.
        if (dataCount < 1) dataCount = 1;
        try {
            int widgetHeight = getWidgetDimension(context, appWidgetManager, thisWidget, 1);
            if (widgetHeight <= 0) {
                return getColumnCount(dataCount);
            }
            float density = context.getResources().getDisplayMetrics().density;


            int tvMargin = (int) (16 * density);
            // For a widget height of 600, density 2 and 3 rows: titleH is 334, the gaps are 2 × 12
            // = 24, rowH is 103, and minus the 32-pixel margin tvHeight is 71. At a 32-pixel line
            // that gives 2 lines.
            int titleH = (int) (widgetHeight * 0.558f);
            int rowGap = (int) (6 * density);
            int totalGap = (dataCount - 1) * rowGap;
            int rowH = (titleH - totalGap) / dataCount;
            int tvHeight = rowH - tvMargin;
            if (tvHeight <= 0) return 1;

            int singleLineH = measureTextLineHeight(context, 12f);
            if (singleLineH <= 0) return getColumnCount(dataCount);
            // At least one line is returned once the height is positive.
            return Math.max(1, tvHeight / singleLineH);
        } catch (Exception e) {
            return getColumnCount(dataCount);
        }
    }

    /**
     * Gives a line limit for list titles: 1 for two or more items, and for a single item as many
     * 14 sp lines as fit a fixed share of the widget height.
     */
    public static int calcMaxLinesForColumns(Context context, AppWidgetManager appWidgetManager,
                                               ComponentName thisWidget, int dataCount) {
        // With two or more items each title is held to one line, and nothing is measured.
        if (dataCount >= 2) return 1;
        try {
            int widgetHeight = getWidgetDimension(context, appWidgetManager, thisWidget, 1);
            if (widgetHeight <= 0) return 1;

            float density = context.getResources().getDisplayMetrics().density;

            int titleH = measureTextLineHeight(context, 12f);
            int singleLineH = measureTextLineHeight(context, 14f);
            // For a widget height of 600 and density 2: 195 − 16 − titleH − 4. With a 12 sp line
            // of 30 pixels this is 145, and a 14 sp line of 36 pixels then allows 4 lines.
            int listAvailH = (int) (widgetHeight * 0.325f) - (int) (8 * density) - titleH - (int) (2 * density);

            if (listAvailH <= 0) return 1;

            // Integer division rounds down, and the result is raised to at least 1.
            return Math.max(1, listAvailH / singleLineH);
        } catch (Exception e) {
            return 1;
        }
    }
}
