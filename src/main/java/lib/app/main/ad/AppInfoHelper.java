package lib.app.main.ad;

import com.lu.base.BaseApplication;
import com.lu.calendar.R;

/**
 * 本应用的名称和图标，交给新闻模块显示在来源栏
 */
public class AppInfoHelper {

    public static String getAppName() {
        return BaseApplication.getAppContext().getString(R.string.app_name);
    }

    public static int getAppLogo() {
        return R.drawable.ic_launcher;
    }
}
