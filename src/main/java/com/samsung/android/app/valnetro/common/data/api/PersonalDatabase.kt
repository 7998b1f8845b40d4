package com.samsung.android.app.goodcatch.common.data.api

import app.data.events.EventRuleDao
import database.BaseDatabase

/**
 * Its single DAO is typed as EventRuleDao, separate from MainDatabase.
 */
abstract class PersonalDatabase : BaseDatabase() {
    abstract fun eventRuleDao(): EventRuleDao
}
