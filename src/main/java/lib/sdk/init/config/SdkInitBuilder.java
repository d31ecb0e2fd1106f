package lib.sdk.init.config;

import android.content.Context;

/**
 * Holds the settings the SDKs are started with.
 */
public class SdkInitBuilder {

    private Context context;
    private boolean debug;

    public SdkInitBuilder setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public SdkInitBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }
}
