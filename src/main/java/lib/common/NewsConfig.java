package lib.common;

/**
 * 资讯模块的全局配置：在资讯服务上注册的应用名（UcConfigEntity 默认取它）。
 */
public class NewsConfig {
    public static String registerName = "REGISTER_NAME_PLACEHOLDER";
}
