/*
 * Relays in-process mode and size change notifications through LocalBroadcastManager. The static
 * senders broadcast IS_CHANCE_MODE or IS_CHANCE_SIZE, and an instance turns those broadcasts into
 * ModeCallback or SizeCallback calls. setCallbacks stores the callbacks and then registers the
 * single receiver created in the constructor. unregisterReceiver removes that receiver and clears
 * both callbacks, so listening again needs another setCallbacks call.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

// 模式变化监听器
public class ChanceModeManager {

    // 模式变化回调接口
    public interface ModeCallback {
        void onModeChanged();
    }

    // 尺寸变化回调接口
    public interface SizeCallback {
        void onSizeChanged();
    }

    public Context context;
    public ModeCallback modeCallback;
    public SizeCallback sizeCallback;
    /**
     * One receiver per manager, reused for every register and unregister so the same object is
     * removed each time.
     */
    public ChanceReceiver receiver;

    public ChanceModeManager(Context context) {
        this.context = context;
        this.receiver = new ChanceReceiver();
    }

    public static void sendChanceModeBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("IS_CHANCE_MODE");
        // sendBroadcast queues delivery to the main thread, so callbacks run after this returns
        // and only within this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendChanceSizeBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("IS_CHANCE_SIZE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // 设置回调并注册接收器
    public void setCallbacks(ModeCallback modeCb, SizeCallback sizeCb) {
        this.modeCallback = modeCb;
        this.sizeCallback = sizeCb;
        registerReceiver();
    }

    // 注册广播接收器
    public final void registerReceiver() {
        // Drop any earlier registration so repeated calls do not deliver twice.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction("IS_CHANCE_MODE");
        filter.addAction("IS_REFRESH_UI_CASE_READ_MODE");
        filter.addAction("IS_CHANCE_SIZE");
        filter.addAction("IS_REFRESH_UI_CASE_TEXT_SIZE");
        // Four actions are registered, but onReceive dispatches only the mode and size ones; the
        // two refresh actions arrive and trigger no callback.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    // 注销广播接收器并清除回调
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        this.modeCallback = null;
        this.sizeCallback = null;
    }

    // 接收器内部类
    public class ChanceReceiver extends BroadcastReceiver {
        public ChanceReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Either callback may be null when setCallbacks was given null, so each is checked
            // before use.
            if (intent.getAction().equals("IS_CHANCE_MODE")) {
                if (modeCallback == null) return;
                modeCallback.onModeChanged();
            } else if (intent.getAction().equals("IS_CHANCE_SIZE")) {
                if (sizeCallback == null) return;
                sizeCallback.onSizeChanged();
            }
        }
    }

}
