package ad.params;

import android.text.TextUtils;

import com.lu.figerflyads.bean.MediaInfo;

/**
 * Reads the fields of an ad's material that the pages show and open.
 */
public class AdInfoUtils {

    /**
     * 广告标题，没有时为 ""
     */
    public static String getTitle(MediaInfo mediaInfo) {
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.getTitle())) {
            return "";
        }
        return mediaInfo.getTitle();
    }

    /**
     * 广告落地页，没有时为 ""
     */
    public static String getUrl(MediaInfo mediaInfo) {
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.getLink())) {
            return "";
        }
        return mediaInfo.getLink();
    }

    /**
     * The media manager names an ad by its title: the position id of an ad that opens another ad
     * (prefix "aishangtianqi_"), or the key of a list of tags ("a_b_c").
     */
    public static String getAdId(MediaInfo mediaInfo) {
        return getTitle(mediaInfo);
    }

    public static String getMediaKey(MediaInfo mediaInfo) {
        return getTitle(mediaInfo);
    }

    public static String getAdUrl(MediaInfo mediaInfo) {
        return getUrl(mediaInfo);
    }

    public static String getClickUrl(MediaInfo mediaInfo) {
        return getUrl(mediaInfo);
    }
}
