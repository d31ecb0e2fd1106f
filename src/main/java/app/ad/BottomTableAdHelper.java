/*
 * Returns the ad list of the first entry in AppConfig.bottomTables whose type id matches, or null
 * when the list is absent, the id is empty or nothing matches. loadTopAds stores that lookup for
 * one fixed id in AppConfig.localTopAds, possibly null.
 */
package app.ad;

import android.text.TextUtils;

import app.core.AppConfig;
import com.lu.bean.BottomTableAdEntity;
import com.lu.bean.BottomTableEntity;

import java.util.List;

public class BottomTableAdHelper {


    public static List<BottomTableAdEntity> getBottomTableAds(String typeId) {
        if (AppConfig.bottomTables == null || TextUtils.isEmpty(typeId))
            return null;
        for (BottomTableEntity bottomTableEntity : AppConfig.bottomTables) {
            if (typeId.equals(bottomTableEntity.getTypeId()))
                return bottomTableEntity.getAdvertsSet();
        }
        return null;
    }

    public static void loadTopAds() {
        AppConfig.localTopAds = getBottomTableAds("uc_local_top_ad");
    }

}
