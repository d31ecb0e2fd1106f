/*
 * Callback interface that delivers one TrafficBean, as a single item, to its implementer.
 */
package app.traffic.listener;

import com.valletix.calendar.function.traffic.TrafficBean;

public interface TrafficItemCallback {
    void onTrafficItem(TrafficBean bean);

}
