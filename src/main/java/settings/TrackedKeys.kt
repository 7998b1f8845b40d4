/*
 * Builds the tracked key set anew on each call from two switches that start null and are assigned
 * after construction. A null switch counts as off, so before the switches are set the result is
 * empty. The result is a set, so a key present in both groups appears only once.
 */
package settings

import app.util.ContextHolder
import app.history.FeatureSwitch
import app.valnetro.settings.AccessibilitySettingKeys
import util.isEnabled

/**
 * The setting keys the provider keeps changes of: every SettingKey while the setting change
 * feature (settingChangeSwitch) is supported, and the accessibility keys while the accessibility
 * feature (accessibilitySwitch) is.
 */
class TrackedKeys {
    @JvmField var contextHolder: ContextHolder? = null
    @JvmField var settingChangeSwitch: FeatureSwitch? = null
    @JvmField var accessibilitySwitch: FeatureSwitch? = null

    fun trackedKeys(): Set<String> = buildSet {
        if (settingChangeSwitch.isEnabled()) addAll(SettingKey.primaryKeys())
        if (accessibilitySwitch.isEnabled()) addAll(AccessibilitySettingKeys.keys)
    }
}
