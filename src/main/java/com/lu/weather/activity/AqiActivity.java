/*
 * Shows one city's air-quality detail page. initData finds the current city's WeatherInfo, takes
 * an overall index from the aqi field (falling back to pm25, then pm10) and copies the six
 * pollutant strings into fields. initView then fills in the title, a reminder sentence, a
 * SesameCreditPanel gauge on a 0–500 scale, and six pollutant rows. In each row the text color,
 * bar height and bar color follow the breakpoints 50, 100, 150, 200, 300 and 500. initListener
 * wires the back and share buttons, and the share text reuses getAssessment. initView reads fields
 * that initData sets, so initData has to run first.
 */
package com.lu.weather.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.weather.aqibean.SesameItemModel;
import com.lu.weather.aqibean.SesameModel;
import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.view.SesameCreditPanel;
import com.lu.weatherlib.R;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import app.weather.AppConfig;
import app.weather.util.ShareHelper;
import app.weather.util.WeatherStore;

@SuppressLint("NewApi")
public class AqiActivity extends BaseActivity {

    /**
     * Overall index used by the reminder, the gauge and getAssessment; it stays 0 when none of
     * aqi, pm25 or pm10 parses as an integer.
     */
    public int aqiValue;
    public AqiInfo aqiInfo;
    public WeatherInfo weatherInfo;
    public BasicInfo basicInfo;
    public ImageButton shareButton;


    /**
     * Raw pollutant strings from AqiInfo; each may be null or not an integer, and the row setup in
     * initView turns either case into a dash.
     */
    public String pm10Value;
    public String pm25Value;
    public String no2Value;
    public String so2Value;
    public String coValue;
    public String o3Value;


    /**
     * Assessment text computed once in initData from aqiValue and handed to the gauge model.
     */
    public String assess;

    /**
     * Each pollutant has a container layout plus the RelativeLayout found as its first child;
     * these and the value and icon fields below are filled in initView.
     */
    public RelativeLayout pm10Item;
    public LinearLayout pm10Layout;
    public RelativeLayout pm25Item;
    public LinearLayout pm25Layout;
    public RelativeLayout no2Item;
    public LinearLayout no2Layout;
    public RelativeLayout so2Item;
    public LinearLayout so2Layout;
    public RelativeLayout coItem;
    public LinearLayout coLayout;
    public RelativeLayout o3Item;
    public LinearLayout o3Layout;

    public ImageView backButton;

    public TextView remindWordView;
    public TextView o3View;
    public ImageView o3Icon;
    public TextView pm10View;
    public ImageView pm10Icon;
    public TextView pm25View;
    public ImageView pm25Icon;
    public TextView no2View;
    public ImageView no2Icon;
    public TextView so2View;
    public ImageView so2Icon;
    public TextView coView;
    public ImageView coIcon;

    /**
     * Paint of the title view, kept so the title renders with fake bold.
     */
    public TextPaint titlePaint;
    public TextView titleView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_aqi);

        backButton = (ImageView) findViewById(R.id.ib_aqi_back);
        titleView = (TextView) findViewById(R.id.title_name);
        titlePaint = titleView.getPaint();
        titlePaint.setFakeBoldText(true);
        // Relies on basicInfo having been set by initData.
        titleView.setText(basicInfo.getCity()+getString(R.string.city_aqi_quality));
        remindWordView = (TextView) findViewById(R.id.tv_aqi_remind_word);
        shareButton = (ImageButton) findViewById(R.id.shareBtnLayout);
        // Picks the reminder with the same breakpoints as getAssessment; for example 120 passes
        // the 50 and 100 tests and stops at the 150 branch. A value above 500 matches no branch,
        // and the view keeps its layout text.
        if (aqiValue <= 50) {
            remindWordView.setText(getString(R.string.aqi_excellent_word));
        } else if (aqiValue <= 100) {
            remindWordView.setText(getString(R.string.aqi_fine_word));
        } else if (aqiValue <= 150) {
            remindWordView.setText(getString(R.string.aqi_light_word));
        } else if (aqiValue <= 200) {
            remindWordView.setText(getString(R.string.aqi_mid_word));
        } else if (aqiValue <= 300) {
            remindWordView.setText(getString(R.string.aqi_serious_word));
        } else if (aqiValue <= 500) {
            remindWordView.setText(getString(R.string.aqi_high_serious_word));
        }


        SesameCreditPanel panel = (SesameCreditPanel) findViewById(R.id.panel);
        // getSesameModel reads aqiValue and assess as they stand now, so both must already be set.
        panel.setDataModel(getSesameModel());

        pm10Layout = (LinearLayout) findViewById(R.id.aqi_index_pm10);
        pm25Layout = (LinearLayout) findViewById(R.id.aqi_index_pm25);
        no2Layout = (LinearLayout) findViewById(R.id.aqi_index_no2);
        so2Layout = (LinearLayout) findViewById(R.id.aqi_index_so2);
        coLayout = (LinearLayout) findViewById(R.id.aqi_index_co);
        o3Layout = (LinearLayout) findViewById(R.id.aqi_index_o3);

        // Each row expects its layout's first child to be a RelativeLayout holding the value text
        // at index 0, the bar icon at 1 and the name text at 2. The value text is set before the
        // parse-based styling, so a non-integer value throws and the catch replaces it with a
        // dash. For null, setTextColorByAqi passes (null counts as 0), but setIconHeight then
        // throws.
        try {
            pm10Item = (RelativeLayout) pm10Layout.getChildAt(0);
            pm10View = (TextView) pm10Item.getChildAt(0);
            pm10Icon = (ImageView) pm10Item.getChildAt(1);
            TextView pm10Name = (TextView) pm10Item.getChildAt(2);
            pm10Name.setText(getString(R.string.aqi_name_pm10));
            pm10View.setText(pm10Value);
            setTextColorByAqi(pm10View, pm10Value);
            setIconHeight(pm10Icon, pm10Value);
            setBackgroundByAqi(pm10Icon, pm10Value);
        } catch (Exception e) {
            pm10View.setText("-");
            pm10View.setTextColor(Color.parseColor("#000000"));
            setIconHeight(pm10Icon, "4");
        }

        // The PM2.5, NO2, SO2, CO and O3 blocks repeat the PM10 block, each with its own layout,
        // name string and value.
        try {
            pm25Item = (RelativeLayout) pm25Layout.getChildAt(0);
            pm25View = (TextView) pm25Item.getChildAt(0);
            pm25Icon = (ImageView) pm25Item.getChildAt(1);
            TextView pm25Name = (TextView) pm25Item.getChildAt(2);
            pm25Name.setText(getString(R.string.aqi_name_pm25));
            pm25View.setText(pm25Value);
            setTextColorByAqi(pm25View, pm25Value);
            setIconHeight(pm25Icon, pm25Value);
            setBackgroundByAqi(pm25Icon, pm25Value);
        } catch (Exception e) {
            pm25View.setText("-");
            pm25View.setTextColor(Color.parseColor("#000000"));
            setIconHeight(pm25Icon, "4");
        }
        try {
            no2Item = (RelativeLayout) no2Layout.getChildAt(0);
            no2View = (TextView) no2Item.getChildAt(0);
            no2Icon = (ImageView) no2Item.getChildAt(1);
            TextView no2Name = (TextView) no2Item.getChildAt(2);
            no2Name.setText(getString(R.string.aqi_name_no2));
            no2View.setText(no2Value);
            setTextColorByAqi(no2View, no2Value);
            setIconHeight(no2Icon, no2Value);
            setBackgroundByAqi(no2Icon, no2Value);
        } catch (Exception e) {
            no2View.setText("-");
            no2View.setTextColor(Color.parseColor("#000000"));
            setIconHeight(no2Icon, "4");
        }

        try {
            so2Item = (RelativeLayout) so2Layout.getChildAt(0);
            so2View = (TextView) so2Item.getChildAt(0);
            so2Icon = (ImageView) so2Item.getChildAt(1);
            TextView so2Name = (TextView) so2Item.getChildAt(2);
            so2Name.setText(getString(R.string.aqi_name_so2));
            so2View.setText(so2Value);
            setTextColorByAqi(so2View, so2Value);
            setIconHeight(so2Icon, so2Value);
            setBackgroundByAqi(so2Icon, so2Value);
        } catch (Exception e) {
            so2View.setText("-");
            so2View.setTextColor(Color.parseColor("#000000"));
            setIconHeight(so2Icon, "4");
        }

        try {
            coItem = (RelativeLayout) coLayout.getChildAt(0);
            coView = (TextView) coItem.getChildAt(0);
            coIcon = (ImageView) coItem.getChildAt(1);
            TextView coName = (TextView) coItem.getChildAt(2);
            coName.setText(getString(R.string.aqi_name_co));
            coView.setText(coValue);
            setTextColorByAqi(coView, coValue);
            setIconHeight(coIcon, coValue);
            setBackgroundByAqi(coIcon, coValue);
        } catch (Exception e) {
            coView.setText("-");
            coView.setTextColor(Color.parseColor("#000000"));
            setIconHeight(coIcon, "4");
        }

        try {
            o3Item = (RelativeLayout) o3Layout.getChildAt(0);
            o3View = (TextView) o3Item.getChildAt(0);
            o3Icon = (ImageView) o3Item.getChildAt(1);
            TextView o3Name = (TextView) o3Item.getChildAt(2);
            o3Name.setText(getString(R.string.aqi_name_o3));
            o3View.setText(o3Value);
            setTextColorByAqi(o3View, o3Value);
            setIconHeight(o3Icon, o3Value);
            setBackgroundByAqi(o3Icon, o3Value);
        } catch (Exception e) {
            o3View.setText("-");
            o3View.setTextColor(Color.parseColor("#000000"));
            setIconHeight(o3Icon, "4");
        }

    }

    /**
     * Builds the gauge model. The scale runs from 0 to 500, with aqiValue as the marker and assess
     * as its text. It is split into five equal bands of 100 whose ends touch, so 100 is both the
     * first band's max and the second's min. Every label text is left empty.
     */
    public final SesameModel getSesameModel() {
        SesameModel model = new SesameModel();
        model.setUserTotal(aqiValue);
        model.setAssess(assess);
        model.setTotalMin(0);
        model.setTotalMax(500);
        model.setFirstText("");
        model.setTopText("");

        model.setFourText("");
        ArrayList<SesameItemModel> bands = new ArrayList<>();

        SesameItemModel band1 = new SesameItemModel();
        band1.setArea("");
        band1.setMin(0);
        band1.setMax(100);
        bands.add(band1);

        SesameItemModel band2 = new SesameItemModel();
        band2.setArea("");
        band2.setMin(100);
        band2.setMax(200);
        bands.add(band2);

        SesameItemModel band3 = new SesameItemModel();
        band3.setArea("");
        band3.setMin(200);
        band3.setMax(300);
        bands.add(band3);

        SesameItemModel band4 = new SesameItemModel();
        band4.setArea("");
        band4.setMin(300);
        band4.setMax(400);
        bands.add(band4);

        SesameItemModel band5 = new SesameItemModel();
        band5.setArea("");
        band5.setMin(400);
        band5.setMax(500);
        bands.add(band5);
        model.setSesameItemModels(bands);
        return model;
    }

    /**
     * Colors text by the six index breakpoints. Null counts as 0 and gets the first color, while a
     * non-integer string throws NumberFormatException to the caller. Values over 500 match no
     * branch and leave the color unchanged. Example: "180" passes the 50, 100 and 150 tests and
     * takes the 200 branch color.
     */
    public final void setTextColorByAqi(TextView view, String aqi) {
        int aqiValue = 0;
        if (aqi != null) {
            aqiValue = Integer.parseInt(aqi);
        }
        if (aqiValue <= 50) {
            view.setTextColor(Color.parseColor("#8bc24a"));
        } else if (aqiValue <= 100) {
            view.setTextColor(Color.parseColor("#fec107"));
        } else if (aqiValue <= 150) {
            view.setTextColor(Color.parseColor("#f67c01"));
        } else if (aqiValue <= 200) {
            view.setTextColor(Color.parseColor("#ea1e63"));
        } else if (aqiValue <= 300) {
            view.setTextColor(Color.parseColor("#673bb7"));
        } else if (aqiValue <= 500) {
            view.setTextColor(Color.parseColor("#9c28b1"));
        }
    }


    /**
     * Uses the same breakpoints and colors as setTextColorByAqi, applied as a background; unlike
     * that method it parses without a null check, so null throws.
     */
    public final void setBackgroundByAqi(View view, String aqi) {
        int aqiValue = Integer.parseInt(aqi);

        if (aqiValue <= 50) {
            view.setBackgroundColor(Color.parseColor("#8bc24a"));
        } else if (aqiValue <= 100) {
            view.setBackgroundColor(Color.parseColor("#fec107"));
        } else if (aqiValue <= 150) {
            view.setBackgroundColor(Color.parseColor("#f67c01"));
        } else if (aqiValue <= 200) {
            view.setBackgroundColor(Color.parseColor("#ea1e63"));
        } else if (aqiValue <= 300) {
            view.setBackgroundColor(Color.parseColor("#673bb7"));
        } else if (aqiValue <= 500) {
            view.setBackgroundColor(Color.parseColor("#9c28b1"));
        }
    }

    /**
     * Changes the view's height through its existing layout params, which must already be present.
     * The height comes from calcIconHeight, and parse errors propagate to the caller.
     */
    public final void setIconHeight(View view, String aqi) {

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = calcIconHeight(aqi);
        view.setLayoutParams(lp);

    }

    @Override
    public void initData() {
        // The city is chosen by using AppConfig.currentCityIndex as an index into the city list,
        // and that entry keys the weather map.
        weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
        basicInfo = weatherInfo.getBasicInfo();
        aqiInfo = weatherInfo.getAqiInfo();
        String aqi = aqiInfo.getAqi();
        String pm25 = aqiInfo.getPm25();
        String pm10 = aqiInfo.getPm10();
        try {
            // Tries the overall aqi first, then pm25, then pm10. If all three fail to parse, the
            // last exception is printed and aqiValue keeps its current value, which is 0 unless
            // set earlier.
            aqiValue = Integer.parseInt(aqi);
        } catch (Exception e) {
            try {
                aqiValue = Integer.parseInt(pm25);
            } catch (Exception e2) {
                try {
                    aqiValue = Integer.parseInt(pm10);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        // Must come after aqiValue is settled, since getAssessment reads it.
        assess = getAssessment();

        // Repeats the city lookup into a local that shadows the aqiInfo field; the pollutant
        // strings below are read from this local.
        AqiInfo aqiInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex)).getAqiInfo();

        pm10Value = aqiInfo.getPm10();
        pm25Value = aqiInfo.getPm25();
        no2Value = aqiInfo.getNo2();
        so2Value = aqiInfo.getSo2();
        coValue = aqiInfo.getCo();
        o3Value = aqiInfo.getO3();

    }

    @Override
    public void initAd() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so a share started from this page can
        // report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is shared unless initData has set weatherInfo. The message combines the
                // city, the current assessment and the raw aqi string.
                if (weatherInfo != null) {
                    BasicInfo basicInfo = weatherInfo.getBasicInfo();
                    String aqi = aqiInfo.getAqi();

                    String city = basicInfo.getCity();

                    String content;
                    content = getString(R.string.shareWord_weather) + " " + city + ": " + getString(R.string.today)
                            + ", " + getAssessment() + ", " + getString(R.string.aqiinfo) + ": "
                            + aqi + " ( " + getString(R.string.free_download) + ")"
                            + getString(R.string.shareUrl_weather);
                    ShareHelper shareHelper = new ShareHelper(AqiActivity.this);
                    shareHelper.share(content, 1);
                }

            }
        });
    }

    /**
     * Maps a reading to a bar height. Integer division runs before the 0.5f is added, so "7" gives
     * 3 and "4" gives 2. The dp result is then capped at 46 dp, which any reading of 92 or more
     * reaches. A non-integer string throws NumberFormatException.
     */
    public final int calcIconHeight(String aqi) {

        // 等级
        int level = (int) (Integer.parseInt(aqi) / 2 + 0.5f);

        if (WeatherStore.dpToPx(getApplicationContext(), level) >= WeatherStore.dpToPx(getApplicationContext(), 46)) {
            return WeatherStore.dpToPx(getApplicationContext(), 46);
        } else {
            return WeatherStore.dpToPx(getApplicationContext(), level);
        }
    }

    /**
     * Returns the assessment string for aqiValue using the breakpoints 50, 100, 150, 200, 300 and
     * 500. Above 500 it returns an empty string, and negative values fall in the first band.
     */
    public final String getAssessment() {
        if (aqiValue <= 50) {
            return getString(R.string.weather_aqiactivity_1);
        } else if (aqiValue <= 100) {
            return getString(R.string.weather_aqiactivity_2);
        } else if (aqiValue <= 150) {
            return getString(R.string.weather_aqi_3);
        } else if (aqiValue <= 200) {
            return getString(R.string.weather_aqi_4);
        } else if (aqiValue <= 300) {
            return getString(R.string.weather_aqi_5);
        } else if (aqiValue <= 500) {
            return getString(R.string.weather_aqi_6);
        } else {
            return "";
        }
    }

    @Override
    public String getPageName() {
        return "污染指数页面";
    }

}
