/*
 * Abstract application-level component type that combines Hilt's singleton component with entry
 * points for three provider classes, the fragment get-context flag, the retained-activity and
 * service component builders, and the boot and receiver injectors. One generated component object
 * can then be cast to whichever of these interfaces a caller needs.
 */
package app.di;

import boot.BootReceiverInjector;

import com.samsung.android.app.goodcatch.gts.ValneTroGtsCellProvider;
import com.samsung.android.app.valnetro.provider.ValneTroContentProvider;
import com.samsung.android.app.goodcatch.search.provider.ValneTroSearchContentProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import injection.ReceiverInjector;

public abstract class ProviderComponent implements ApplicationInjector, ValneTroGtsCellProvider.EntryPoint, ValneTroContentProvider.EntryPoint, ValneTroSearchContentProvider.SearchEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, BootReceiverInjector, ReceiverInjector, GeneratedComponent {
}
