/*
 * Base fragment that wires dependency injection: on attach it builds a context wrapper once and
 * fills the fragment's fields from a component, also once. ensureContext and injectIfNeeded run in
 * that order from both onAttach overloads. getContext and the layout inflater hand out the
 * wrapper, so code using this fragment's context reaches its component. The component manager is
 * state shared across threads and is created under componentLock on first use by
 * generatedComponent.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentProviders;
import app.di.FragmentComponentImpl;
import app.ui2.HistoryFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.historylist.ActivityHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import services.AppService;

public abstract class HiltFragment extends HistoryFragment implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Must stay volatile so the double-checked locking in componentManager() never hands out a
     * partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        // Fails when the fragment was already wrapped for another activity, so an instance
        // re-attached elsewhere is rejected rather than keeping the old activity's context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps guard against repeats, so running them from both onAttach overloads does the
        // work only once.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated here see the fragment's wrapper as their
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContext() {
        // disableGetContextFix is read from the base context only when the wrapper is first made
        // and is not refreshed afterwards.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Fills the fragment's dependencies from the generated component, once.
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookups, so if any of them throws, later attaches do not
            // try again.
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // Because of this cast, injection works only when the concrete fragment is an
            // EventHistoryFragment; any other subclass fails here with a ClassCastException.
            HistoryFragment fragment = (EventHistoryFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
            fragment.activityHolder = (ActivityHolder) component.activityHolderProvider.get();
            fragment.screenDependencies = component.createScreenDependencies();
            fragment.sharedState = ComponentProviders.provideSharedState(component.activityComponent);
            fragment.appService = (AppService) component.appComponent.appServiceProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fix is not disabled. Otherwise
        // the wrapper is created on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
