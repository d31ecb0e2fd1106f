package ad.promo;

import android.os.Looper;
import android.os.Message;

/**
 * Debounces text updates: each setTextDelayed call stores the newest text and restarts a delay
 * timer, and the callback receives that text only when the timer runs out. The timer is a
 * DelayedTask posted to a WeakHandler, which sends a message back to handleMessage here.
 */
public class DelayedTextDispatcher implements WeakHandler.MessageListener {

    public DelayedTask delayedTask;

    public TextCallback callback;

    public WeakHandler handler;

    public String text;

    public int delay = 500;

    public DelayedTextDispatcher(Looper looper) {
        delayedTask = new DelayedTask();
        handler = new WeakHandler(looper, this);
    }

    public void setTextDelayed(String text) {
        this.text = text;
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }
        // With a delay of 500, calls at 0 ms and 300 ms cancel the first task, so a single
        // callback fires near 800 ms with the second text.
        handler.postDelayed(delayedTask, delay);
    }

    public void cancelPending() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCallback(TextCallback mCallback) {
        this.callback = mCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.onDelayedText(text);
        }
    }

    public interface TextCallback {
        void onDelayedText(String text);
    }

    public class DelayedTask implements Runnable {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }
}
