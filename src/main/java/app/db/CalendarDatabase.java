/*
 * Manages an SQLCipher-encrypted calendar database that is copied from the app's assets into its
 * database directory. It answers queries for almanac yi/ji text, festival details, plain-language
 * notes, day and hour auspice, and zodiac fortunes. All instances share one static handle:
 * openDatabase sets it or nulls it on failure, initDatabase replaces the file and reopens it when
 * the file is missing or its stored version differs, and getInstance rebuilds the singleton
 * whenever the handle is null or closed. getAlmanacRange walks a date range month by month through
 * addAlmanacDays, which converts each day to lunar indices and calls getAlmanac. The zodiac
 * methods pick rows by an _id built from a date-seeded Random value, a per-zodiac offset and a
 * per-field key, and every query method catches its failures and returns empty or fallback values.
 */
package app.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.valletix.calendar.bean.AlmanacInformationBean;
import com.valletix.calendar.bean.DateInformationBean;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.zodiac.ZodiacDataBean;
import com.lu.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import app.calendar.CalendarInfo;
import app.calendar.DateFormatUtil;
import app.calendar.DateUtils;
import app.calendar.LunarCalendar;
import app.calendar.LunarText;
import app.calendar.XingSuHelper;
import app.common.SpUtils;
import app.weather.city2.CityUtils;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Table and column names are instance fields, and several query methods read results by position
 * within arrays built from them, so reordering an array changes which text a method returns.
 */
public class CalendarDatabase {
    // 用于存储数据库版本号的Preferences键名
    public static String versionKey = "calendarDatabaseVersion";
    // 当前数据库版本号
    public static int databaseVersion = 11;

    /**
     * Cached singleton; getInstance replaces it whenever the shared handle is null or closed, so a
     * reference held by a caller can be older than the current instance.
     */
    public static CalendarDatabase instance = null;
    /**
     * Static, so every instance shares it; openDatabase assigns it and leaves it null when opening
     * fails, initDatabase closes it before overwriting the file, and each query method checks it
     * for null first.
     */
    public static SQLiteDatabase database = null;
    /**
     * Parent directory of calendar.db with a trailing slash, filled in by the constructor.
     */
    public String databaseDirectory = "";

    // 黄历表字段
    public String firstColumn = "field1";
    public String secondColumn = "field2";
    public String fourthColumn = "field4";// 宜
    public String thirdColumn = "field3";// 忌
    /**
     * Order matters: getAlmanac and getYiJi read index 2 (field4) as yi and index 3 (field3) as
     * ji, so swapping entries swaps the two texts.
     */
    public String[] almanacColumns = new String[]{firstColumn, secondColumn, fourthColumn, thirdColumn};

    public String dayColumn = "field1";
    public String detailColumn = "field2";

    // 节日表字段
    public String[] festivalColumns = new String[]{"field1", "field2"};
    // 白话表字段
    public String baihuaColumn = "field2";
    // 时辰表字段
    public String[] hourColumns = new String[]{"field1", "field2", "field3", "field4", "field5"};
    // 数据库密码
    public String databasePassword = "DATABASE_PASSWORD_PLACEHOLDER";

    // 十二生肖
    public String zodiacTodayTable = "shengxiao_today";// 生肖每日运势
    public String zodiacWeekTable = "shengxiao_week";// 生肖本周运势
    /**
     * Matched against the position that buildIdSelection computes for each zodiac field.
     */
    public String idColumn = "_id";// 编号
    public String scriptColumn = "huashu";// 话术
    public String yiColumn = "yi";// 宜
    public String jiColumn = "ji";// 忌
    public String comprehensiveColumn = "zongshu";// 综合运势
    public String careerColumn = "shiye";// 事业运势
    public String healthColumn = "jiankang";// 健康运势
    public String loveColumn = "aiqing";// 爱情运势

    /**
     * Opens the database only when calendar.db already exists; otherwise the static handle keeps
     * its earlier value, and copying the file from assets is left to initDatabase.
     */
    public CalendarDatabase(Context context) {
        // Keeps the parent directory plus a slash so file names can be appended directly.
        String databasePath = context.getDatabasePath("calendar.db").getParent() + "/";
        databaseDirectory = databasePath;

        File dbFile = new File(databasePath + "calendar.db");
        // Returning early leaves the shared handle unchanged, so if it was null the next
        // getInstance call builds yet another instance.
        if (!dbFile.exists())
            return;

        openDatabase(context);
    }

    /**
     * 获取数据库实例，确保数据库已打开
     *
     * @param context 上下文
     * @return 返回数据库单例
     */
    public static CalendarDatabase getInstance(Context context) {
        // Both blocks lock the same class monitor, and Java monitors are reentrant, so the inner
        // block simply reacquires the held lock and the check-and-create runs as one step across
        // threads.
        synchronized (CalendarDatabase.class) {
            synchronized (CalendarDatabase.class) {
                //如果数据库未被打开
                boolean isOpen = false;
                if (database != null) {
                    isOpen = database.isOpen();
                }
                // A missing or closed handle triggers a fresh instance whose constructor reopens
                // the file if present, so callers do not reopen it themselves.
                if (instance == null || database == null || !isOpen) {
                    // The application context keeps the cached instance from holding a
                    // shorter-lived Activity context.
                    instance = new CalendarDatabase(context.getApplicationContext());
                }
            }

            return instance;
        }
    }

    /**
     * 获取两个日期之间的所有日期的历法信息
     *
     * @param fromYear     开始年份
     * @param fromMonth    开始月份
     * @param fromDay      开始日期
     * @param toYear       结束年份
     * @param toMonth      结束月份
     * @param toDay        结束日期
     * @param lunarCalendar 农历计算器
     * @param context      上下文，用于查询历法信息
     * @return 返回这两个日期之间每天的历法信息列表
     */
    public ArrayList<AlmanacInformationBean> getAlmanacRange(int fromYear, int fromMonth, int fromDay,
                                                             int toYear, int toMonth, int toDay,
                                                             LunarCalendar lunarCalendar,
                                                             Context context) {
        ArrayList<AlmanacInformationBean> arrayList = new ArrayList();
        // The day count only chooses between exact month counting and the cap of 3; the days
        // actually added come from month lengths and the start and end days.
        int days = DateFormatUtil.daysBetween(fromYear, fromMonth, fromDay, toYear, toMonth, toDay);
        int moreThanThreeMonth = 0;
        // Spans up to 180 days use the number of calendar months from the start month to the end
        // month. For example, January to March gives 2, so one full middle month is added. Longer
        // spans are capped at 3.
        if (days <= 180) {
            // 按起止月份之间相差的月数计算
            moreThanThreeMonth = (toYear - fromYear) * 12 + toMonth - fromMonth;
        } else {
            // 超过180天时按3个月处理
            moreThanThreeMonth = 3;
        }

        // These are the days left in the start month, counting fromDay itself. For example, day 20
        // of a 31-day month gives 12. When both dates share a month, only fromDay to toDay count.
        int shengyuMonthDays = moreThanThreeMonth == 0 ? toDay - fromDay + 1
                : CalendarInfo.getDaysInMonth(fromYear, fromMonth) - fromDay + 1;

        // 起始月的日期
        addAlmanacDays(context, arrayList, lunarCalendar, shengyuMonthDays, fromYear, fromMonth, fromDay);

        // 中间月的日期
        for (int j = 1; j < moreThanThreeMonth; j++) {
            // fromYear and fromMonth act as a cursor over the middle months, wrapping December to
            // January of the next year. Example: start on day 20 of month 1 and end on day 10 of
            // month 3 of a 31-day first month: the difference is 2, month 1 gives 12 days, this
            // loop adds month 2 once, and the end step adds days 1 to 10 of month 3.
            if (fromMonth == 12) {
                fromYear++;
                fromMonth = 1;
            } else {
                fromMonth++;
            }

            // Middle months always contribute every day from 1 through the month's length.
            addAlmanacDays(context, arrayList, lunarCalendar, CalendarInfo.getDaysInMonth(fromYear, fromMonth),
                    fromYear, fromMonth, 1);
        }

        // 结束月的日期
        int endMonth;
        // The last segment is the month after the last middle month, from day 1 to toDay, and is
        // empty when both dates share a month. toYear and toMonth feed the counts above.
        if (fromMonth == 12) {
            // The cursor can still sit on December after the loop, so the end month has to wrap
            // too.
            fromYear++;
            endMonth = 1;
        } else {
            endMonth = fromMonth + 1;
        }
        // For spans over 180 days the cap fixes the segments as the rest of the start month, two
        // full months, and days 1 to toDay of the month after them, whatever toMonth is. When both
        // dates share a month the count is 0 and this call adds nothing.
        addAlmanacDays(context, arrayList, lunarCalendar, moreThanThreeMonth > 0 ? toDay : 0, fromYear, endMonth, 1);

        return arrayList;
    }

    /**
     * 从指定日期起连续添加若干天的历法信息
     *
     * @param context       上下文
     * @param arrayList     结果列表
     * @param lunarCalendar 农历计算器
     * @param count         天数
     * @param year          年份
     * @param month         月份
     * @param startDay      起始日期
     */
    public final void addAlmanacDays(Context context, ArrayList<AlmanacInformationBean> arrayList,
                                     LunarCalendar lunarCalendar, int count, int year, int month,
                                     int startDay) {
        // Fetched once and reused for every day in the loop.
        XingSuHelper xingSuHelper = XingSuHelper.getInstance();
        for (int i = 0; i < count; i++) {
            // The day is not wrapped into the next month, so count must fit in the month; a day
            // past its end makes LocalDate.of below throw DateTimeException, which this method
            // does not catch.
            int day = startDay + i;
            // Only indices 0, 3, 4 and 5 of the returned array are used; 4 and 5 drive the yi/ji
            // lookup and the zhiShen and shiErShen names, and all four feed the zodiac and ganzhi
            // strings.
            long[] lunarDateArr = lunarCalendar.getLunarDate(year, month, day);
            // The bean comes back from getAlmanac already holding yi/ji or fallback text, and the
            // date fields are added to it afterwards.
            AlmanacInformationBean almanacInfo = getAlmanac((int) lunarDateArr[4],
                    (int) lunarDateArr[5], context);
            almanacInfo.year = year;
            almanacInfo.month = month;
            almanacInfo.day = day;

            // 详细的历法信息
            DateInformationBean detailDateInfo = new DateInformationBean();
            detailDateInfo.setZodiacYear(new LunarCalendar().getZodiacName((int) (lunarDateArr[0])));
            detailDateInfo.setGanZhiYear(LunarCalendar.getGanZhi((int) (lunarDateArr[3])));
            detailDateInfo.setGanZhiMonth(LunarCalendar.getGanZhi((int) (lunarDateArr[4])));
            detailDateInfo.setGanZhiDay(LunarCalendar.getGanZhi((int) (lunarDateArr[5])));

            almanacInfo.setDateInformationBean(detailDateInfo);

            // 获取星宿、值神、十二神
            almanacInfo.xingSu = xingSuHelper.getXingSu(LocalDate.of(year, month, day).toEpochDay());
            almanacInfo.zhiShen = LunarText.getBranchName((int) (lunarDateArr[4]),
                    (int) (lunarDateArr[5]));
            almanacInfo.shiErShen = LunarText.getGanzhiDay((int) (lunarDateArr[4]),
                    (int) (lunarDateArr[5]));

            arrayList.add(almanacInfo);
        }
    }

    /**
     * 数据库文件不存在或版本不一致时，从assets复制数据库并重新打开
     */
    public void initDatabase() {
        // Reads the application context directly, so it can run before any instance exists; the
        // path matches the one the constructor builds.
        String databasePath = BaseApplication.getAppContext().getDatabasePath("calendar.db").getParent() + "/";
        File dbDir = new File(databasePath);
        if (!dbDir.exists()) {
            // The directory must exist for the FileOutputStream below to create the file.
            dbDir.mkdirs();
        }
        SharedPreferences preferences = SpUtils.getPreferences(BaseApplication.getAppContext());
        // Defaults to 0, so an install that has never stored a version never matches
        // databaseVersion and gets a copy.
        int version = preferences.getInt(versionKey, 0);
        File dbFile = new File(databasePath + "calendar.db");
        // Any mismatch, older or newer, replaces the file; raising databaseVersion is what makes
        // existing installs take a new asset.
        if (!dbFile.exists() || version != databaseVersion) {
            // The shared handle is closed before the file under it is overwritten.
            if (database != null) {
                database.close();
            }
            try {
                Context context = BaseApplication.getAppContext();
                InputStream inputStream = context.getAssets().open("calendar.db", AssetManager.ACCESS_UNKNOWN);
                FileOutputStream outputStream = new FileOutputStream(databasePath + "calendar.db");
                byte[] bytes = new byte[1024];
                int length = 0;
                // read returns -1 at end of stream, which ends the loop; data moves in chunks of
                // up to 1024 bytes.
                while ((length = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, length);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // The version is stored only after the whole copy succeeds, so a copy that throws
                // leaves the old value and the next call tries again.
                CityUtils.putInt(preferences, versionKey, databaseVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reopens even after a failed copy, so the handle reflects whatever file is now on
            // disk, or is null if that cannot be opened; when no copy is needed nothing is
            // reopened here.
            openDatabase(BaseApplication.getAppContext());
        }
    }

    /**
     * Assigns the shared handle for every instance; SQLCipher's native libraries must be loaded
     * before the helper can open anything.
     */
    public final void openDatabase(Context context) {
        try {
            // 加载 SQLCipher 本地库
            SQLiteDatabase.loadLibs(context);
            
            // Opens calendar.db with helper version 2 and decrypts it with databasePassword; a
            // wrong key or unreadable file throws, and the catch leaves the handle null.
            CalendarSqliteHelper sqLiteHelper = new CalendarSqliteHelper(context, "calendar.db", null, 2);
            database = sqLiteHelper.getWritableDatabase(databasePassword);
        } catch (Exception | Error err) {
            // 捕获 Exception 和 Error
            database = null;
        }
    }

    /**
     * 根据月干支及日干支序号查找对应的宜忌信息
     *
     * @param monthGanzhi 月干支序号
     * @param dayGanzhi   日干支序号
     * @param context     上下文
     * @return 返回该日期的宜忌信息
     */
    public final AlmanacInformationBean getAlmanac(int monthGanzhi, int dayGanzhi, Context context) {
        // Returns a fresh bean on every path; yi and ji stay at the bean's defaults when the query
        // finds no row.
        AlmanacInformationBean almanacInfo = new AlmanacInformationBean();
        int monthGanzhiIndex = monthGanzhi - 2;
        try {
            // Example: monthGanzhi 14 and dayGanzhi 30 give index 12, 12 % 12 = 0 and key (30 - 0)
            // % 12 = 6. Java's remainder keeps the dividend's sign, so monthGanzhi 13 and
            // dayGanzhi 3 give (3 - 11) % 12 = -8.
            monthGanzhi = (dayGanzhi - (monthGanzhiIndex % 12)) % 12;
            // 得到日干支的值（60循环编排表中的序号）
            dayGanzhi = dayGanzhi % 60;

            if (database != null) {
                // 查询宜忌信息
                Cursor cursor = database.query("huangli150", almanacColumns,
                        firstColumn + " = " + monthGanzhi + " and " + secondColumn + "="
                                + dayGanzhi, null, null, null, null);

                // Only the first matching row is read.
                if (cursor != null && cursor.moveToFirst()) {
                    almanacInfo.ji = cursor.getString(3);
                    almanacInfo.yi = cursor.getString(2);
                }

                // A null cursor falls back to AlmanacInit(context) on the bean; a cursor with no
                // rows is just closed.
                if (cursor != null) {
                    cursor.close();
                } else {
                    // 数据库读取异常
                    almanacInfo.AlmanacInit(context);
                }
            } else {
                // A missing handle yields the same fallback text for both yi and ji.
                almanacInfo.ji = "暂无数据";
                almanacInfo.yi = "暂无数据";
            }
        } catch (Exception e) {
            // Any exception during the lookup gives the same fallback text as a missing database.
            almanacInfo.ji = "暂无数据";
            almanacInfo.yi = "暂无数据";
        }
        return almanacInfo;
    }

    /**
     * 获取节日说明
     *
     * @param name 节日名称
     * @return 返回节日名称对应的说明信息
     */
    public String getFestivalDetail(String name) {
        // Stays empty when the handle is null, no row matches, or the query throws.
        String detail = "";
        try {
            if (database != null) {
                // 查询
                Cursor cursor = database.query("festivalDetail140", festivalColumns,
                        firstColumn + " = ? ", new String[]{name}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    detail = cursor.getString(1);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 根据干支查找对应的白话信息
     *
     * @param ganZhi 干支
     * @return 返回对应的白话信息
     */
    public String getBaihua(String ganZhi) {
        String baihua = "";
        try {
            if (database != null) {
                // Returns field2 of the first row whose field1 equals ganZhi, or an empty string;
                // failures are silent.
                Cursor cursor = database.query("huanglibaihua", new String[]{baihuaColumn},
                        firstColumn + " = ? ", new String[]{ganZhi}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    baihua = cursor.getString(0);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return baihua;
    }

    /**
     * 根据指定的序号找到对应的吉凶信息
     *
     * @param yearZhi 序号，加10后按12取余
     * @param dayGan  日干支序号
     * @return 返回该日期的吉凶信息
     */
    public String[] getDayAuspice(int yearZhi, int dayGan) {
        String le = "";
        String xiong = "";
        // The shift happens before the remainder, e.g. yearZhi 5 becomes 15 and then 3; negative
        // inputs keep their sign after %.
        yearZhi += 10;
        try {
            yearZhi = yearZhi % 12;
            // 得到日干支的值（60循环编排表中的序号）
            dayGan = dayGan % 60;

            if (database != null) {
                // 查询吉凶等信息
                Cursor cursor = database.query("huanglijixiong", new String[]{"field4", "field5"},
                        "field2 = " + yearZhi + " and field3=" + dayGan, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // The result is ordered {field4, field5}, matching {le, xiong}; both are empty
                    // when nothing matches.
                    xiong = cursor.getString(1);
                    le = cursor.getString(0);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return new String[]{le, xiong};
    }

    /**
     * 通过指定的干支及时辰序号找到对应的吉凶信息
     *
     * @param yearBranch   干支序号，按60取余
     * @param hourBranchId 时辰序号
     * @return 返回该时辰的吉凶信息
     */
    public String[] getHourAuspice(int yearBranch, int hourBranchId) {
        String jiStar = "";
        String yiStar = "";
        try {
            // hourBranchId is used as given, while yearBranch is reduced modulo 60 before matching
            // field2.
            yearBranch = yearBranch % 60;

            if (database != null) {
                // 查询吉凶等信息
                Cursor cursor = database.query("huanglishichen", hourColumns,
                        "field3 = " + hourBranchId + " and field2=" + yearBranch, null, null,
                        null, null);
                // Index 4 is field5 and index 3 is field4, so the array returned is {field5,
                // field4}.
                if (cursor != null && cursor.moveToFirst()) {
                    jiStar = cursor.getString(4);
                    yiStar = cursor.getString(3);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return new String[]{jiStar, yiStar};
    }

    /**
     * 根据指定的干支序号找到对应的宜、忌信息
     *
     * @param yearBranch 干支序号
     * @param dayGanzhi  日干支序号
     * @return 返回该日期的忌、宜信息
     */
    public String[] getYiJi(int yearBranch, int dayGanzhi) {
        String ji = "";
        String yi = "";
        int yearBranchIndex = yearBranch - 2;
        try {
            // Uses the same key arithmetic and table as getAlmanac, but returns {ji, yi} and
            // leaves both empty on any failure, with no fallback text.
            yearBranch = (dayGanzhi - (yearBranchIndex % 12)) % 12;
            // 得到日干支的值（60循环编排表中的序号）
            dayGanzhi = dayGanzhi % 60;

            if (database != null) {
                // 查询宜忌信息
                Cursor cursor = database.query("huangli150", almanacColumns,
                        firstColumn + " = " + yearBranch + " and " + secondColumn + "="
                                + dayGanzhi, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    ji = cursor.getString(3);
                    yi = cursor.getString(2);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return new String[]{ji, yi};
    }

    /**
     * 获取生肖的今日运势
     *
     * @param zodiacName 生肖名称
     * @param isFullData 是否包含综合运势
     * @return 返回该生肖今日的运势
     */
    public ZodiacDataBean getTodayZodiac(String zodiacName, boolean isFullData) {
        // Passing false for isFullData skips only the comprehensive fortune.
        return getDayZodiac(zodiacName, isFullData, true);
    }

    /**
     * 获取生肖的明日运势
     *
     * @param zodiacName 生肖名称
     * @return 返回该生肖明日的运势
     */
    public ZodiacDataBean getTomorrowZodiac(String zodiacName) {
        // Tomorrow's fortune always includes the comprehensive field.
        return getDayZodiac(zodiacName, true, false);
    }

    /**
     * 获取生肖某一天的运势，数据编号由日期、生肖偏移值和数据项决定
     *
     * @param zodiacName 生肖名称
     * @param isFullData 是否包含综合运势
     * @param isToday    true为今日，false为明日
     * @return 返回该生肖当天的运势
     */
    public final ZodiacDataBean getDayZodiac(String zodiacName, boolean isFullData, boolean isToday) {
        ZodiacDataBean zodiacData = new ZodiacDataBean();
        try {
            Calendar calendar = Calendar.getInstance();
            if (!isToday) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);// 明日要加1
            }
            // String.hashCode is fixed by the Java spec, and a seeded java.util.Random yields the
            // same sequence each time, so one date string always produces the same randomNum.
            long hashCode = DateUtils.format(calendar.getTime(), DateStyle.YYYY_MM_DD).hashCode();
            long randomNum = new Random(hashCode).nextInt();
            long zodiacOffset = getZodiacOffset(zodiacName);

            if (database != null) {
                // The row count is the modulus for every id below; a count of 0 makes the
                // remainder in buildIdSelection throw ArithmeticException, which the catch turns
                // into an empty bean.
                Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + zodiacTodayTable, null);

                int num;// 数量
                if (cursor.moveToFirst()) {
                    num = cursor.getInt(0);
                } else {
                    num = 0;
                }

                // 话术
                String id1 = buildIdSelection("1", num, randomNum, zodiacOffset);
                // The previous cursor is closed before the variable is reused, so only one cursor
                // is open at a time.
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{scriptColumn}, id1,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setScript(cursor.getString(0));
                }

                // 宜
                String id2 = buildIdSelection("2", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{yiColumn}, id2,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setYi(cursor.getString(0));
                }

                // 忌
                String id3 = buildIdSelection("3", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{jiColumn}, id3,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setJi(cursor.getString(0));
                }

                // Skipping key 4 does not change the rows chosen for the other fields, since each
                // id depends only on its own key.
                if (isFullData) {// 综合运势
                    String id4 = buildIdSelection("4", num, randomNum, zodiacOffset);
                    closeCursor(cursor);
                    cursor = database.query(zodiacTodayTable, new String[]{comprehensiveColumn}, id4,
                            null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        zodiacData.setComprehensiveFortune(cursor.getString(0));
                    }
                }

                // 事业运势
                String id5 = buildIdSelection("5", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{careerColumn}, id5,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setCareerFortune(cursor.getString(0));
                }

                // 健康运势
                String id6 = buildIdSelection("6", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{healthColumn}, id6,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setHealthFortune(cursor.getString(0));
                }

                // 爱情运势
                String id7 = buildIdSelection("7", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{loveColumn}, id7,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setLoveFortune(cursor.getString(0));
                }

                // Closes the last cursor; earlier ones were closed by closeCursor before each
                // reuse.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return zodiacData;
    }

    /**
     * 获取生肖的本周运势
     *
     * @param zodiacName 生肖名称
     * @return 返回该生肖本周的运势
     */
    public ZodiacDataBean getWeekZodiacBean(String zodiacName) {
        return getWeeklyZodiacByWeek(zodiacName);
    }

    /**
     * 获取生肖的本周运势，数据编号由本周一日期、生肖偏移值和数据项决定
     *
     * @param zodiacName 生肖名称
     * @return 返回该生肖本周的运势
     */
    public final ZodiacDataBean getWeeklyZodiacByWeek(String zodiacName) {
        ZodiacDataBean zodiacData = new ZodiacDataBean();
        try {
            if (database != null) {
                // Every day of one week shares this seed, so weekly rows change only when the week
                // does.
                long randomNum = getWeekSeed();
                long zodiacOffset = getZodiacOffset(zodiacName);

                Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + zodiacWeekTable, null);

                int num;// 数量
                if (cursor.moveToFirst()) {
                    num = cursor.getInt(0);
                } else {
                    num = 0;
                }

                // 话术
                String id1 = buildIdSelection("1", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacWeekTable, new String[]{scriptColumn}, id1,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setScript(cursor.getString(0));
                }

                // 宜
                String id2 = buildIdSelection("2", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacWeekTable, new String[]{yiColumn}, id2,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setYi(cursor.getString(0));
                }

                // 忌
                String id3 = buildIdSelection("3", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacWeekTable, new String[]{jiColumn}, id3,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setJi(cursor.getString(0));
                }

                // 综合运势
                String id4 = buildIdSelection("4", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                // Unlike the daily method, the weekly one always queries the comprehensive
                // fortune.
                cursor = database.query(zodiacWeekTable, new String[]{comprehensiveColumn}, id4,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setComprehensiveFortune(cursor.getString(0));
                }

                // 事业运势
                String id5 = buildIdSelection("5", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacWeekTable, new String[]{careerColumn}, id5,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setCareerFortune(cursor.getString(0));
                }

                // 健康运势
                String id6 = buildIdSelection("6", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacWeekTable, new String[]{healthColumn}, id6,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setHealthFortune(cursor.getString(0));
                }

                // 爱情运势
                String id7 = buildIdSelection("7", num, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacWeekTable, new String[]{loveColumn}, id7,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    zodiacData.setLoveFortune(cursor.getString(0));
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return zodiacData;
    }

    /**
     * 以本周一日期的Hash为种子生成随机数
     *
     * @return 返回本周的随机数
     */
    public final long getWeekSeed() {
        Calendar localCalendar = Calendar.getInstance();

        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7).
        int week = localCalendar.get(Calendar.DAY_OF_WEEK);

        if (week != Calendar.SUNDAY) {// 不是周日，先移到本周日
            // Moves forward to the coming Sunday, e.g. Wednesday (4) plus 4 days; a Sunday stays
            // where it is.
            localCalendar.add(Calendar.DATE, 8 - week);
        }

        // Six days back from that Sunday is the Monday that opens a Monday-to-Sunday week, so a
        // Sunday maps to the Monday six days earlier.
        localCalendar.add(Calendar.DATE, -6);// 回到本周一

        String monday = DateUtils.format(localCalendar.getTime(), DateStyle.YYYY_MM_DD);
        // The seed is the hash of Monday's formatted date, so the value is stable for the whole
        // week.
        return new Random(monday.hashCode()).nextInt();
    }

    /**
     * 根据数据项、数据数量、日期随机数和生肖偏移值生成"_id=编号"查询条件
     *
     * @param key          数据项
     * @param count        数据数量
     * @param dateRandom   日期随机数
     * @param zodiacOffset 生肖偏移值
     * @return 查询条件
     */
    public final String buildIdSelection(String key, int count, long dateRandom, long zodiacOffset) {
        // Seeding with the key's hash gives each field its own fixed offset.
        long keyRandom = new Random(key.hashCode()).nextInt();
        long total = count;
        // Every term fits in an int, so the long sum cannot overflow and Math.abs is never
        // negative; the result runs from 1 to count. Example: dateRandom -100, offset 10, count
        // 50, keyRandom 7 give |-33| % 50 + 1 = 34. Rows beyond count are never reached, so _id
        // values are expected to run 1 to count.
        long position = Math.abs(dateRandom + zodiacOffset + total + keyRandom) % total + 1L;
        return idColumn + "=" + position;
    }

    /**
     * 获取生肖今日运势中的综合运势
     *
     * @param constellationName 生肖名称
     * @return 返回该生肖今日的综合运势
     */
    public String getRandomFortune(String constellationName) {
        String fortune = "";
        try {
            if (database != null) {

                Calendar calendar = Calendar.getInstance();
                // Same seed as getDayZodiac for today, and with key 4 below it selects the same
                // row as today's comprehensive fortune for that zodiac.
                long hashCode = DateUtils.format(calendar.getTime(),DateStyle.YYYY_MM_DD).hashCode();
                long randomNum = new Random(hashCode).nextInt();
                long zodiacOffset = getZodiacOffset(constellationName);

                // An empty count again reaches a zero modulus, and the catch leaves the result
                // empty.
                Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + zodiacTodayTable, null);

                // ”zongshu“（综合运势数据）
                String id1 = buildIdSelection("4", cursor.moveToFirst() ? cursor.getInt(0) : 0, randomNum, zodiacOffset);
                closeCursor(cursor);
                cursor = database.query(zodiacTodayTable, new String[]{comprehensiveColumn}, id1,
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    fortune = cursor.getString(0);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return fortune;
    }

    /**
     * 获取生肖名称对应的数据偏移值
     *
     * @param zodiacName 生肖名
     * @return 对应数据编号的偏移值
     */
    public final long getZodiacOffset(String zodiacName) {
        long result = 0;
        // Empty, null or unrecognised names give 0, the same offset as 鼠.
        if (!TextUtils.isEmpty(zodiacName)) {
            if ("鼠".equals(zodiacName)) {
                // 05 is an octal literal equal to 5, so offsets run 0, 5, 10 up to 55 across the
                // twelve names.
                result = 05 * 0;
            } else if ("牛".equals(zodiacName)) {
                result = 05 * 1;
            } else if ("虎".equals(zodiacName)) {
                result = 05 * 2;
            } else if ("兔".equals(zodiacName)) {
                result = 05 * 3;
            } else if ("龙".equals(zodiacName)) {
                result = 05 * 4;
            } else if ("蛇".equals(zodiacName)) {
                result = 05 * 5;
            } else if ("马".equals(zodiacName)) {
                result = 05 * 6;
            } else if ("羊".equals(zodiacName)) {
                result = 05 * 7;
            } else if ("猴".equals(zodiacName)) {
                result = 05 * 8;
            } else if ("鸡".equals(zodiacName)) {
                result = 05 * 9;
            } else if ("狗".equals(zodiacName)) {
                result = 05 * 10;
            } else if ("猪".equals(zodiacName)) {
                result = 05 * 11;
            }
        }

        return result;
    }

    /**
     * Tolerates null so each query step can close the previous cursor without its own check.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
