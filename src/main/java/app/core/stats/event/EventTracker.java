package app.core.stats.event;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Usage statistics: events, page views and sessions. There is no statistics service behind it,
 * so each record goes to the log under the tag "EventTracker".
 */
public final class EventTracker {
    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }

    public static void onEvent(Context context, String eventId, String key, String value) {
        Log.i(TAG, "event " + eventId + " {" + key + "=" + value + "}");
    }

    /**
     * An event that also carries a number, e.g. a count to add up.
     */
    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        Log.i(TAG, "event " + eventId + " " + params + " value=" + value);
    }

    public static void onPageStart(String pageName) {
        Log.i(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.i(TAG, "page end " + pageName);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }
}
