package app.config;

/**
 * 显示相关配置参数
 */
public class ShowConfig {
    
    /**
     * 显示值
     */
    public static String showValue = null;
    
    /**
     * 正常显示标识的键
     */
    public static String showNormalKey = "IS_SHOW_NORMAL";
}
