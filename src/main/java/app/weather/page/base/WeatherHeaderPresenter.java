/*
 * Drives the weather home header: the title, the background image, the top buttons, a top-right ad
 * slot and the ViewPager of per-city weather fragments. The constructor reads the share entity and
 * ad ids from the launching activity, then shows the city at AppConfig.currentCityIndex and wires
 * up the clicks and the ad. initFragments builds one fragment per city and then calls setupPager,
 * which hands that list to the adapter. Page selections reported through backgroundListener update
 * the shared index, the title and the background, and buildShareText reads the same index.
 */
package app.weather.page.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.weather.activity.WeatherSetActivity;
import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.db.ShareEntity;
import com.lu.weather.fragment.WeatherFragment;
import com.lu.weather.fragment.WeatherFragmentEn;
import com.lu.weather.fragment.abs.AbsWeatherFragment;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import ad.params.AdManager;
import ad.params.AdParamFactory;
import app.weather.AppConfig;
import app.weather.ad.AdLoader;
import app.weather.adapter.WeatherPagerAdapter;
import app.weather.callback.PageSelectListener;
import app.weather.ui.header.HeaderHolder;
import app.weather.util.ShareHelper;
import app.weather.util.WeatherStore;

/**
 * 首页头部管理。adapter，header
 */
public class WeatherHeaderPresenter extends BaseWeatherPage {

    public boolean loadNews = true;

    public HeaderHolder binding;

    public WeatherPagerAdapter pagerAdapter;

    public List<AbsWeatherFragment> fragments;

    public WeatherHeaderPresenter(Context context, HeaderHolder headHolder) {
        super(context);
        // loadShareEntity can run before binding is assigned because it only reads the intent and
        // ad ids; the calls after the assignment all use header views.
        loadShareEntity();
        binding = headHolder;
        setCurrentWeather(AppConfig.currentCityIndex);
        updateBackgroundIcon(AppConfig.currentCityIndex);
        // bindClicks makes the settings button visible, so it must run before loadAd, which checks
        // that visibility to place the ad.
        bindClicks();
        loadAd();
    }

    public final void bindClicks() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                WeatherStore.reportEvent("Weatherpagesharing");
                performShare();
            }
        });
        binding.settingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WeatherSetActivity.class);
                startActivityWithAnim(intent);
            }
        });
        binding.settingButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by every fragment that initFragments builds. A selection report moves the current
     * index, the title and the header background to that page.
     */
    public PageSelectListener backgroundListener = new PageSelectListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentWeather(position);
            updateBackgroundIcon(position);
        }
    };

    /**
     * Each fragment gets its own Bundle with loadNews under "load_news"; only the Chinese-locale
     * fragments receive it.
     */
    public final Bundle buildNewsBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("load_news", loadNews);
        return bundle;
    }

    public final void loadShareEntity() {
        // Without an Activity there is no intent to read, so the share entity and ad ids are left
        // unchanged.
        if (getActivity() == null) {
            return;
        }
        // getSerializableExtra returns null when the launching intent lacks "entity_share", and
        // that null is stored.
        AppConfig.shareEntity = (ShareEntity) getActivity().getIntent().getSerializableExtra("entity_share");
        initAdIds();
    }

    public final void initAdIds() {
        AdLoader.primaryKey = AdParamFactory.getPrefString("ADID_BANNER_BAIDU");
        AdLoader.secondaryKey = AdParamFactory.getPrefString("ADID_BANNER_POS_BAIDU");
        AdParamFactory.getPrefString("ADID_NATIVE_BANNER_BAIDU");
        AdParamFactory.getPrefString("ADID_NATIVE_HOME_NEWS_BAIDU");
        AdLoader.tertiaryKey = AdParamFactory.getPrefString("ADID_BANNER_GDT_APPID");
        AdLoader.quaternaryKey = AdParamFactory.getPrefString("ADID_BANNER_GDT_POSID");
    }

    /**
     * 记录当前选中的位置并更新标题。
     *
     * @param position 当前Weather的位置
     */
    public void setCurrentWeather(int position) {
        // AppConfig.currentCityIndex holds the selected page index. setupPager and buildShareText
        // read it back.
        AppConfig.currentCityIndex = position;
        binding.titleView.setText(WeatherStore.getCityDisplayName(BaseApplication.getAppContext(), position));
    }

    /**
     * 请求广告
     */
    public final void loadAd() {
        // A header without the ad button skips ads entirely and leaves the ad layout's visibility
        // as it is.
        if (binding.adTopRightButton == null) {
            return;
        }
        if (AdManager.getInstance().isAdsDisabled()) {
            binding.adTopLayout.setVisibility(View.GONE);
            return;
        }
        binding.adTopLayout.setVisibility(View.VISIBLE);
        // While the settings button is showing, the ad container is anchored to its left so the
        // two do not overlap.
        if (binding.settingButton.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.adTopLayout.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.set_btn);
        }
        AdLoader loader = new AdLoader();
        // The ad info ties the loaded ad to the header's image button and container, so the loader
        // can fill them.
        loader.loadAdForPage(getActivity(), buildAdInfo(), AdParamFactory.calendarWeatherRightTopParam(), "天气首页右顶部广告位");
    }

    /**
     * 构建广告对象
     * 宿主 广告控制器 需要这个对象来 显示广告
     */
    public final NativeAdsInfo buildAdInfo() {
        NativeAdsInfo adsInfo = new NativeAdsInfo();
        adsInfo.setFirstImageView(binding.adTopRightButton);
        adsInfo.setRootViewRelativeLayout(binding.adTopLayout);
        return adsInfo;
    }

    /**
     * 配置PagerAdapter。
     *
     * @param pageSelectedListener 页面被选中时的监听
     * @param manager              fragmentManger
     */
    public final void setupPager(ViewPager.OnPageChangeListener pageSelectedListener, FragmentManager manager) {
        binding.viewPager.setOnPageChangeListener(pageSelectedListener);
        // The fragments list must already be built, which initFragments does before calling this
        // method.
        pagerAdapter = new WeatherPagerAdapter(manager, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Opens on the page last recorded in AppConfig.currentCityIndex, such as the one set by
        // the constructor.
        binding.viewPager.setCurrentItem(AppConfig.currentCityIndex);
    }

    /**
     * 初始化Fragments
     */
    public void initFragments(ViewPager.OnPageChangeListener pageSelectedListener, FragmentManager manager) {
        fragments = new ArrayList<>();
        // The Chinese locale gets WeatherFragment with the extra header views and the news bundle;
        // other locales get WeatherFragmentEn with only the background image and the listener.
        if (WeatherStore.isChineseLocale()) {
            // One fragment per city, with the loop index as its position; for example, three
            // cities give fragments 0, 1 and 2.
            for (int i = 0; i < WeatherStore.getCityList().size(); i++) {
                WeatherFragment fragment = new WeatherFragment(i, binding.backgroundImage);
                fragment.setListener(backgroundListener);
                fragment.setUcViews(
                        binding.getLocationLayout(),
                        binding.getWeatherBackView(),
                        binding.getStatusOrTitleView()
                );
                fragment.setArguments(buildNewsBundle());
                fragments.add(fragment);
            }
        } else {
            for (int i = 0; i < WeatherStore.getCityList().size(); i++) {
                AbsWeatherFragment fragment = new WeatherFragmentEn(i, binding.backgroundImage);
                fragment.setListener(backgroundListener);
                fragments.add(fragment);
            }
        }
        setupPager(pageSelectedListener, manager);

    }

    public final void performShare() {
        if (getActivity() == null) {
            return;
        }
        // The text is the summary + " ( " + download label + ")", followed directly by the share
        // URL with no separator.
        String payString = buildShareText() + " ( " + context.getString(R.string.free_download) + ")";
        String shareUrl = context.getString(R.string.shareUrl_weather);
        payString = payString + shareUrl;
        ShareHelper shareHelper = new ShareHelper(getActivity());
        shareHelper.showTextShareBoard(payString, 1);
    }

    /**
     * 构建分享文案
     */
    public final String buildShareText() {
        // Shadows the context field with the application context for the string lookups below.
        Context context = BaseApplication.getAppContext();
        String subjectStr = "";
        WeatherInfo info;
        String aqiQuality = "";
        String currentCity = "";
        DailyForecastInfo todayForecastInfo;
        DailyForecastInfo tomorrowForecastInfo;
        String aiqString = "";
        try {
            info = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));

        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        if (info != null) {
            BasicInfo basicInfo = info.getBasicInfo();
            AqiInfo aqiInfo = info.getAqiInfo();
            if (aqiInfo != null) {
                aqiQuality = aqiInfo.getQlty();
            }
            if (basicInfo != null) {
                currentCity = WeatherStore.getCityFromBasicInfo(BaseApplication.getAppContext(), basicInfo);
            }

            BaseArrayList<DailyForecastInfo> dailyForecastInfoList = info.getDailyForecastInfoList();
            // More than two forecast days are needed before today and the following day are read;
            // with two or fewer, the text stays empty.
            if (dailyForecastInfoList != null && dailyForecastInfoList.size() > 2) {
                int weatherPos = WeatherStore.findCurrentDayIndex(info);
                todayForecastInfo = dailyForecastInfoList.get(weatherPos);
                tomorrowForecastInfo = dailyForecastInfoList.get(weatherPos + 1);
                String todayMax = WeatherStore.getTemperatureValue(todayForecastInfo.getMax());
                String todayMin = WeatherStore.getTemperatureValue(todayForecastInfo.getMin());
                // Max comes before min; for example, max "28", min "19" and unit "°C" give
                // "28°C~19°C".
                String todayTemp = todayMax + WeatherStore.getTemperatureUnit() + "~" + todayMin + WeatherStore.getTemperatureUnit();
                String todayCode = todayForecastInfo.getCode_d();

                String tomorrowMax = WeatherStore.getTemperatureValue(tomorrowForecastInfo.getMax());
                String tomorrowMin = WeatherStore.getTemperatureValue(tomorrowForecastInfo.getMin());
                String tomorrowTemp = tomorrowMax + WeatherStore.getTemperatureUnit() + "~" + tomorrowMin + WeatherStore.getTemperatureUnit();
                String tomorrowCode = tomorrowForecastInfo.getCode_d();
                // Air quality is appended only for the China locale. It is empty when the weather
                // info has no AQI data.
                if (WeatherStore.isChinaLocale()) {
                    aiqString = "," + context.getString(R.string.aqiinfo) + " " + aqiQuality;
                }
                subjectStr = context.getString(R.string.shareWord_weather) + " " + currentCity + ": "
                        + context.getString(R.string.today) + ", " + WeatherStore.getWeatherDesc(context, todayCode) + ", " + todayTemp + aiqString + ". "
                        + context.getString(R.string.tomorrow) + ", " + WeatherStore.getWeatherDesc(context, tomorrowCode) + ", " + tomorrowTemp;
            }
        }

        return subjectStr;
    }

    /**
     * 设置头部背景图
     *
     * @param pos 当前Weather的位置
     */
    public void updateBackgroundIcon(int pos) {
        try {
            int bg = WeatherStore.getSunnyIconRes(pos, 0xFF);
            binding.backgroundImage.setImageResource(bg);
        } catch (Exception e) {
        }
    }

}
