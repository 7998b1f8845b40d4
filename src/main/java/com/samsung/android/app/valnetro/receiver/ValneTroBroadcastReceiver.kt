/*
 * Rebuilds a search content provider's database after this app is updated. Each receive first
 * lazily fetches a SearchRequester from the application component, using double-checked locking on
 * initialized and lock. It then returns on a null intent and acts only on
 * ACTION_MY_PACKAGE_REPLACED. A failed provider call is logged, not rethrown.
 */
package com.samsung.android.app.goodcatch.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import core.Components
import app.di.AppComponent
import injection.ReceiverInjector
import search.SearchRequester

class ValneTroBroadcastReceiver : BroadcastReceiver() {

    lateinit var requester: SearchRequester

    /**
     * Volatile so the unlocked first check sees another thread's write. It is set only after
     * requester is assigned, so true means requester is ready.
     */
    @Volatile
    var initialized = false
    val lock = Object()

    fun initRequester(context: Context, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    // Each cast throws ClassCastException if the application component does not
                    // implement that type, and onReceive then fails before any intent check.
                    val component = Components.applicationComponent(context) as ReceiverInjector as AppComponent
                    requester = component.searchRequester.get() as SearchRequester
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        initRequester(context, intent)
        Log.d("ValneTroBroadcastReceiver", "Broadcast received.")
        // A null intent still triggers initialization above but does nothing else.
        intent ?: return
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Log.i("ValneTroBroadcastReceiver", "ACTION_MY_PACKAGE_REPLACED")
            // Asks the search provider to rebuild its database after the app was updated.
            try {
                requester.context.contentResolver.call(
                    Uri.parse("content://com.samsung.android.goodlock.search.SearchProvider"),
                    "updateDB",
                    null,
                    null
                )
            } catch (e: Exception) {
                Log.e(SearchRequester::class.java.simpleName, "Exception!", e)
            }
        }
    }
}
