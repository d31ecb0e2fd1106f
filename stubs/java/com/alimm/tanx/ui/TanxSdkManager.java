package com.alimm.tanx.ui;

import com.alimm.tanx.core.TanxCoreManager;

/**
 * Stand-in for the Tanx (Alimama ads) SDK's entry point: only getInstance for the version query.
 */
public class TanxSdkManager extends TanxCoreManager {
    private static final TanxSdkManager INSTANCE = new TanxSdkManager();

    public static TanxSdkManager getInstance() {
        return INSTANCE;
    }
}
