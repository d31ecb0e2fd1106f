/*
 * Callback interface that delivers a whole ArrayList of TrafficBean objects in one call.
 */
package app.traffic.listener;

import com.valletix.calendar.function.traffic.TrafficBean;

import java.util.ArrayList;

public interface TrafficListCallback {

    void onTrafficList(ArrayList<TrafficBean> beans);

}
