package ad.init;

/**
 * Starts the ads once per process, after the user agreed to the privacy agreement. The ad SDKs
 * behind the app are stand-ins that need no set-up; this records that ads may start.
 */
public class AdInitializer {

    private static AdInitializer instance;
    private boolean started;

    public static synchronized AdInitializer getInstance() {
        if (instance == null) {
            instance = new AdInitializer();
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
