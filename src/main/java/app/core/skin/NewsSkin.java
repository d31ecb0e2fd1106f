package app.core.skin;

import com.lu.calendar.R;

/**
 * 资讯页默认皮肤下“切换城市”条的背景和定位图标。
 */
public class NewsSkin {
    public static int updateCityBg = R.drawable.bg_update_city_news;
    public static int changeCityLocationIcon = R.drawable.uc_change_city_location;
}
