/*
 * Extends Hilt's creator entry point with a default method that bundles its view-model component
 * builder and key set into one FactoryDependencies value.
 */
package di

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint

/**
 * The activity component as the deep link screen reads it: Hilt's view-model creator entry point,
 * whose builder and key set the screen's view-model factory takes.
 */
interface ActivityComponent : HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * Makes a new holder on each call from the entry point's two properties.
     */
    fun factoryDependencies() = FactoryDependencies(viewModelComponentBuilder, viewModelKeys)

    class FactoryDependencies(val componentBuilder: ViewModelComponentBuilder, val keySet: Set<String>)
}
