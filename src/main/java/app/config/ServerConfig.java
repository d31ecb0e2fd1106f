/*
 * Holds mutable static service settings: two token strings, an application ID and an application
 * key.
 */
package app.config;

/**
 * 服务相关配置参数
 */
public class ServerConfig {
    
    public static String primaryToken = "";
    
    public static String secondaryToken = "";
    
    /**
     * 应用ID
     */
    public static String appId = "YOUR_APP_ID";
    
    /**
     * 应用密钥
     */
    public static String appKey = "YOUR_APP_KEY";
}
