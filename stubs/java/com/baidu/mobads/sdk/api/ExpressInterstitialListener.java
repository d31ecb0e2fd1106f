package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu mobads SDK's interstitial callbacks (the ones the app implements).
 */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int errorCode, String msg);

    void onNoAd(int errorCode, String msg);

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
