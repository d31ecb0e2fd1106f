/*
 * Turns daily forecasts into sorted column data and hands them to a single FortyWeatherItemView.
 * loadForecasts ignores null and runs buildItems on TaskExecutor's executor; buildItems maps each
 * forecast through toPillarBean, sorts by date ascending and posts the list to handler.
 * handleMessage, on the thread whose looper the handler was created with, replaces items and calls
 * updateItemView, which stretches the item view to fill its parent and passes the items to it.
 */
package com.lu.weather.fortyWeather;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lu.textsize.TextSizeManager;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weather.view.weathercur.model.PillarDescriptionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.calendar.TaskExecutor;
import app.weather.AppConfig;
import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;

/**
 * 加载天气更新的视图
 */
public class FortyWeatherLayout extends LinearLayout {
	public FortyWeatherItemView itemView;
	public List<PillarDescriptionBean> items = new ArrayList<>(0);
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this layout, normally
	 * the UI thread, so handleMessage can touch views.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			FortyWeatherLayout.this.items = (List<PillarDescriptionBean>) msg.obj;
			updateItemView();
		}
	};

	public FortyWeatherLayout(Context context) {
		this(context, null);
	}

	public FortyWeatherLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		createItemView();
	}

	public final void buildItems(BaseArrayList<DailyForecastInfo> items){
		try {
			// A failure anywhere here, e.g. a null list or an unparsable date, lands in the empty
			// catch, and nothing is posted.
			final List<PillarDescriptionBean> built = new ArrayList<>(items.size());
			for (int i = 0; i < items.size(); i++) {
				PillarDescriptionBean item = toPillarBean(items.get(i));
				built.add(item);
			}
			Collections.sort(built, new Comparator<PillarDescriptionBean>() {	//按日期升序排列
				@Override
				public int compare(PillarDescriptionBean lhs, PillarDescriptionBean rhs) {
					String t1 = lhs.getComparData();
					String t2 = rhs.getComparData();
					// Dates are parsed again on each comparison; equal dates return 0, and since
					// Collections.sort is stable those keep their input order.
					long long1 = DateUtils.parseDate(t1).getTime();
					long long2 = DateUtils.parseDate(t2).getTime();
					if (long1 < long2) {
						return -1;
					} else if (long1 > long2) {
						return 1;
					} else {
						return 0;
					}

				}
			});
			// What = 0 and obj = the sorted list; handleMessage reads only obj.
			handler.sendMessage(handler.obtainMessage(0, built));
		} catch (Exception e) {
		}
	}

	//创建单个视图
	public final void createItemView() {
		LinearLayout subvLayout = new LinearLayout(getContext());
		itemView = new FortyWeatherItemView(getContext());	//作成
		// The item view sits in its own inner LinearLayout, not directly in this one.
		subvLayout.addView(itemView);	//这里add后，会被处罚在 onSizeChanged,修改宽高
		this.addView(subvLayout);	//添加卡片
	}

	public void updateItemView() {	
		try {
			//update UI需要在主线程
			LayoutParams llp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);	//设置布局参数，填充满父布局
			// MATCH_PARENT on both axes lets the item view take the full size of its wrapper, and
			// onSizeChanged then gives it the width onDraw splits.
			itemView.setLayoutParams(llp1);
			itemView.setItems(items);   //填充卡片
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * 将一天的预报转换为柱状描述数据
	 * @param forecast 一天的预报
	 * @return 柱状描述数据
	 */
	public final PillarDescriptionBean toPillarBean(DailyForecastInfo forecast){
		PillarDescriptionBean currentResult = new PillarDescriptionBean();
		String dateStr = forecast.getDate();
		currentResult.setComparData(dateStr);
		Date date = DateUtils.parseDate(dateStr);
		// The second argument is true on Honeycomb (API 11) and later and false below it.
		currentResult.setDataTitle(DateUtils.getWeekdayLabel(date, Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB));
		currentResult.setData(DateUtils.getDayLabel(dateStr, date));
		currentResult.setHightWeather(WeatherStore.getWeatherDesc(getContext(),forecast.getCode_d()));
		currentResult.setHightWeatherRes(AppConfig.weatherIconMap.getIconRes(forecast.getCode_d()));
		// The night icon is looked up with "1" put in front of the night code, while the day icon
		// uses the day code unchanged.
		currentResult.setLowWeatherRes(AppConfig.weatherIconMap.getIconRes("1"+forecast.getCode_n()));
		currentResult.setLowWeather(WeatherStore.getWeatherDesc(getContext(),forecast.getCode_n()));
		// Every column gets white text; onDraw uses this colour for both the title and the data
		// line.
		currentResult.setTxtColor(Color.parseColor("#FFFFFF"));
		return currentResult;
	}

	public void loadForecasts(final BaseArrayList<DailyForecastInfo> forecasts) {
		if (forecasts == null)
			return;
		TaskExecutor.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				buildItems(forecasts);
			}
		});
	}

	/**
	 * 根据 text size 获取title的文本大小
	 * @return 文本大小
	 */
	public static int getTextSize(){
		// SMALL and MIDDLE leave the size at 0; LARGE gives 19 and MAX gives 21.
		int size = 0;
		switch (TextSizeManager.currentSize) {
			case SMALL:
				break;
			case MIDDLE:
				break;
			case LARGE:
				size = 19;break;
			case MAX:
				size = 21;break;
		}
		return size;
	}
}
