package app.di;

import builder.BuilderEntryPoint;

import com.samsung.android.app.valnetro.gts.ValneTroGtsCellProvider;
import com.samsung.android.app.valnetro.provider.ValneTroContentProvider;
import com.samsung.android.app.valnetro.search.provider.ValneTroSearchContentProvider;

import entry.ComponentAccessor;
import entry.ComponentEntryPoint;

import generated.ComponentMarker;

/**
 * Declares no members of its own and only gathers the entry-point interfaces, so one component can
 * be cast to any of them.
 */
public abstract class ProviderComponent implements ApplicationInjector, ValneTroGtsCellProvider.EntryPoint, ValneTroContentProvider.EntryPoint, ComponentEntryPoint, ComponentAccessor, ValneTroSearchContentProvider.SearchEntryPoint, BuilderEntryPoint, dagger.hilt.android.internal.managers.c, dagger.hilt.android.internal.managers.h, ComponentMarker {
}
