/*
 * Holds two fixed lookup tables from lowercase brand keys to display names, filled once in the
 * static block, and returns one of them according to the current locale.
 */
package app.device;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机品牌信息的中英文map
 */

public class BrandNameMap {

    /**
     * Both maps use the same lowercase keys, but this one has ten entries and englishBrands only
     * six, so four keys are found only here.
     */
    public static Map<String, String> localizedBrands = new HashMap<>(10);
    public static Map<String, String> englishBrands = new HashMap<>(6);
    static {
        localizedBrands.put("huawei", "华为");
        localizedBrands.put("xiaomi" ,"小米");
        localizedBrands.put("meizu" ,"魅族");
        localizedBrands.put("gionee" ,"金立");
        localizedBrands.put("le" ,"乐视");
        localizedBrands.put("lenovo" ,"联想");
        localizedBrands.put("zte" ,"中兴");
        localizedBrands.put("oppo" ,"OPPO");
        localizedBrands.put("vivo" ,"VIVO");
        localizedBrands.put("coolpad", "酷派");

        englishBrands.put("huawei" ,"huawei");
        englishBrands.put("xiaomi" ,"xiaomi");
        englishBrands.put("lenovo" ,"lenovo");
        englishBrands.put("zte" ,"zte");
        englishBrands.put("oppo" ,"OPPO");
        englishBrands.put("vivo" ,"VIVO");
    }

    /**
     * Returns the same map instance on every call rather than a copy, so a caller that writes to
     * it changes what later callers see.
     */
    public static Map<String, String> getBrandNames(){
        if(LocaleUtils.isChineseLocale()){
          return localizedBrands;
        } else {
           return englishBrands;
        }
    }
}
