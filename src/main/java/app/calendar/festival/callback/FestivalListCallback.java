/*
 * Callback through which a freshly loaded festival list is delivered to its consumer.
 */
package app.calendar.festival.callback;

import com.valletix.calendar.bean.FestivalDataBean;

import java.util.ArrayList;

public interface FestivalListCallback {

    void onFestivalsLoaded(ArrayList<FestivalDataBean> festivals);
}
