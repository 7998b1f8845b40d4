/*
 * Starts the application. Creation first injects the analytics logger from the Hilt application
 * component, then sets up diagnostics logging, an uncaught-exception handler, the analytics
 * tracker and a throttled status-log upload. onCreate() depends on inject() running first, because
 * every later step reads members through logger. Diagnostics state lives in shared
 * DiagnosticsLogging fields, and the two try blocks read and set those fields in order. The
 * configuration from the first block has to exist before the second block can enable
 * uncaught-exception logging.
 */
package com.samsung.android.app.goodcatch.application

import app.analytics2.AnalyticsLogger
import app.analytics2.StatusLogSender
import android.app.Application
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import coroutines.CoroutineUtils
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.di.AppComponent
import app.di.ApplicationInjector as ValneTroApplicationInjector
import diagnostics.DiagnosticsExceptionHandler
import diagnostics.DiagnosticsLogging
import diagnosticsconfig.DiagnosticsConfiguration
import diagnosticsutil.DiagnosticsUtils
import supplier.AppComponentSupplier
import app.analytics.AnalyticsTracker
import app.analytics.TrackerConfig
import util.CommonUtils

/**
 * Dependencies are injected in inject(), which onCreate() calls before anything reads
 * logger.
 */
class ValneTroApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * Guards inject() so that the component lookup and the logger assignment happen only on the
     * first call.
     */
    var injected = false
    /**
     * Built when the instance is constructed. generatedComponent() and componentManager() both
     * return this same manager.
     */
    val componentManager: ApplicationComponentManager =
        ApplicationComponentManager(AppComponentSupplier(1, this))

    lateinit var logger: AnalyticsLogger

    // Injects the logger once, then runs the framework's onCreate.
    fun inject() {
        if (!injected) {
            injected = true
            (componentManager.generatedComponent() as ValneTroApplicationInjector as AppComponent).apply {
                logger = analyticsLogger.get() as AnalyticsLogger
            }
        }
        // This call sits outside the guard, so it runs on every call to inject().
        super.onCreate()
    }

    override fun generatedComponent(): Any? {
        return componentManager.generatedComponent()
    }

    override fun componentManager(): GeneratedComponentManager<*> {
        return this.componentManager
    }

    override fun onCreate() {
        // logger is lateinit, so reading it before inject() throws
        // UninitializedPropertyAccessException.
        inject()

        with(logger) {
            Log.d("SAInstanceHolder", "runConfig with YOUR_SERVICE_ID")
            // Any exception here is swallowed. The uncaught-exception step below still runs, and
            // it may then find a null configuration.
            try {
                val diagnosticsConfiguration = DiagnosticsLogging.configuration
                // An existing configuration is left as it is. Only a warning is logged, and its
                // text depends on customLogging.
                if (diagnosticsConfiguration != null) {
                    if (diagnosticsConfiguration.customLogging) {
                        Log.w(
                            DiagnosticsUtils.TAG,
                            "setDefaultConfiguration can't be used because CustomLogging is using"
                        )
                    } else {
                        Log.w(DiagnosticsUtils.TAG, "setDefaultConfiguration is already set")
                    }
                } else {
                    // With no configuration yet, a new one is built, committed, stored in
                    // DiagnosticsLogging and then set up. Logging mode 1 also fills in the service
                    // settings.
                    val newConfiguration = DiagnosticsConfiguration(context)
                    newConfiguration.serviceId = "YOUR_SERVICE_ID"
                    if (DiagnosticsUtils.getLoggingMode(context) == 1) {
                        val settings = newConfiguration.serviceSettings
                        settings.serviceId = "YOUR_SERVICE_ID"
                        settings.logPaths.add("com.sec.android.log.YOUR_SERVICE_ID")
                        settings.logPaths.add("com.sec.android.log.YOUR_SERVICE_ID")
                    }
                    newConfiguration.commit()
                    DiagnosticsLogging.configuration = newConfiguration
                    DiagnosticsLogging.setup(false)
                }
            } catch (e: Exception) {
            }
            try {
                // Enabling is skipped in three cases: it is already on, no configuration exists,
                // or customLogging is combined with a configuration that has been set.
                if (DiagnosticsLogging.uncaughtExceptionLoggingEnabled) {
                    Log.w(DiagnosticsUtils.TAG, "UncaughtExceptionLogging is already enabled")
                } else {
                    val diagnosticsConfiguration = DiagnosticsLogging.configuration
                    if (diagnosticsConfiguration == null) {
                        Log.w(
                            DiagnosticsUtils.TAG,
                            "UncaughtExceptionLogging Can't be enabled because Configuration is null"
                        )
                    } else {
                        val customLogging = diagnosticsConfiguration.customLogging
                        if (customLogging && DiagnosticsLogging.configurationSet) {
                            Log.w(
                                DiagnosticsUtils.TAG,
                                "UncaughtException Logging and SetConfiguration can't be used at the same time"
                            )
                        } else {
                            // prepareUncaughtExceptionLogging runs only when configurationSet is
                            // false and custom logging is on. Otherwise defaults apply.
                            if (!DiagnosticsLogging.configurationSet) {
                                if (customLogging) {
                                    DiagnosticsLogging.configuration.prepareUncaughtExceptionLogging()
                                } else {
                                    Log.i(DiagnosticsUtils.TAG, "value for uncaughtException will be default")
                                }
                            }
                            // The flag is set before the handler is installed, so a later pass
                            // takes the "already enabled" branch instead of wrapping the handler
                            // again.
                            DiagnosticsLogging.uncaughtExceptionLoggingEnabled = true
                            // The previously installed default handler is captured and handed to
                            // the new DiagnosticsExceptionHandler.
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            Thread.setDefaultUncaughtExceptionHandler(
                                DiagnosticsExceptionHandler(
                                    context,
                                    defaultUncaughtExceptionHandler,
                                    DiagnosticsLogging.configuration
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(DiagnosticsUtils.TAG, "failed to enableUncaughtExceptionLogging$e")
            }
            val configuration = TrackerConfig().apply {
                deviceIdType = -1
                autoDeviceId = true
                uiVersion = "8.0.00.1"
            }
            AnalyticsTracker.setConfiguration(this@ValneTroApplication, configuration)
            // If setConfiguration left no instance, an error is logged. Non-eng builds then assign
            // the result of setConfiguration(null, null), while eng builds assign the still-null
            // instance.
            tracker = if (AnalyticsTracker.instance == null) {
                CommonUtils.logError("call after setConfiguration() method")
                if (Build.TYPE != "eng") {
                    AnalyticsTracker.setConfiguration(null, null)
                } else {
                    AnalyticsTracker.instance
                }
            } else {
                AnalyticsTracker.instance
            }
            // Example: with lastLoggedTime stored as t, logging is skipped until now exceeds t +
            // 72 × 3,600,000 = t + 259,200,000 ms. A missing key reads as 0, so the upload
            // launches.
            val time = System.currentTimeMillis()
            // Status logging runs at most once every 72 hours.
            if (preferenceStore.prefs.getLong("lastLoggedTime", 0L) + 72 * DateUtils.HOUR_IN_MILLIS > time) {
                Log.i("SAInstanceHolder", "skippedStatusLogging")
            } else {
                Log.i("SAInstanceHolder", "launchStatusLogging")
                val sender = StatusLogSender(this)
                // The sender is passed together with a 100000 ms (100 s) timeout value and the
                // SAInstanceHolder tag.
                CoroutineUtils.launchWithTimeout(
                    100000L,
                    "SAInstanceHolder",
                    sender,
                )
            }
        }
    }
}
