/*
 * A Handler that forwards each message to a listener held only through a WeakReference, so the
 * handler does not keep the listener alive; once the listener is collected, messages are dropped
 * without notice.
 */
package ad.promo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

	public WeakReference<MessageListener> listenerRef;

	public WeakHandler(Looper looper, MessageListener messageListener) {
		super(looper);
		listenerRef = new WeakReference<MessageListener>(messageListener);
	}

	@Override
	public void handleMessage(Message msg) {
		MessageListener messageListener = listenerRef.get();
		if (messageListener != null) {
			messageListener.handleMessage(msg);
		}
	}

	public interface MessageListener {
		void handleMessage(Message msg);
	}
}
