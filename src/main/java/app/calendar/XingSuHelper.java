package app.calendar;

import java.util.Calendar;

/**
 * 二十八星宿与当前时辰。
 */
public class XingSuHelper {

    private static final String[] XING_SU = {"角木蛟", "亢金龙", "氐土貉", "房日兔", "心月狐", "尾火虎", "箕水豹",
            "斗木獬", "牛金牛", "女土蝠", "虚日鼠", "危月燕", "室火猪", "壁水貐",
            "奎木狼", "娄金狗", "胃土雉", "昴日鸡", "毕月乌", "觜火猴", "参水猿",
            "井木犴", "鬼金羊", "柳土獐", "星日马", "张月鹿", "翼火蛇", "轸水蚓"};

    private static XingSuHelper instance;

    public static synchronized XingSuHelper getInstance() {
        if (instance == null) {
            instance = new XingSuHelper();
        }
        return instance;
    }

    /**
     * @param epochDay 自 1970-01-01 起的天数（LocalDate.toEpochDay）
     * @return 当日值日星宿，逐日在二十八宿中循环；1970-01-01 为斗木獬
     */
    public String getXingSu(long epochDay) {
        return XING_SU[(int) Math.floorMod(epochDay + 7, 28L)];
    }

    /**
     * @return 当前时辰序号，0 为子时（23:00–00:59），11 为亥时
     */
    public int getCurrentTimeIndex() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 23) {
            return 0;
        }
        return (hour + 1) / 2;
    }
}
