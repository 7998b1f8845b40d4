package com.samsung.android.app.goodcatch.gts

import cells.CellRegistry
import app.di.AppComponent
import gtscell.BaseGtsCellProvider
import util.CommonUtils

class ValneTroGtsCellProvider : BaseGtsCellProvider() {
    interface EntryPoint

    lateinit var cellRegistry: CellRegistry

    /**
     * The registry is fetched before super.onCreate() runs, and this always reports successful
     * creation.
     */
    override fun onCreate(): Boolean {
        (CommonUtils.getEntryPoint(this, EntryPoint::class.java) as AppComponent).apply {
            cellRegistry = cellRegistryProvider.get() as CellRegistry
        }
        super.onCreate()
        return true
    }
}
