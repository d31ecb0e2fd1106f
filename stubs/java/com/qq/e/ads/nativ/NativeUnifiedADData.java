package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT (Tencent ads) SDK's native ad item: the lifecycle calls the app makes. The
 * stand-in SDK never delivers one.
 */
public interface NativeUnifiedADData {
    void resume();

    void destroy();
}
