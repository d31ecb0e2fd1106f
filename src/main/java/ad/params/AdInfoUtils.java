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
}
