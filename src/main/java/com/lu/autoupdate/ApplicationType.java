package com.lu.autoupdate;

/**
 * App variants this module tells apart; WEATHER_BANNER is weather with banner ads.
 */
public enum ApplicationType {
    WEATHER,        //天气
    WEATHER_BANNER, //天气有横幅广告
    NEWS,           //新闻
    CALENDAR,       //老历
    FLASHLIGHT,     //手电筒
    BROWSER,        //浏览器
}
