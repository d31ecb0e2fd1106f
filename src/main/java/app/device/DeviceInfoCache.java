/*
 * Caches device and app values in one shared instance, so repeated reads skip the lookups in
 * DensityUtils, NetworkUtils, CapacityUtils and SystemInfo. Values follow three policies: fetched
 * once and kept while non-empty or non-zero; refetched once longCacheMs (30 minutes) or
 * shortCacheMs (1 minute) has passed; or, for IMEI and MAC address, refetched only while still
 * empty and at most once per long period. Several timed values have their own lock with a second
 * time check inside, so concurrent callers start a single lookup. Installed bundle ids load on a
 * background executor, with BundleManager's stored list as the first answer.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lu.base.BaseApplication;

import java.util.List;

import app.common.utils.CapacityUtils;
import app.calendar.TaskExecutor;
import app.core.net.state.NetworkUtils;

public class DeviceInfoCache {
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile DeviceInfoCache instance;
    public String androidId;
    /**
     * Timestamps start at 0, so the first call of each timed getter always fetches, because the
     * current time minus 0 exceeds either window.
     */
    public long androidIdTime;
    public String bssid;
    public long bssidTime;
    public String deviceId;
    public List<Integer> installedBundleIds;
    public String ipAddress;
    public String imei;
    public long imeiTime = 0;
    public String versionName;
    public String macAddress;
    public long macAddressTime = 0;
    public String processName;
    public String buildId;
    public String kernelVersion;
    public long kernelVersionTime = 0;
    public String networkType;
    public long networkTypeTime = 0;
    public long ipAddressTime = 0;
    public long deviceIdTime = 0;
    public long diskSize = 0;
    public long memorySize = 0;
    public int cpuCount = 0;
    public long cpuCountTime = 0;
    /**
     * Refresh window of 60000 ms (1 minute), used only by getDeviceId.
     */
    public long shortCacheMs = 60000;
    /**
     * Refresh window of 1800000 ms (30 minutes) for the other timed values.
     */
    public long longCacheMs = 1800000;
    /**
     * One lock per value, so a slow lookup of one value does not block the others.
     */
    public Object imeiLock = new Object();
    public Object macLock = new Object();
    public Object networkLock = new Object();
    public Object cpuLock = new Object();
    public Object ipLock = new Object();
    public Object deviceIdLock = new Object();
    public String osVersion;
    public String model;
    public String brand;
    public String channel;
    /**
     * Set before the background load is queued, so getInstalledBundleIds queues it only once.
     */
    public boolean preloadStarted = false;
    /**
     * Limits the fallback to the stored list to a single call of getInstalledBundleIds.
     */
    public boolean firstLoad = true;

    public static DeviceInfoCache getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoCache.class) {
                if (instance == null) {
                    instance = new DeviceInfoCache();
                }
            }
        }
        return instance;
    }

    private void loadBundleIds() {
        this.installedBundleIds = SystemInfo.loadInstalledBundleIds();
    }

    /**
     * Fills installedBundleIds on the TaskExecutor thread; callers see the new value only on a
     * later read.
     */
    public void preloadInfo() {
        this.preloadStarted = true;
        TaskExecutor.getExecutor().execute(() -> loadBundleIds());
    }

    public String getImei(Context context) {
        // Once an IMEI is held it is never refetched. While it is empty, a new lookup is tried at
        // most every 30 minutes, and an empty result still updates the time, so it counts as an
        // attempt.
        if (TextUtils.isEmpty(this.imei) && System.currentTimeMillis() - this.imeiTime > this.longCacheMs) {
            synchronized (this.imeiLock) {
                if (System.currentTimeMillis() - this.imeiTime > this.longCacheMs) {
                    this.imei = DensityUtils.getImei(context);
                    this.imeiTime = System.currentTimeMillis();
                }
            }
        }
        return this.imei;
    }

    public String getVersionName() {
        if (TextUtils.isEmpty(this.versionName)) {
            PackageManager packageManager = BaseApplication.getAppContext().getPackageManager();
            try {
                String name = packageManager.getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0).versionName;
                // When the SDK is initialized, only the part before the first underscore is kept,
                // so 2.3.1_beta becomes 2.3.1.
                if (BaseApplication.isSdkInitialized() && name.contains("_")) {
                    name = name.split("_")[0];
                }
                this.versionName = name;
            } catch (Exception unused) {
                // Any failure, including a null version name, returns 1.0 without caching it, so
                // the next call tries again.
                return "1.0";
            }
        }
        return this.versionName;
    }

    public List<Integer> getInstalledBundleIds() {
        // The first call starts the background load. That load has not finished yet, so the stored
        // list from BundleManager is used, just once. Later calls return whatever the background
        // load has set, and null while neither source has a list.
        if (this.installedBundleIds == null && !this.preloadStarted) {
            preloadInfo();
        }
        if (this.installedBundleIds == null && this.firstLoad) {
            this.firstLoad = false;
            this.installedBundleIds = BundleManager.getInstalledList();
        }
        return this.installedBundleIds;
    }

    public String getIpAddress() {
        if (System.currentTimeMillis() - this.ipAddressTime > this.longCacheMs) {
            synchronized (this.ipLock) {
                if (System.currentTimeMillis() - this.ipAddressTime > this.longCacheMs) {
                    this.ipAddress = DensityUtils.getIpAddress();
                    this.ipAddressTime = System.currentTimeMillis();
                }
            }
        }
        return this.ipAddress;
    }

    /**
     * Returns only what fetchMacAddress has stored, so null if fetchMacAddress has not run.
     */
    public String getMacAddress() {
        return this.macAddress;
    }

    public String getBuildId(Context context) {
        if (TextUtils.isEmpty(this.buildId)) {
            this.buildId = DensityUtils.getBuildId(context);
        }
        return this.buildId;
    }

    public String getProcessName() {
        if (TextUtils.isEmpty(this.processName)) {
            this.processName = DensityUtils.getProcessName(BaseApplication.getAppContext());
        }
        return this.processName;
    }

    public long getDiskSize() {
        // 0 means not fetched yet, so a lookup that returns 0 is repeated on every call.
        if (this.diskSize == 0) {
            this.diskSize = CapacityUtils.getDiskSize(BaseApplication.getAppContext());
        }
        return this.diskSize;
    }

    public String getBssid(Context context) {
        if (System.currentTimeMillis() - this.bssidTime > this.longCacheMs) {
            // Fetched with the application context, not the context argument, and without a lock,
            // so two threads may both look it up.
            this.bssid = DensityUtils.getBssid(BaseApplication.getAppContext());
            this.bssidTime = System.currentTimeMillis();
        }
        return this.bssid;
    }

    public String getAndroidId(Context context) {
        // Refetched every 30 minutes, without a lock.
        if (System.currentTimeMillis() - this.androidIdTime > this.longCacheMs) {
            this.androidId = DensityUtils.getAndroidId(context);
            this.androidIdTime = System.currentTimeMillis();
        }
        return this.androidId;
    }

    public String fetchMacAddress(Context context) {
        // Same policy as getImei: kept once non-empty, otherwise retried at most every 30 minutes.
        if (TextUtils.isEmpty(this.macAddress) && System.currentTimeMillis() - this.macAddressTime > this.longCacheMs) {
            synchronized (this.macLock) {
                if (System.currentTimeMillis() - this.macAddressTime > this.longCacheMs) {
                    this.macAddress = DensityUtils.getMacAddress(context);
                    this.macAddressTime = System.currentTimeMillis();
                }
            }
        }
        return this.macAddress;
    }

    public String getDeviceId(Context context) {
        // Uses the 1-minute window, so the id is looked up again far more often than the other
        // timed values.
        if (System.currentTimeMillis() - this.deviceIdTime > this.shortCacheMs) {
            synchronized (this.deviceIdLock) {
                if (System.currentTimeMillis() - this.deviceIdTime > this.shortCacheMs) {
                    this.deviceId = NetworkUtils.getDeviceId(context);
                    this.deviceIdTime = System.currentTimeMillis();
                }
            }
        }
        return this.deviceId;
    }

    public long getMemorySize() {
        // Same 0 rule as getDiskSize.
        if (this.memorySize == 0) {
            this.memorySize = CapacityUtils.getMemorySize(BaseApplication.getAppContext());
        }
        return this.memorySize;
    }

    /**
     * Fetched once and kept while non-empty; an empty lookup result is retried on every call, as
     * for model, brand and channel.
     */
    public String getOsVersion() {
        if (TextUtils.isEmpty(this.osVersion)) {
            this.osVersion = DensityUtils.getOsVersion();
        }
        return this.osVersion;
    }

    public String getModel() {
        if (TextUtils.isEmpty(this.model)) {
            this.model = DensityUtils.getModel();
        }
        return this.model;
    }

    public String getBrand() {
        if (TextUtils.isEmpty(this.brand)) {
            this.brand = DensityUtils.getBrand();
        }
        return this.brand;
    }

    public String getChannel() {
        if (TextUtils.isEmpty(this.channel)) {
            this.channel = DensityUtils.getChannel();
        }
        return this.channel;
    }

    public int getCpuCount(Context context) {
        if (System.currentTimeMillis() - this.cpuCountTime > this.longCacheMs) {
            synchronized (this.cpuLock) {
                if (System.currentTimeMillis() - this.cpuCountTime > this.longCacheMs) {
                    // Integer.parseInt throws NumberFormatException out of this method if the
                    // lookup returns a null or non-numeric string. The time is then not updated,
                    // so the next call tries again.
                    this.cpuCount = Integer.parseInt(NetworkUtils.getCpuCount());
                    this.cpuCountTime = System.currentTimeMillis();
                }
            }
        }
        return this.cpuCount;
    }

    public String getNetworkType(Context context) {
        if (System.currentTimeMillis() - this.networkTypeTime > this.longCacheMs) {
            synchronized (this.networkLock) {
                if (System.currentTimeMillis() - this.networkTypeTime > this.longCacheMs) {
                    // The type is held for 30 minutes, so a network change can show up here up to
                    // that much later.
                    this.networkType = DensityUtils.getNetworkType(context);
                    this.networkTypeTime = System.currentTimeMillis();
                }
            }
        }
        return this.networkType;
    }

    public String getKernelVersion() {
        if (System.currentTimeMillis() - this.kernelVersionTime > this.longCacheMs) {
            this.kernelVersion = DensityUtils.getKernelVersion();
            this.kernelVersionTime = System.currentTimeMillis();
        }
        return this.kernelVersion;
    }
}
