package lib.core.news.helper;

import com.google.android.material.tabs.TabLayout;
import com.lu.news.R;

/**
 * 资讯页签的统一样式：选中文字与指示条用主题色，未选中为灰色，页签不滚动、平分宽度。
 */
public class TabLayoutHelper {

    public static void applyStyle(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        int selected = tabLayout.getResources().getColor(R.color.news_tab_selected);
        int normal = tabLayout.getResources().getColor(R.color.news_tab_normal);
        tabLayout.setTabTextColors(normal, selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
