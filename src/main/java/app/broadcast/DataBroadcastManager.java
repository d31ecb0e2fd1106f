/*
 * Listens for three in-app data broadcasts and forwards each one, by its action, to one callback
 * of a single DataChangeListener. The receiver is created in the constructor, registered by
 * setListener and removed by unregisterActions, so setListener has to come first.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class DataBroadcastManager {

    public Context context;
    public DataChangeListener listener;
    public DataReceiver receiver;

    //创建实体类 建议存成成员变量 因为在注销广播接口时要用
    public DataBroadcastManager(Context context) {
        /**
         * 建议把getApplicationContext()传进去 不然可能会内存泄漏
         * 如果传进来Activity记得在Activity销毁时注销广播接收器
         */
        this.context = context;
        // One receiver instance is kept for the object's lifetime, so unregisterReceiver can later
        // be given the same object that was registered.
        receiver = new DataReceiver();
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
        registerActions();
    }

    //注册广播
    public final void registerActions() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ADD_DATA");
        filter.addAction("DELETE_DATA");
        filter.addAction("UPDATE_DATA");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    //注销广播
    public void unregisterActions() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this only after setListener.
        context.unregisterReceiver(receiver);
    }


    /**
     * 广播接收器
     */
    public class DataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no listener is set are dropped; actions other than the
            // three are ignored.
            if (listener == null) return;

            if (intent.getAction().equals("ADD_DATA")) {
                listener.onDataAdded(intent);
            } else if (intent.getAction().equals("DELETE_DATA")) {
                listener.onDataDeleted(intent);
            } else if (intent.getAction().equals("UPDATE_DATA")) {
                listener.onDataUpdated(intent);
            }
        }
    }

    //回调接口
    public interface DataChangeListener {

        void onDataAdded(Intent intent);

        void onDataUpdated(Intent intent);

        void onDataDeleted(Intent intent);
    }

}
