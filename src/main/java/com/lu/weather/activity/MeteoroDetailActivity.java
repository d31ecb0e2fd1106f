/*
 * Shows the current conditions of one WeatherInfo in nine label/value rows, plus a temperature, a
 * condition text and an icon. initData takes the WeatherInfo from the intent's "weather" extra, or
 * else from the cached map for the current city. initView inflates the layout, finds the rows and
 * calls bindWeatherData, which fills each row through setTagRow. setTagRow caches each row's two
 * TextViews in tagViews, so the lookup and read-mode colour binding happen once per row. initAd
 * adds a bottom ad unless ads are disabled.
 */
package com.lu.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.util.HashMap;

import app.weather.AppConfig;
import app.weather.ad2.HourlyBottomAd;
import app.weather.locate.LocationCache;
import app.weather.util.AqiUtils;
import app.weather.util.WeatherStore;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import ad.params.AdManager;
import app.device.DisplayUtils;

public class MeteoroDetailActivity extends BaseActivity {


	/**
	 * Set in initData and read by bindWeatherData; if it is null there, the exception is caught
	 * and no row is filled.
	 */
	public WeatherInfo weatherInfo;
	public ImageView weatherImage;
	public TextView tempText;
	public TextView conditionText;
	public View uvLayout;
	public View speedLayout;
	public View windDirLayout;
	public View visibilityLayout;
	public View humidityLayout;
	public View pressureLayout;
	public View sunriseLayout;
	public View sunsetLayout;
	public View feelLayout;

	/**
	 * Maps a row layout to its {label, value} TextViews and is filled lazily by setTagRow.
	 */
	public HashMap<View,TextView[]> tagViews=new HashMap<View,TextView[]>();

	@Override
	public void initData() {
		Intent intent=getIntent();
		if (intent!=null){
			Bundle extras=intent.getExtras();
			if (extras!=null){
				// getSerializable gives null when the extra is absent, so the cache lookup below
				// takes over.
				weatherInfo=(WeatherInfo)extras.getSerializable("weather");
			}
		}
		if (weatherInfo==null){
			// The city list entry at the current index is the key into the cached weather map.
			Object locationName=WeatherStore.getCityList().get(AppConfig.currentCityIndex);
			weatherInfo=WeatherStore.getWeatherInfoMap().get(locationName);
		}
	}

	@Override
	public void initListener() {
		findViewById(R.id.ib_aqi_back).setOnClickListener( view -> onBackClick(view));
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_meteoro_detail);
		weatherImage=(ImageView)findViewById(R.id.iv_weather_img);
		tempText=(TextView)findViewById(R.id.tv_weather_temp);
		conditionText=(TextView)findViewById(R.id.tv_weather_condition);

		// The tag ids are not in the order of the fields: the on-screen position of each value
		// comes from these assignments (tag1 is feel, tag6 is UV and so on), not from the call
		// order in bindWeatherData.
		feelLayout=findViewById(R.id.tag1_layout);
		humidityLayout=findViewById(R.id.tag2_layout);
		windDirLayout=findViewById(R.id.tag3_layout);
		sunriseLayout=findViewById(R.id.tag4_layout);
		sunsetLayout=findViewById(R.id.tag5_layout);
		uvLayout=findViewById(R.id.tag6_layout);
		pressureLayout=findViewById(R.id.tag7_layout);
		visibilityLayout=findViewById(R.id.tag8_layout);
		speedLayout=findViewById(R.id.tag9_layout);
		// The rows' colours follow the read mode, and so does the background under them.
		ReadModeViews.setBackgroundResources(ReadModeTheme.contentBackground,findViewById(R.id.sv_detail));


		RelativeLayout adLayout=(RelativeLayout)findViewById(R.id.ad_rl);

		TextView locationName=(TextView)findViewById(R.id.title_name);
		String locName=LocationCache.getInstance().getLocationName();
		locationName.setText(locName);

		// Has to run after setContentView, because it looks up rl_top in the inflated layout.
		applyStatusBarMargin();

		// Needs the row views found above and weatherInfo already set.
		bindWeatherData();
	}

	@Override
	public void initAd() {
		// When ads are disabled, ad_rl is left empty.
		if (AdManager.getInstance().isAdDisabled()){
			return;
		}

		RelativeLayout adLayout=(RelativeLayout)findViewById(R.id.ad_rl);

		HourlyBottomAd ad=new HourlyBottomAd(this);
		ad.showAd(adLayout);
	}

	@Override
	public boolean isSupportFinishAnim() {
		// This screen opts out of the base class's finish animation.
		return false;
	}

	@Override
	public boolean isSupportSwipeBack() {
		// This screen opts out of the base class's swipe-back gesture.
		return false;
	}

	@Override
	public String getPageName() {
		return "气象详情页面";
	}

	@Override
	public void onResume(){
		super.onResume();
		// Reapplied on each resume, so the status bar setting holds after returning to this
		// screen.
		DisplayUtils.setStatusBarLightMode(this,false);
	}

	private void onBackClick(View v){
		finish();
	}

	public final void applyStatusBarMargin(){
		// The title bar is pushed down by the status bar height only when the status bar is not
		// opaque. The cast requires rl_top's parent to be a LinearLayout, otherwise a
		// ClassCastException is thrown.
		if (!DisplayUtils.hasOpaqueStatusBar(this)){
			View titleLayout=findViewById(R.id.rl_top);
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)titleLayout.getLayoutParams();
			params.topMargin=WeatherStore.getStatusBarHeight(this);
			titleLayout.setLayoutParams(params);
		}
	}

	public final void setTagRow(View layout,String tag1,String tag2){
		TextView[] subViews=null;
		// The first call for a row finds its TextViews and binds their read-mode colours. Later
		// calls only replace the text, so the binding is never repeated.
		if (!tagViews.containsKey(layout)){
			TextView view1=(TextView)layout.findViewById(R.id.tag1);
			TextView view2=(TextView)layout.findViewById(R.id.tag2);
			tagViews.put(layout,new TextView[]{view1,view2});

			ReadModeViews.bindTextColor(ReadModeTheme.TAG_LABEL,view1);
			ReadModeViews.bindTextColor(ReadModeTheme.TAG_VALUE,view2);
		}

		subViews=tagViews.get(layout);
		subViews[0].setText(tag1);
		subViews[1].setText(tag2);
	}

	public final void bindWeatherData(){
		try{
			// Everything runs inside one try: a null field or a bad day index stops binding at
			// that point. Rows set before it keep their new text, and the rest keep their layout
			// text.
			NowInfo nowInfo=weatherInfo.getNowInfo();
			// Today's entry in the daily forecast supplies the sunrise and sunset times.
			int index =WeatherStore.findCurrentDayIndex(weatherInfo);
			DailyForecastInfo dayInfo= weatherInfo.getDailyForecastInfoList().get(index);


			//紫外线
			String uv=weatherInfo.getSuggestionInfo()!=null?weatherInfo.getSuggestionInfo().getBrf_uv():"0";

			//风速
			String speed=nowInfo.getSpd();
			// For example, "12.34" becomes "12.3" and then "12.3km/h".
			speed=formatNumber(speed);

			setTagRow(uvLayout,"紫外线",uv);
			setTagRow(speedLayout,getString(R.string.meteoro_spd),String.format("%skm/h",speed));
			setTagRow(windDirLayout,nowInfo.getDir(),String.format("%s%s",nowInfo.getSc(),getResources().getString(R.string.wind_unit)));
			setTagRow(visibilityLayout,getString(R.string.meteoro_vis),String.format("%skm",nowInfo.getVis()));
			// "%%" prints a literal percent sign, so "60" is shown as "60%".
			setTagRow(humidityLayout,getString(R.string.meteoro_hum),String.format("%s%%",nowInfo.getHum()));
			setTagRow(pressureLayout,getString(R.string.meteoro_pres),String.format("%shPa",nowInfo.getPres()));
			setTagRow(sunriseLayout,getString(R.string.meteoro_sr),dayInfo.getSr());
			setTagRow(sunsetLayout,getString(R.string.meteoro_ss),dayInfo.getSs());
			String feel=getString(R.string.body_feel_temperature);
			setTagRow(feelLayout,feel,nowInfo.getFl()+"°");

			tempText.setText(nowInfo.getTmp()+"°");
			conditionText.setText(WeatherStore.getWeatherDescText(BaseApplication.getAppContext(),nowInfo.getCode(),true));
			weatherImage.setImageResource(AqiUtils.getWeatherCodeIcon(weatherInfo));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Null or empty input gives "0". Only strings containing a dot are changed: "123.7" is
	 * truncated to "123", "12.34" becomes "12.3", and "15" is returned as is. If parsing fails,
	 * for example on "1.2.3", the exception is swallowed and the input is returned unchanged.
	 */
	public static String formatNumber(String speed){
		try{
			if (TextUtils.isEmpty(speed)){
				return "0";
			}
			if (speed.contains(".")){
				float number=Float.parseFloat(speed);
				if (number>=100){
					int whole=(int)number;
					return whole+"";
				}else{
					speed=String.format("%1.1f",number);
				}
			}
		}catch(Exception e){

		}
		return speed;
	}
}
