package lib.core.ads.page;

import android.text.TextUtils;

import com.lu.figerflyads.bean.AdParameter;

/**
 * 缓存的广告是否属于当前页面：广告位没有限定页面（pageName 为空），或当前页面类名以它结尾。
 */
public class AdPageUtils {

    public static boolean isSamePage(AdParameter parameter, String localClassName) {
        if (parameter == null || TextUtils.isEmpty(parameter.pageName)) {
            return true;
        }
        return localClassName != null && localClassName.endsWith(parameter.pageName);
    }
}
