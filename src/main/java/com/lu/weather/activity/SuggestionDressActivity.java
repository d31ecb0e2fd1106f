/*
 * Shows either a clothing or a UV index suggestion for the current city, chosen by the "type"
 * string in the intent's "bundle" extra ("2" means UV, anything else means clothing). initData
 * looks up the cached WeatherInfo for AppConfig.currentCityIndex. initView fills the header,
 * suggestion text and temperature from it and gives the GarbAdapter list its items. initListener
 * then wires the back, item and share clicks, and it uses garbAdapter and shareBtnLayout, both
 * assigned in initView, so initView has to run first.
 */
package com.lu.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lu.weather.bean.GarbBean;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.SuggestionInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DisplayUtils;
import app.weather.AppConfig;
import app.weather.adapter.GarbAdapter;
import app.weather.util.AqiUtils;
import app.weather.util.ApiConfig;
import app.weather.util.NewsLauncher;
import app.weather.util.ShareHelper;
import app.weather.util.WeatherStore;

public class SuggestionDressActivity extends BaseActivity {

    public WeatherInfo weatherInfo; // 访问HeConWeaher数据源 获取的天气数据
    public GarbAdapter garbAdapter;

    public TextView suggestView;
    public String suggestionBrief; //指数简要描述
    public String suggestionText; //指数详细描述
    /**
     * "2" selects UV mode in getPageName, initView, loadGarbs and the item click; null (no
     * "bundle" extra or no "type" key) or any other value selects clothing mode.
     */
    public String type;

    public View shareBtnLayout;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                type = bundle.getString("type");
            }
        }

        // AppConfig.currentCityIndex is used as the index into the city list; an index outside
        // that list throws before any view is built.
        int currentPosition = AppConfig.currentCityIndex;
        // The map lookup can give null for a city with no cached weather, and initView checks for
        // that before filling any weather views.
        weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(
                currentPosition));
    }

    @Override
    public void initListener() {
        //点击返回按钮
        findViewById(R.id.btn_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        garbAdapter.setListener(new GarbAdapter.GarbClickListener() {
            @Override
            public void onGarbClick(GarbBean garbBean) {
                // The SHOPPING_URL template has its "{productName}" token replaced by the tapped
                // item's title; the reported event and the page title passed to NewsLauncher both
                // follow the type, so a UV item opens under the UV index title.
                String url = ApiConfig.getConfigValue(SuggestionDressActivity.this, "SHOPPING_URL");
                url = url.replace("{productName}", garbBean.getTitle());
                if ("2".equals(type)) {
                    WeatherStore.reportEvent("Gowith2");
                    NewsLauncher.openNewsDefault(SuggestionDressActivity.this, url, "紫外线指数", false);
                } else {
                    WeatherStore.reportEvent("Gowith");
                    NewsLauncher.openNewsDefault(SuggestionDressActivity.this, url, "穿衣推荐", false);
                }

            }
        });
        shareBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSuggestion(SuggestionDressActivity.this);
            }
        });
    }

    /**
     * Static entry used by the share button's listener; it only forwards to shareWeather on the
     * given activity.
     */
    public static void shareSuggestion(SuggestionDressActivity activity) {
        activity.shareWeather();
    }

    /**
     * Builds the share text as share word, city, the "today" label, the suggestion as currently
     * shown in suggestView (including the line breaks initView inserted), the free-download note
     * in parentheses and the share URL, then hands it to ShareHelper's text share board.
     */
    public final void shareWeather() {
        BasicInfo basicInfo = weatherInfo.getBasicInfo();
        String shareWord = getString(R.string.shareWord_weather);
        String shareUrl = getString(R.string.shareUrl_weather);
        String freeDownloadText = getString(R.string.free_download);
        String cityName = basicInfo.getCity(); // 城市名
        String suggestion = suggestView.getText().toString();
        StringBuilder shareText = new StringBuilder().append(shareWord)
                .append(" ").append(cityName).append(": ").append(getString(R.string.today))
                .append(" : ")
                .append(suggestion).append(" ")
                .append("( " + freeDownloadText + ")").append(shareUrl);


        ShareHelper sh = new ShareHelper(SuggestionDressActivity.this);
        sh.showTextShareBoard(shareText.toString(), 1);

    }

    @Override
    public String getPageName() {
        if ("2".equals(type)) {
            return "紫外线指数";
        } else {
            return "穿衣指数";
        }
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_activity_garb);
        // The adapter is attached to the list before the weatherInfo check, so the list has an
        // adapter even when initView returns early.
        GarbAdapter adapter = new GarbAdapter(this);
        ( (ListView) findViewById(R.id.listview) ).setAdapter(adapter);
        garbAdapter = adapter;

        if (weatherInfo == null) {
            return;
        }
        // 根据天气更换背景
        int bgResId = AqiUtils.getWeatherIcon(weatherInfo);
        View bgView = findViewById(R.id.layout_garb_bg);
        bgView.setBackgroundResource(bgResId);
        //指数简要描述
        TextView weatherTextView = (TextView) findViewById(R.id.tv_weather);
        //指数详细描述
        suggestView = (TextView) findViewById(R.id.tv_suggest);
        //天气图标
        ImageView weatherIconView = (ImageView) findViewById(R.id.icon_weather);
        //温度
        TextView tempView = (TextView) findViewById(R.id.tv_temp);
        //指数名称
        TextView titleView = (TextView) findViewById(R.id.tv_title);

        SuggestionInfo sInfo = weatherInfo.getSuggestionInfo();
        if (sInfo != null) {
            if ("2".equals(type)) {
                titleView.setText(getString(R.string.suggestion_uv));

                suggestionBrief = sInfo.getBrf_uv();
                suggestionText = sInfo.getTxt_uv();
            } else {
                titleView.setText(getString(R.string.garb_recom_title));
                suggestionBrief = sInfo.getBrf_drsg();
                suggestionText = sInfo.getTxt_drsg();

            }
            weatherTextView.setText(suggestionBrief);
            StringBuffer sb = new StringBuffer(suggestionText);
            // Puts a newline after every 21 characters; each earlier insertion shifts later
            // positions by one, hence the "+ i". For a 45-character text, lineBreakCount is 2 and
            // breaks go in at 21 and 43, giving lines of 21, 21 and 3 characters; a length that is
            // an exact multiple of 21 ends with a trailing newline, and an empty text gets none.
            int lineBreakCount = sb.length() / 21;//每21个字换一行
            for (int i = 0; i < lineBreakCount; i++) {
                sb.insert((i + 1) * 21 + i, "\n");
            }

            suggestView.setText(sb);

        }
        NowInfo nInfo = weatherInfo.getNowInfo();
        if (nInfo != null) {
            weatherIconView.setImageResource(AppConfig.weatherIconMap.getIconRes(nInfo.getCode()));
        }
        // Called even when nInfo is null; in clothing mode the resulting exception is caught
        // inside loadGarbs.
        loadGarbs(nInfo);
        BasicInfo basicInfo = weatherInfo.getBasicInfo();
        String city = "";
        if (basicInfo != null) {
            city = basicInfo.getCity();// 读简短名称 如广州
        }

        // Today's forecast is picked by the index WeatherStore finds and shown as max/min, for
        // example "30/22", with the city name as subtitle.
        int todayIndex = WeatherStore.findCurrentDayIndex(weatherInfo);
        DailyForecastInfo todayForecastInfo = weatherInfo.getDailyForecastInfoList().get(
                todayIndex);
        if (todayForecastInfo != null) {
            WeatherStore.setTemperatureWithSubtitle(tempView, todayForecastInfo.getMax() + "/"
                    + todayForecastInfo.getMin(), city);
        }
        shareBtnLayout = findViewById(R.id.shareBtnLayout);
        DisplayUtils.applyWindowStyle(this);
    }

    /**
     * Sorts the current temperature into four bands, each giving a top, trousers, shoes and,
     * except the warmest, an accessory. For "18.5" the 18 to 23.9 band yields T-shirt, long pants,
     * thin shoes and sunglasses; for "30" only the three summer items are added. Float.valueOf
     * throws on a null or non-numeric string before the adapter is touched.
     */
    public final void addGarbsByTemp(String tempStr) throws Exception {
        float temp = Float.valueOf(tempStr);
        List<GarbBean> list = new ArrayList<>();
        if (temp >= 24) {
            //T恤衫 短裤 凉鞋
            list.add(new GarbBean(getString(R.string.thin_t_shirt), R.drawable
                    .drawable_clothes));
            list.add(new GarbBean(getString(R.string.shorts), R.drawable.drawable_pants));
            list.add(new GarbBean(getString(R.string.sandal), R.drawable.drawable_shoe));
        }
        if (temp >= 18 && temp <= 23.9) {
            //T恤衫 长裤 薄鞋 太阳镜
            list.add(
                    new GarbBean(getString(R.string.thin_t_shirt), R.drawable.drawable_clothes));
            list.add(new GarbBean(getString(R.string.long_pants), R.drawable.drawable_pants));
            list.add(new GarbBean(getString(R.string.thin_shoe), R.drawable.drawable_shoe));
            list.add(new GarbBean(getString(R.string.sun_glasses), R.drawable.drawable_accessory));
        }

        if (temp >= 11 && temp <= 17.9) {
            //风衣 长裤 休闲鞋 鸭舌帽
            list.add(new GarbBean(getString(R.string.wind_coat), R.drawable.drawable_clothes));
            list.add(new GarbBean(getString(R.string.long_pants), R.drawable.drawable_pants));
            list.add(
                    new GarbBean(getString(R.string.casual_shoes), R.drawable.drawable_shoe));
            list.add(new GarbBean(getString(R.string.cap), R.drawable.drawable_accessory));
        }

        if (temp <= 10.9) {
            //棉衣 棉裤 棉鞋 手套
            list.add(new GarbBean(getString(R.string.padded_coat), R.drawable.drawable_clothes));
            list.add(new GarbBean(getString(R.string.padded_pants), R.drawable.drawable_pants));
            list.add(new GarbBean(getString(R.string.padded_shoes), R.drawable.drawable_shoe));
            list.add(new GarbBean(getString(R.string.glove), R.drawable.drawable_accessory));
        }

        garbAdapter.setItems(list);
    }

    /**
     * In UV mode the list is fixed and ignores nInfo; in clothing mode any exception from reading
     * or parsing the temperature, including a null nInfo, is only printed, so no items are set
     * here.
     */
    public final void loadGarbs(NowInfo nInfo) {
        if ("2".equals(type)) {
            loadUvGarbs();
        } else {

            try {
                addGarbsByTemp(nInfo.getTmp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Three fixed sun-protection items: sun hat, sunglasses and sunscreen.
     */
    public final void loadUvGarbs() {
        List<GarbBean> list = new ArrayList<>();
        list.add(new GarbBean(getString(R.string.uv_sun_hat), R.drawable.uv_sun_hat));
        list.add(new GarbBean(getString(R.string.uv_sunglasses), R.drawable.uv_sunglasses));
        list.add(new GarbBean(getString(R.string.uv_sunscreen), R.drawable.uv_sunscreen));

        garbAdapter.setItems(list);
    }

}
