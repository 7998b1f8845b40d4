package app.analytics;

import app.util.ContextHolder;

/**
 * the data config of {@link AnalyticsTracker}
 */
public final class TrackerConfig {
    /**
     * When deviceId is empty, this lets the tracker generate an id.
     */
    public boolean autoDeviceId;
    public String deviceId;
    // The type of deviceId.
    public int deviceIdType;

    public ContextHolder contextHolder;

    public String uiVersion;
}
