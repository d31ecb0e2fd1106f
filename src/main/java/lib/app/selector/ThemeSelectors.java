package lib.app.selector;

import com.lu.news.R;
import com.lu.readmode.ReadModeManager;

/**
 * 随阅读模式（白天/夜间/护眼）切换的状态选择器
 */
public class ThemeSelectors {
    /** 频道管理中频道名称的背景（按下/常态） */
    public static int channelTextSelector = R.drawable.channel_text_selector;

    static {
        apply(ReadModeManager.mode);
    }

    public static void apply(ReadModeManager.ReadModeType mode) {
        if (mode == ReadModeManager.ReadModeType.NIGHT) {
            channelTextSelector = R.drawable.channel_text_selector_night;
        } else if (mode == ReadModeManager.ReadModeType.PRODUCT) {
            channelTextSelector = R.drawable.channel_text_selector_product;
        } else {
            channelTextSelector = R.drawable.channel_text_selector;
        }
    }
}
