/*
 * Holds one day of weather for a day-by-day display: overall, day and night text and codes,
 * resource and type ints, high and low, a date string, an average AQI and two flags for the
 * selected day and a placeholder day. Every field is reached through a getter and setter, and
 * toString prints them all. Nothing is derived or checked, so it is the caller's job to keep
 * related fields consistent.
 */
package com.lu.weather.fortyWeather;

import java.io.Serializable;

/**
 * 天气数据实体类
 */
public final class FortyWeatherBean implements Serializable {
	/**
	 * Fixed so that Java serialization keeps reading stored instances of this class while its
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 141315161718191143L;
	private String weatherText;
	private String weatherCode;
	/**
	 * WeatherRes and WeatherType keep their capitalised names; the getters and setters map to them
	 * directly.
	 */
	private int WeatherRes;
	private int WeatherType;
	
	private String dayText;
	private String dayCode;
	private String nightText;
	private String nightCode;
	private int high;
	private int low;
	private String date;
	private boolean isSelectDay;
	/**
	 * Double so a fractional average fits; -1 from the constructor marks "no AQI set" for a
	 * freshly built bean.
	 */
	private double  avgAQI;
	/**
	 * Paired with isSelectDay; both default to false and are only changed through their setters.
	 */
	private boolean isNullDay;
	

	/**
	 * The only constructor; it sets avgAQI to -1, so a new bean can be told apart from one whose
	 * AQI was really set to 0.
	 */
	public FortyWeatherBean() {
		this.avgAQI=-1;
	}

	public double getAvgAQI() {
		return avgAQI;
	}


	public String getDate() {
		return date;
	}


	public String getDayCode() {
		return dayCode;
	}

	public String getDayText() {
		return dayText;
	}

	public int getHigh() {
		return high;
	}

	public int getLow() {
		return low;
	}

	public String getNightCode() {
		return nightCode;
	}

	public String getNightText() {
		return nightText;
	}

	public String getWeatherCode() {
		return weatherCode;
	}

	public int getWeatherRes() {
		return WeatherRes;
	}

	public String getWeatherText() {
		return weatherText;
	}

	public int getWeatherType() {
		return WeatherType;
	}

	public boolean isNullDay() {
		return isNullDay;
	}
	public boolean isSelectDay() {
		return isSelectDay;
	}


	public void setAvgAQI(double avgAQI) {
		this.avgAQI = avgAQI;
	}


	public void setDate(String date) {
		this.date = date;
	}


	public void setDayCode(String dayCode) {
		this.dayCode = dayCode;
	}

	public void setDayText(String dayText) {
		this.dayText = dayText;
	}

	public void setHigh(int high) {
		this.high = high;
	}

	public void setLow(int low) {
		this.low = low;
	}

	public void setNightCode(String nightCode) {
		this.nightCode = nightCode;
	}

	public void setNightText(String nightText) {
		this.nightText = nightText;
	}

	public void setNullDay(boolean isNullDay) {
		this.isNullDay = isNullDay;
	}
	public void setSelectDay(boolean isSelectDay) {
		this.isSelectDay = isSelectDay;
	}

	public void setWeatherCode(String weatherCode) {
		this.weatherCode = weatherCode;
	}

	public void setWeatherRes(int WeatherRes) {
		this.WeatherRes = WeatherRes;
	}

	public void setWeatherText(String weatherText) {
		this.weatherText = weatherText;
	}

	/**
	 * Assigns the field WeatherType; the parameter's lower-case name keeps the two apart without
	 * this.
	 */
	public void setWeatherType(int weatherType) {
		WeatherType = weatherType;
	}

	@Override
	public String toString() {
		// Strings are shown wrapped in single quotes, so a null field shows as 'null' and can be
		// told apart from an empty one.
		return "FortyWeatherBean{" +
				"weatherText='" + weatherText + '\'' +
				", weatherCode='" + weatherCode + '\'' +
				", WeatherRes=" + WeatherRes +
				", WeatherType=" + WeatherType +
				", dayText='" + dayText + '\'' +
				", dayCode='" + dayCode + '\'' +
				", nightText='" + nightText + '\'' +
				", nightCode='" + nightCode + '\'' +
				", high=" + high +
				", low=" + low +
				", date='" + date + '\'' +
				", isSelectDay=" + isSelectDay +
				", avgAQI=" + avgAQI +
				", isNullDay=" + isNullDay +
				'}';
	}
}
