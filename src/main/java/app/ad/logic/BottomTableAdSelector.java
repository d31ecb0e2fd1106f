/*
 * Finds the config list in AppConfig.bottomTables whose type id matches a key. Returns the first
 * entry in it that passes the advert, date and image checks, or null if none does.
 */
package app.ad.logic;

import android.text.TextUtils;

import com.lu.bean.BottomTableAdEntity;
import com.lu.bean.BottomTableEntity;

import java.util.Date;
import java.util.List;

import app.core.AppConfig;

/**
 * Selects an eligible ad from operational config (date range + payload validity).
 */
public class BottomTableAdSelector {

    /**
     * Pick an ad for the given types key; try next entry when first fails validation.
     *
     * @param adType config key such as "sharedialog_ad"
     */
    public static BottomTableAdEntity pickAd(String adType, boolean advertDisabled) {
        return selectValidAd(getAdsByType(adType), advertDisabled);
    }

    public static BottomTableAdEntity selectValidAd(List<BottomTableAdEntity> ads, boolean advertDisabled) {
        if (ads == null) {
            return null;
        }
        // now is taken once, so every candidate is tested against the same instant. Both range
        // ends are inclusive: an entry whose end date equals now still qualifies.
        Date now = new Date();
        for (BottomTableAdEntity candidate : ads) {
            if (advertDisabled && candidate.isAdv()) {
                continue;
            }
            // Entries missing either date are skipped rather than treated as open-ended.
            if (candidate.getStartShowDate() == null || candidate.getEndShowDate() == null) {
                continue;
            }
            if (now.compareTo(candidate.getStartShowDate()) < 0) {
                continue;
            }
            if (now.compareTo(candidate.getEndShowDate()) > 0) {
                continue;
            }
            BottomTableAdEntity.ImageEntity img = candidate.getImageEntity();
            // A missing image entity passes. Only a present image with an empty small-image URL is
            // rejected.
            if (img != null && TextUtils.isEmpty(img.getImgSmall())) {
                continue;
            }
            return candidate;
        }
        return null;
    }

    public static List<BottomTableAdEntity> getAdsByType(String type) {
        if (AppConfig.bottomTables == null || TextUtils.isEmpty(type)) {
            return null;
        }
        // The first entry whose type id matches wins, even if its list is null or empty. Later
        // matches are ignored.
        for (BottomTableEntity entry : AppConfig.bottomTables) {
            if (type.equals(entry.getTypeId())) {
                return entry.getAdvertsSet();
            }
        }
        return null;
    }
}
