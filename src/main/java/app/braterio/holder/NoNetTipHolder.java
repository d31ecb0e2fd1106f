/*
 * Provides a header card that shows a network status tip. createView inflates the tip and makes
 * its text visible. refresh passes the stored connection status and the text view to
 * WeatherStore.updateStatusView, so a new status set through setConnStatus shows only after the
 * next refresh.
 */
package app.braterio.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lu.enums.WifiConnStatus;
import com.lu.news.R;

import app.device.WeatherStore;
import app.core.webtheme.list.CardBindable;

public class NoNetTipHolder implements CardBindable {
    public TextView tvNetTips;
    public WifiConnStatus wifiConn;

    @Override
    public View createView(ViewGroup parent) {
        if (parent == null) {
            return null;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.include_nonet_tip, parent, false);
        tvNetTips = (TextView) view.findViewById(R.id.tvNetTips);
        tvNetTips.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void refresh() {
        WeatherStore.updateStatusView(wifiConn, tvNetTips);
    }

    public WifiConnStatus getConnStatus() {
        return wifiConn;
    }

    public void setConnStatus(WifiConnStatus wifiConn) {
        this.wifiConn = wifiConn;
    }
}
