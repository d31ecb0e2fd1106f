/*
 * Callback interface that delivers a single TrafficBean to whoever implements onTraffic.
 */
package app.traffic.callback;

import com.valletix.calendar.function.traffic.TrafficBean;

public interface TrafficCallback {

    void onTraffic(TrafficBean bean);

}
