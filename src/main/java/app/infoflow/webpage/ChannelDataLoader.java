package app.infoflow.webpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the results of the channel managers for one channel panel: the local broadcasts
 * "ACTION_CHANEL_CHANGE" (or "ACTION_CHANEL_WEATHER_CHANGE" for the weather page's panel, fromTag
 * "from_table_weather") sent by ChannelManagerActivity with the new channel list, and "UPDATE_CITY"
 * sent by CityPickerActivity when a city channel changes.
 */
public class ChannelDataLoader {

    public interface ChannelDataListener {
        /** A city channel changed ("UPDATE_CITY": Position, entity, isLocation, isAddHotCity, isRemoveHotCity). */
        void onChannelResult(Intent intent);

        /** The channel list was edited (CURRENT_PAGER_INDEX, SHOW_CHANNEL_DATA). */
        void applyChannelResult(Intent intent);
    }

    private Context context;
    private final String changeAction;
    private ChannelDataListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null || intent == null) {
                return;
            }
            if ("UPDATE_CITY".equals(intent.getAction())) {
                listener.onChannelResult(intent);
            } else if (changeAction.equals(intent.getAction())) {
                listener.applyChannelResult(intent);
            }
        }
    };

    public ChannelDataLoader(FragmentActivity activity, String fromTag) {
        this.context = activity.getApplicationContext();
        this.changeAction = "from_table_weather".equals(fromTag) ? "ACTION_CHANEL_WEATHER_CHANGE" : "ACTION_CHANEL_CHANGE";
        IntentFilter filter = new IntentFilter();
        filter.addAction(changeAction);
        filter.addAction("UPDATE_CITY");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void setListener(ChannelDataListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            context = null;
        }
    }
}
