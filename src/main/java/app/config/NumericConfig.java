package app.config;

/**
 * 数值配置参数
 */
public class NumericConfig {
    
    /**
     * 通知栏刷新任务（NotificationJobService）在 JobScheduler 中的 id
     */
    public static int notificationJobId = 10;
}
