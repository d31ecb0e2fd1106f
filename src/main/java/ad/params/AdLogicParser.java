package ad.params;

import android.text.TextUtils;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.ListAdShowArithmetic;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析列表广告规则 AD_LOGIC，如 "2+10x;6+10x;10+10x;2+4x;..."：
 * 每条 "L+Mx" 表示从第 L 条起每隔 M 条插一条广告；空的一条保留位置，不插广告。
 * 前三条依次为资讯列表的大图、三图、小图广告，其余按大图处理。
 */
public class AdLogicParser {

    private static final AdParameter.Location_Type[] LIST_TYPES = {
            AdParameter.Location_Type.NATIVE_BIG_IMG,
            AdParameter.Location_Type.NATIVE_THREE_SMALL_IMG,
            AdParameter.Location_Type.NATIVE_SMALL_IMG
    };

    public static List<ListAdShowArithmetic> parse(String logic) {
        List<ListAdShowArithmetic> list = new ArrayList<>();
        if (TextUtils.isEmpty(logic)) {
            return list;
        }
        String[] rules = logic.split(";", -1);
        for (int i = 0; i < rules.length; i++) {
            AdParameter.Location_Type type = i < LIST_TYPES.length ? LIST_TYPES[i] : AdParameter.Location_Type.NATIVE_BIG_IMG;
            int location = 0;
            int multiple = 0;
            String rule = rules[i].trim().toLowerCase();
            int plus = rule.indexOf('+');
            if (plus > 0) {
                try {
                    location = Integer.parseInt(rule.substring(0, plus).trim());
                    multiple = Integer.parseInt(rule.substring(plus + 1).replace("x", "").trim());
                } catch (NumberFormatException e) {
                    location = 0;
                    multiple = 0;
                }
            }
            list.add(new ListAdShowArithmetic(type, location, multiple));
        }
        return list;
    }
}
