/*
 * Builds search-suggestion request URLs from a URL-encoded query plus a fixed vd parameter.
 */
package app.news.helper;

import android.net.Uri;
import android.text.TextUtils;

public class SearchUrlBuilder {
    private static final String distinctId = "YOUR_VD_ID";
    
    public static String buildSearchUrl(String query) {
        return "http://sugs.m.sm.cn/api?wd=" + Uri.encode(query) + "&vd=" + distinctId;
    }
    
    public static String fillTemplate(String query, String template) {
        // Replaces every "%s" with the query; a null or empty template yields "".
        return !TextUtils.isEmpty(template) ? template.replace("%s", query) : "";
    }
}
