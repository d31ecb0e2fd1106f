/*
 * Holds one calendar cell's solar and lunar date strings, work-day marker, festival type and the
 * colors used to draw it. The colors are recomputed rather than stored as given. setCurrentMonth,
 * setCurrentDay and setWorkType each rebuild them from whatever flags and colors are already set,
 * so call order decides the result. A festival lunar color has to be set through
 * setDay_lunar_textcolor before setCurrentMonth or setCurrentDay for it to be kept. setWorkType
 * has to run after both flags so that its color reflects them.
 */
package com.valletix.calendar.common.bean;

import android.graphics.Color;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.bean.FestivalDataBean;

import app.ads.config.WidgetManager;

public class CalendarDate {

	/**
	 * 公历日
	 */
	private String day_solar;
	/**
	 * 农历月
	 */
	private String month_lunar;
	/**
	 * 农历日
	 */
	private String day_lunar;
	/**
	 * 公历月
	 */
	private String month_solar;
	/**
	 * 公历年
	 */
	private String year_solar;
	/**
	 * 农历年
	 */
	private String year_lunar;
	/**
	 * 是否为当前月
	 */
	private boolean isCurrentMonth;
	/**
	 * 工作类别,如果是1，则为上班（红色），2为休假（绿色）
	 */
	private String workType;

	private FestivalDataBean.FestivalType festivalType;
	/**
	 * 上面文字显示颜色
	 */
	private int day_solar_textcolor;
	/**
	 * 下面文字显示颜色
	 */
	private int day_lunar_textcolor;
	/**
	 * 工作状态文字显示颜色
	 */
	private int work_textcolor;
	/**
	 * 整个CalendarDate的背景颜色
	 */
	private int bgColor;
	/**
	 * 是否为当前日期
	 */
	private boolean isCurrentDay;

	private String lunarDatePure;

	/**
	 * 根据工作类别改变文字颜色
	 */
	private void upWorkTextColor(){
		if("2".equals(workType)){
			// 绿色
			if(isCurrentMonth){
				work_textcolor = Color.parseColor("#24a44f");
			}else{
				work_textcolor = Color.parseColor("#8024a44f");
			}
		}else if("1".equals(workType)){
			// 红色
			if(isCurrentMonth){
				work_textcolor = Color.parseColor("#e84c3d");
			}else{
				work_textcolor = Color.parseColor("#80e84c3d");
			}
		}
		if(isCurrentDay){
			// 白色
			work_textcolor = Color.parseColor("#FFFFFF");
		}
	}
	
	/**
	 * 根据是否为当月，修改文字颜色
	 */
	private void updayTextColor(){
		// Days in the current month take WidgetManager.getTextColor for the KEY_45_CALENDAR key,
		// and other days take WidgetManager.getTextColorAlpha for the same key.
		if(isCurrentMonth){
			day_solar_textcolor=WidgetManager.getTextColor(MyApplication.getContext(),"KEY_45_CALENDAR");
			// The lunar line follows the solar color unless it currently equals the festival
			// color, which is kept so the festival stays highlighted.
			if(day_lunar_textcolor!=MyApplication.getContext().getResources().getColor(R.color.festival_text_color)){
				day_lunar_textcolor=day_solar_textcolor;
			}
		}else{
			day_solar_textcolor=WidgetManager.getTextColorAlpha(MyApplication.getContext(),"KEY_45_CALENDAR");
			if(day_lunar_textcolor!=MyApplication.getContext().getResources().getColor(R.color.festival_text_color)){
				day_lunar_textcolor=day_solar_textcolor;
			}else{
				// A festival outside the month switches to the separate no-month festival color.
				// After this the lunar color no longer equals festival_text_color, so a second
				// call would replace it with the solar color.
				day_lunar_textcolor=MyApplication.getContext().getResources().getColor(R.color.festical_text_color_no_month);
			}
		}
	}
	
	public int getBgColor() {
		return bgColor;
	}



	public String getDay_lunar() {
		return day_lunar;
	}



	public int getDay_lunar_textcolor() {
		return day_lunar_textcolor;
	}



	public String getDay_solar() {
		return day_solar;
	}



	public int getDay_solar_textcolor() {
		return day_solar_textcolor;
	}



	public FestivalDataBean.FestivalType getFestivalType() {
		return festivalType;
	}

	public String getLunarDatePure() {
		return lunarDatePure;
	}


	public String getMonth_lunar() {
		return month_lunar;
	}



	public String getMonth_solar() {
		return month_solar;
	}



	public String getWorkType() {
		return workType;
	}



	public int getWork_textcolor() {
		return work_textcolor;
	}



	public String getYear_lunar() {
		return year_lunar;
	}



	public String getYear_solar() {
		return year_solar;
	}



	public boolean isCurrentDay() {
		return isCurrentDay;
	}



	public boolean isCurrentMonth() {
		return isCurrentMonth;
	}



	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}



	/**
	 * Sets the solar color to white whatever the flag's value, and the lunar color too unless it
	 * is the festival color. A later setCurrentMonth call recomputes both colors and discards the
	 * white.
	 */
	public void setCurrentDay(boolean isCurrentDay) {
		this.isCurrentDay = isCurrentDay;
		day_solar_textcolor = Color.parseColor("#FFFFFF");
		if(day_lunar_textcolor!=MyApplication.getContext().getResources().getColor(R.color.festival_text_color)){
			day_lunar_textcolor=Color.parseColor("#FFFFFF");
		}
	}



	public void setCurrentMonth(boolean isCurrentMonth) {
		this.isCurrentMonth = isCurrentMonth;
		// Overwrites any solar color set earlier, since the colors are derived from the new flag.
		updayTextColor();
	}



	public void setDay_lunar(String day_lunar) {
		this.day_lunar = day_lunar;
	}



	public void setDay_lunar_textcolor(
			int day_lunar_textcolor) {
		this.day_lunar_textcolor = day_lunar_textcolor;
	}



	public void setDay_solar(String day_solar) {
		this.day_solar = day_solar;
	}



	public void setDay_solar_textcolor(int day_solar_textcolor) {
		this.day_solar_textcolor = day_solar_textcolor;
	}



	public void setFestivalType(FestivalDataBean.FestivalType festivalType) {
		this.festivalType = festivalType;
	}

	public void setLunarDatePure(String lunarDatePure) {
		this.lunarDatePure = lunarDatePure;
	}


	public void setMonth_lunar(String month_lunar) {
		this.month_lunar = month_lunar;
	}



	public void setMonth_solar(String month_solar) {
		this.month_solar = month_solar;
	}



	public void setWorkType(String workType) {
		this.workType = workType;
		// Reads isCurrentMonth and isCurrentDay as they are at this moment, so those flags need to
		// be set first.
		upWorkTextColor();
	}



	public void setWork_textcolor(int work_textcolor) {
		this.work_textcolor = work_textcolor;
	}



	public void setYear_lunar(String year_lunar) {
		this.year_lunar = year_lunar;
	}



	public void setYear_solar(String year_solar) {
		this.year_solar = year_solar;
	}

}
