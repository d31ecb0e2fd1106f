/*
 * Callbacks through which a background lookup reports preparation, unzip results and cached paths.
 */
package app.weather.background.callback;

public  interface BackgroundCallback {

    void onPrepare();

    void onSuccess(String filePath);

    void onUnzipFailed();

    void onCached(String filePath);

}
