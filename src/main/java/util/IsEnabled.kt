package util

import app.history.FeatureSwitch

/** Whether the feature behind repository is supported here; no repository counts as not. */
fun FeatureSwitch?.isEnabled(): Boolean = this != null && this.isEnabled()
