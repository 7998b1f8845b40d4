package util

import app.history.FeatureSwitch

/** Whether the feature behind this switch is supported here; no switch counts as not. */
fun FeatureSwitch?.isEnabled(): Boolean = this != null && this.isEnabled()
