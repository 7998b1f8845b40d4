package util

import app.history.HistoryRepository

/** Whether the feature behind repository is supported here; no repository counts as not. */
fun HistoryRepository?.isEnabled(): Boolean = this != null && this.isEnabled()
