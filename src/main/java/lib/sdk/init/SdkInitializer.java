package lib.sdk.init;

import lib.sdk.init.config.SdkInitBuilder;

/**
 * Entry point of the app's SDK set-up: callers take a builder and give it the context and the
 * debug flag.
 */
public class SdkInitializer {

    private static SdkInitBuilder builder;

    /**
     * Returns the one builder of this process, created on first use.
     */
    public static synchronized SdkInitBuilder builder() {
        if (builder == null) {
            builder = new SdkInitBuilder();
        }
        return builder;
    }
}
