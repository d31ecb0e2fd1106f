package app.common.pay.wx;

/**
 * 微信开放平台的应用 id（登录、支付、分享）。
 */
public class WxConfig {
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
