/*
 * Serves GTS cells. At creation it pulls the reset adapter from the application component through
 * an entry point. Item loading and reset are each delegated to a helper built around this
 * provider.
 */
package com.samsung.android.app.goodcatch.gts

import gts.reset.GtsCellAdapter
import gts.reset.GtsItemsLoader
import gts.reset.GtsResetLauncher
import app.di.AppComponent
import gtscell.BaseGtsCellProvider
import util.CommonUtils

class ValneTroGtsCellProvider : BaseGtsCellProvider() {
    /**
     * Empty marker passed to getEntryPoint to look up the application component.
     */
    interface EntryPoint

    lateinit var gtsCellAdapter: GtsCellAdapter

    /**
     * The adapter is fetched before super.onCreate() runs, and this always reports successful
     * creation.
     */
    override fun onCreate(): Boolean {
        (CommonUtils.getEntryPoint(this, EntryPoint::class.java) as AppComponent).apply {
            gtsCellAdapter = boundResetAdapter.get() as GtsCellAdapter
        }
        super.onCreate()
        return true
    }

    override suspend fun items() = GtsItemsLoader(this).load()

    override suspend fun reset() = GtsResetLauncher(this).launch()
}
