package app.core.market.store;

import android.content.Context;

import app.device.DensityUtils;

/**
 * Which app store the store page opens in: the maker's own store when it is installed.
 */
public class StoreInfo {
    public static final String HONOR_MARKET = "com.hihonor.appmarket";

    /**
     * Store packages by maker, in the order they are tried.
     */
    public static final String[][] STORES = {
            {"huawei", "com.huawei.appmarket"},
            {"honor", HONOR_MARKET},
            {"xiaomi", "com.xiaomi.market"},
            {"oppo", "com.heytap.market"},
            {"oppo", "com.oppo.market"},
            {"vivo", "com.bbk.appstore"},
            {"meizu", "com.meizu.mstore"},
            {"samsung", "com.sec.android.app.samsungapps"},
    };

    public static boolean isHonorMarketInstalled(Context context) {
        return DensityUtils.isMarketInstalled(context, HONOR_MARKET);
    }

    /**
     * The installed store of this device's maker, or "" to let the system choose.
     */
    public static String getPreferredStorePackage(Context context) {
        for (String[] store : STORES) {
            if (DensityUtils.isManufacturer(store[0]) && DensityUtils.isMarketInstalled(context, store[1])) {
                return store[1];
            }
        }
        return "";
    }
}
