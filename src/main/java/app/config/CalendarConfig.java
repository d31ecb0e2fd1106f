package app.config;

/**
 * 日历功能配置参数
 */
public class CalendarConfig {
    
    /**
     * 日历功能标识
     */
    public static String calendarTag = "CALENDAR";
}
