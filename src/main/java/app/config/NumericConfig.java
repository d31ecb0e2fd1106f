package app.config;

/**
 * 数值配置参数
 */
public class NumericConfig {
    
    /**
     * 阈值配置
     */
    public static int threshold = 10;
}
