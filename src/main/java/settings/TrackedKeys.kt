package settings

import app.util.ContextHolder
import app.history.FeatureSwitch
import app.valnetro.settings.AccessibilitySettingKeys
import util.isEnabled

/**
 * The setting keys the provider keeps changes of: every SettingKey while the setting change
 * feature (primaryHistory) is supported, and the accessibility keys while the accessibility
 * feature (secondaryHistory) is.
 */
class TrackedKeys {
    @JvmField var settingModule: ContextHolder? = null
    @JvmField var primaryHistory: FeatureSwitch? = null
    @JvmField var secondaryHistory: FeatureSwitch? = null

    fun trackedKeys(): Set<String> = buildSet {
        if (primaryHistory.isEnabled()) addAll(SettingKey.primaryKeys())
        if (secondaryHistory.isEnabled()) addAll(AccessibilitySettingKeys.keys)
    }
}
