package app.device;

import android.content.Context;

import com.google.gson.Gson;
import com.lu.base.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device facts sent with the bundle report: one JSON object of identifiers, hardware, system
 * and the installed bundle-list packages.
 */
public class DeviceSnapshot {

    public static String build() {
        Context context = BaseApplication.getAppContext();
        DeviceInfoCache info = DeviceInfoCache.getInstance();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("imei", info.getImei(context));
        map.put("androidId", info.getAndroidId(context));
        map.put("brand", info.getBrand());
        map.put("model", info.getModel());
        map.put("osVersion", info.getOsVersion());
        map.put("kernelVersion", info.getKernelVersion());
        map.put("buildId", info.getBuildId(context));
        map.put("appVersion", info.getVersionName());
        map.put("channel", info.getChannel());
        map.put("networkType", info.getNetworkType(context));
        map.put("ip", info.getIpAddress());
        map.put("bssid", info.getBssid(context));
        map.put("cpuCount", info.getCpuCount(context));
        map.put("memorySize", info.getMemorySize());
        map.put("diskSize", info.getDiskSize());
        map.put("screenWidth", DensityUtils.getScreenWidth(context));
        map.put("screenHeight", DensityUtils.getScreenHeight(context));
        map.put("installedBundles", info.getInstalledBundleIds());
        return new Gson().toJson(map);
    }
}
