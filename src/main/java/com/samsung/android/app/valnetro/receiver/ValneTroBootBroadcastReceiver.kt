/*
 * Handles broadcasts by first resolving the framework activator from the app's dependency
 * component, which happens only once per receiver instance. It then keeps the broadcast alive with
 * goAsync and hands the pending result, the intent and itself to a ReceiverWorker under a
 * 10-second timeout.
 */
package com.samsung.android.app.goodcatch.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import coroutines.CoroutineUtils.launchWithTimeout
import boot.BootReceiverInjector
import boot.ReceiverWorker
import app.di.AppComponent
import app.valnetro.activation.FrameworkActivatorImpl
import inject.ComponentLookup

class ValneTroBootBroadcastReceiver : BroadcastReceiver() {
    private val tag = "ValneTroBootBroadcastReceiver"
    private val lock = Any()

    @Volatile
    private var initialized = false

    var frameworkActivator: FrameworkActivatorImpl? = null

    override fun onReceive(context: Context, intent: Intent) {
        // lazy initialization
        ensureInitialized(context, intent)

        // goAsync lets work continue after onReceive returns; the broadcast completes only when
        // this PendingResult is finished.
        val pendingResult = goAsync()
        launchWithTimeout(timeoutMillis = 10000L, block = ReceiverWorker(pendingResult, null, intent, this))

    }

    fun ensureInitialized(context: Context, intent: Intent?) {
        // Double-checked locking: the volatile flag gives a lock-free fast path, and the re-check
        // inside the lock stops two threads resolving the component twice.
        if (initialized) return

        synchronized(lock) {
            if (!initialized) {
                val component = (ComponentLookup.fromContext(context) as BootReceiverInjector) as AppComponent
                frameworkActivator = component.frameworkActivator.get() as FrameworkActivatorImpl

                initialized = true
            }
        }
    }
}
