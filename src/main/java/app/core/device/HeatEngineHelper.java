package app.core.device;

/**
 * 热力引擎（Reyun）SDK 的版本。本构建没有接入该 SDK。
 */
public class HeatEngineHelper {

    public static String getSdkVersion() {
        return "none";
    }
}
