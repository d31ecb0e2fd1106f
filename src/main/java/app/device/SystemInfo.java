package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lu.base.BaseApplication;
import com.lu.bean.BeiyeBundleItem;

import java.util.ArrayList;
import java.util.List;

public class SystemInfo {

    /**
     * Ids of the bundle-list packages installed on this device. The result is also stored, so the
     * next start has it before this check runs again.
     */
    public static List<Integer> loadInstalledBundleIds() {
        List<Integer> ids = new ArrayList<>();
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return ids;
        }
        PackageManager pm = context.getPackageManager();
        for (BeiyeBundleItem item : BundleManager.getInstance().getBundleList()) {
            try {
                pm.getPackageInfo(item.getPackageName(), 0);
                ids.add(item.getId());
            } catch (Exception e) {
                // not installed
            }
        }
        BundleManager.saveInstalledList(ids);
        return ids;
    }
}
