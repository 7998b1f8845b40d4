package app.analytics;

import androidx.emoji2.text.m_2;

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

    public m_2 textProcessor;

    public String uiVersion;
}
