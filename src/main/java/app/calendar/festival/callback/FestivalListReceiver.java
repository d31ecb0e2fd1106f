/*
 * Receiver interface that is notified with the festival list after it has been updated.
 */
package app.calendar.festival.callback;

import com.valletix.calendar.bean.FestivalDataBean;

import java.util.ArrayList;

public interface FestivalListReceiver {

    void onFestivalsUpdated(ArrayList<FestivalDataBean> festivals);
}
