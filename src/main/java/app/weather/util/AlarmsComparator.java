/*
 * Orders alarms by descending GaoFenWeatherFetcher code of their type; codes 3 and 5 compare to 2,
 * putting 5 first.
 */
package app.weather.util;

import com.lu.weather.bean.heweather.AlarmsInfo;

import java.util.Comparator;

import app.weather.fetch.GaoFenWeatherFetcher;

public class AlarmsComparator implements Comparator<AlarmsInfo> {
    @Override
    public int compare(AlarmsInfo alarmsInfo, AlarmsInfo alarmsInfo2) {
        return GaoFenWeatherFetcher.getWeatherCode(alarmsInfo2.getType()) - GaoFenWeatherFetcher.getWeatherCode(alarmsInfo.getType());
    }


}
