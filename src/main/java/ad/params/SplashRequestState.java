package ad.params;

/**
 * Whether a splash ad request is under way.
 */
public class SplashRequestState {

    private static SplashRequestState instance;
    private volatile boolean requesting;

    public static synchronized SplashRequestState getInstance() {
        if (instance == null) {
            instance = new SplashRequestState();
        }
        return instance;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public boolean isRequesting() {
        return requesting;
    }
}
