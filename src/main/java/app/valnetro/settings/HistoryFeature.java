/*
 * Resolves one of thirteen history scenarios by its position in FEATURES and copies its title
 * resource and preference key into fields; getGroup reads the scenario's module on each call.
 * index must be 0 to 12, since any other value throws ArrayIndexOutOfBoundsException in the
 * constructor.
 */
package app.valnetro.settings;

import app.util.ContextHolder;

import app.history2.HistoryScenario;

import com.samsung.android.app.goodcatch.R;

/**
 * One history feature as the search index lists it. Index n is the n-th feature by name
 * (0 accessibility ... 12 vibration); enabled tells whether the device supports it. strings is
 * the string holder the app passes; the texts are read through the ids.
 */
public final class HistoryFeature {
    /**
     * Position is what index means: index 11, for example, picks TOAST_HISTORY, so inserting or
     * reordering entries changes which feature every existing index refers to.
     */
    private static final HistoryScenario[] FEATURES = {
            HistoryScenario.ACCESSIBILITY_HISTORY, HistoryScenario.CALL_MODE_HISTORY, HistoryScenario.DETECT_COMMERCIALS,
            HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, HistoryScenario.NOTIFICATION_BLOCKED_HISTORY,
            HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, HistoryScenario.RINGER_MODE_HISTORY, HistoryScenario.SAMPLE,
            HistoryScenario.SCREEN_WAKE_UP_HISTORY, HistoryScenario.SETTING_CHANGE_HISTORY, HistoryScenario.SOUND_PLAYED,
            HistoryScenario.TOAST_HISTORY, HistoryScenario.VIBRATION_HISTORY};

    /** The feature's title, the search row's title. */
    public final int titleRes;
    /** The search row's category: the app's name. */
    public final int category;
    /** The feature's name in its deep link. */
    public final int nameRes;
    private final boolean enabled;
    /** The feature's index and its preference key, as the main view model reads them. */
    public final int index;
    public final String key;

    public HistoryFeature(ContextHolder strings, int index) {
        // Treats the feature as enabled.
        this(strings, true, index);
    }

    public HistoryFeature(ContextHolder strings, boolean enabled, int index) {
        this.titleRes = FEATURES[index].titleRes;
        this.category = R.string.app_name;
        this.nameRes = FEATURES[index].titleRes;
        this.enabled = enabled;
        this.index = index;
        this.key = FEATURES[index].prefKey;
    }

    /** The feature's group on the main screen: the system service that reports it. */
    public String getGroup() {
        return FEATURES[index].module;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
