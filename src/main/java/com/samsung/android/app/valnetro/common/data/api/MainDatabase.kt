/*
 * Exposes an event DAO and an on/off setting DAO as abstract accessors for an implementation to
 * supply.
 */
package com.samsung.android.app.goodcatch.common.data.api

import app.data.events.EventDao
import app.data.events.OnOffSettingDao
import database.BaseDatabase

abstract class MainDatabase : BaseDatabase() {
    abstract fun eventDao(): EventDao

    abstract fun onOffSettingDao(): OnOffSettingDao
}
