/*
 * Turns a search intent into an activity launch and then closes itself. For the SEARCH action,
 * onCreate parses the "intent_data" extra as a URI. When its scheme and host match and the first
 * path segment is "activity", the second segment is looked up in the view model's registry and
 * started, with the optional third segment as data. The class also creates its
 * ActivityComponentManager lazily and supplies a ViewModel factory built from that component's
 * dependencies. finish() runs on every path, so the activity never stays open.
 */
package com.samsung.android.app.goodcatch.search.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import compat.ActivityCallback
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder as ComponentManagerHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import di.ActivityComponent
import deeplink.DeepLinkViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint as FactoryEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ViewModelFactory

class DeepLinkActivity : CompatActivity(), ComponentManagerHolder {

    /**
     * Volatile together with componentLock, so getComponentManager creates at most one manager per
     * activity instance, even when called from several threads.
     */
    @Volatile
    private var componentManager : ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false


    init {
        // Registered in the constructor so the listener is in place when the context becomes
        // available during super.onCreate.
        addOnContextAvailableListener(ActivityCallback(this, 1))
    }

    override fun componentManager() = getComponentManager()

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the field is only ever assigned a new manager.
        return componentManager!!
    }

    fun injectAndCreate(bundle: Bundle?) {
        // onCreate must call this first, because the superclass onCreate runs the
        // context-available listeners and the base activity setup.
        super.onCreate(bundle)
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    // Builds the view model factory from the dependencies of the activity component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val delegate = super.defaultViewModelProviderFactory
        // The entry point must be the ActivityComponent type, or the cast throws
        // ClassCastException.
        val dependencies = (EntryPoints.get(this, FactoryEntryPoint::class.java) as ActivityComponent).factoryDependencies()
        // View models whose class is in keySet are built through componentBuilder. Any other class
        // falls back to delegate.
        return ViewModelFactory(dependencies.keySet, delegate, dependencies.componentBuilder)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        injectAndCreate(savedInstanceState)
        Log.d("DeepLinkActivity", "Activity created.")
        // ViewModelProvider(this) uses the defaultViewModelProviderFactory overridden above.
        val viewModel = ViewModelProvider(this).get(DeepLinkViewModel::class.java)
        val intent: Intent = getIntent()
        viewModel.deepLinkParams.apply {
            if ("com.samsung.android.goodlock.SEARCH" == intent.action) {
                // A missing extra means nothing is started.
                intent.getStringExtra("intent_data")?.let { deepLink ->
                    val deepLinkUri = Uri.parse(deepLink)
                    Log.i(registry.tag, deepLinkUri.toString())
                    if ("valnetro" == deepLinkUri.scheme && "com.samsung.android.app.goodcatch" == deepLinkUri.host) {
                        deepLinkUri.pathSegments.let { segments ->
                            if (segments.firstOrNull() == "activity") {
                                // With only one segment, name is null and nothing is started. With
                                // two segments, data is null and is passed as null.
                                val name = if (segments.size > 1) segments[1] else null
                                val data = if (segments.size > 2) segments[2] else null
                                // A name that is absent from activityMap starts nothing, and no
                                // error is logged.
                                name?.let { registry.activityMap[it] }?.let {
                                    registry.starter.startActivity(it, data)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Called on every path, including ignored or malformed intents.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
