package com.samsung.android.app.goodcatch.common.data.api

import app.data.events.TrackedSettings
import database.BaseDatabase

/**
 * Its single DAO is typed as TrackedSettings, separate from MainDatabase.
 */
abstract class PersonalDatabase : BaseDatabase() {
    abstract fun personalDao(): TrackedSettings
}
