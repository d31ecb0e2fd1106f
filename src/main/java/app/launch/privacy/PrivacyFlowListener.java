package app.launch.privacy;

/**
 * 隐私协议与权限流程的结果
 */
public interface PrivacyFlowListener {

    /**
     * 广告所需权限已有（或已申请过），无需再申请
     */
    void onNoPermissionNeeded();

    /**
     * 广告所需权限申请结束（不论是否授予）
     */
    void onAdPermissionResult();
}
