/*
 * Holds no state and forwards the setting-change check to ValneTroUtil, so both read the same
 * platform level.
 */
package com.samsung.android.app.goodcatch.common;

import com.samsung.android.app.valnetro.common.ValneTroUtil;

/** The feature switch the older data provider in this folder reads. */
public final class FeatureConfig {
    private FeatureConfig() {
    }

    public static boolean isSettingChangedEnabled() {
        return ValneTroUtil.isSettingChangedSupported();
    }
}
