package com.valletix.calendar.utils;

/**
 * 二十四节气日期，1900–2100年（北京时间）。
 * 每年24个节气按公历顺序（小寒、大寒 … 大雪、冬至）各占2位，表示该节气在当月的日期相对
 * TERM_BASE_DAYS 的偏移（0–3），每两个节气合为一个十六进制字符，每年12个字符。
 */
public class Solar24TermsUtil {

    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;

    public enum SolarTermsEnum {
        XIAOHAN("小寒"), DAHAN("大寒"), LICHUN("立春"), YUSHUI("雨水"), JINGZHE("惊蛰"), CHUNFEN("春分"),
        QINGMING("清明"), GUYU("谷雨"), LIXIA("立夏"), XIAOMAN("小满"), MANGZHONG("芒种"), XIAZHI("夏至"),
        XIAOSHU("小暑"), DASHU("大暑"), LIQIU("立秋"), CHUSHU("处暑"), BAILU("白露"), QIUFEN("秋分"),
        HANLU("寒露"), SHUANGJIANG("霜降"), LIDONG("立冬"), XIAOXUE("小雪"), DAXUE("大雪"), DONGZHI("冬至");

        private final String chineseName;

        SolarTermsEnum(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getChineseName() {
            return chineseName;
        }
    }

    /** 每个节气在当月的最早日期 */
    private static final int[] TERM_BASE_DAYS = {4, 19, 3, 18, 4, 19, 4, 19, 4, 20, 4, 20,
            6, 22, 6, 22, 6, 22, 7, 22, 6, 21, 6, 21};

    private static final String TERM_TABLE =
            "95a59a599aa5a5a6aa9aaaa9a9aaaeaaaaaaaafaeeaeeaaaeaa59a599aa5a5a6aa9aaaa9a9aaaaaaaaaaaafaeeaeeaaaeaa59a599aa5a5a6aa9aaaa9" +
            "a9aaaaaaaaaaaafaeeaeeaaaeaa59a599a9595a6aa9a9aa9a5a6aaaaaaaaaabaaeaaeaaaaaa59a59969595a69a9a9aa9a5a6aaaaaaa9aabaaeaaeaaa" +
            "aaa59a59969595a59a9a9aa5a5a6aaaaaaa9a9aaaeaaeaaaaaa59a59969595a59a9a9aa5a5a6aa9aaaa9a9aaaeaaeaaaaaa59a59955595a59a599aa5" +
            "a5a6aa9aaaa9a9aaaeaaaaaaaaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaaaaaaaaaaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaaaaaaaa" +
            "aaa59959955595a59a599aa5a5a6aa9aaaa9a9aaaaaaaaaaaaa55959955595a59a59969595a6aa9a9aa9a5a6aaaaaaaaaa655955955555a59a599695" +
            "95a59a9a9aa9a5a6aaaaaaaaaa655955955555a59a59969595a59a9a9aa5a5a6aa9aaaa9aa555955955555a59a59969595a59a599aa5a5a6aa9aaaa9" +
            "a9555955555555a59959955595a59a599aa5a5a6aa9aaaa9a9555955555555a59959955595a59a599aa5a5a6aa9aaaa9a9555555555555a599599555" +
            "95a59a599aa5a5a6aa9aaaa9a9555555555555a55959955595a59a599aa5a5a6aa9a9aa9a9515555555555a55955955595a59a5996a595a69a9a9aa9" +
            "a9515555555555a55955955595a59a59969595a59a9a9aa9a5515545555555655955955555a59a59969595a59a5a9aa5a55155455554555559555555" +
            "55a59959969595a59a599aa5a5515545555454555955555555a59959955595a59a599aa5a5515545555454555555555555a59959955595a59a599aa5" +
            "a5515545555454555555555555a59959955595a59a599aa5a5515545555454555555555555a55955955595a59a599aa5a55155454554545155555555" +
            "55a55955955595a59a5996a5a5514545455454515545555555a55955955595a59a59969595504545455450515545555555655955955555a599599695" +
            "95504504455450515545555455555955555555a59959969595504504455050515545555454555555555555a599599555955045044550505155455554" +
            "54555555555555a59959955595504504455050515545555454555555555555a55955955595504504455050515545555454555555555555a559559555" +
            "95504504455050514545455454515555555555a55955955595504504415050504545455454515545555555a559559555955044044140405045044554" +
            "505155455555555559555555555044044140405045044554505155455555555555555555555044044140405045044550505155455554555555555555" +
            "555044044000405045044550505155455554545555555555555044044000405045044550505155455554545555555555555004004000405045044550" +
            "505145454554545555555555555004004000405045044150505145454554545155455555555004004000405045044150505045054554545155455555" +
            "555004004000405044044140505045044554505155455555550004000000005044044140405045044554505155455555550000000000005044044140" +
            "405045044550505155455554550000000000005044044000405045044550505155455554540000000000005044004000405045044550505155455554" +
            "545555555555";

    /**
     * @param year  公历年
     * @param index 节气序号，0 为小寒，23 为冬至；节气在第 index / 2 + 1 月
     * @return 节气在当月的日期
     */
    public static int getTermDay(int year, int index) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            throw new IllegalArgumentException("year out of range: " + year);
        }
        int v = Character.digit(TERM_TABLE.charAt((year - MIN_YEAR) * 12 + index / 2), 16);
        int offset = index % 2 == 0 ? v >> 2 : v & 3;
        return TERM_BASE_DAYS[index] + offset;
    }

    /**
     * @param year     公历年
     * @param termName SolarTermsEnum 的名字，如 "DONGZHI"
     * @return 节气在当月的日期
     */
    public static int getTermDay(int year, String termName) {
        return getTermDay(year, SolarTermsEnum.valueOf(termName).ordinal());
    }

    /** 节气序号的中文名 */
    public static String getTermName(int index) {
        return SolarTermsEnum.values()[index].getChineseName();
    }

    /**
     * @param month 公历月，1–12
     * @return 当天是节气时返回序号，否则 -1
     */
    public static int getTermIndex(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return -1;
        }
        for (int index = (month - 1) * 2; index < month * 2; index++) {
            if (getTermDay(year, index) == day) {
                return index;
            }
        }
        return -1;
    }

    /**
     * @param month 公历月，1–12
     * @return 当天是节气时返回中文名，否则 ""
     */
    public static String getTermNameOfDay(int year, int month, int day) {
        int index = getTermIndex(year, month, day);
        return index < 0 ? "" : getTermName(index);
    }
}
