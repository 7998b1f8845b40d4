/*
 * A base fragment that wraps its context for Hilt and injects dependencies once into an
 * InjectedHistoryFragment. Both onAttach overloads create the context wrapper on first use and
 * then run injection. The layout inflater and getContext() then hand out that wrapper instead of
 * the raw context. The component comes from a FragmentComponentManager that is built lazily under
 * a lock, and injectOnce copies values from it into the fragment's fields. Nothing here resets
 * injected or componentContext once they are set.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.HistoryFragment;

import app.di.HistoryFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics2.AnalyticsLogger;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.historylist.ActivityHolder;

/**
 * Subclasses must also be InjectedHistoryFragment, because injectOnce casts this to that type.
 */
public abstract class BaseInjectFragment extends HistoryFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    /**
     * volatile so that the unlocked first read in componentManager() sees a manager fully
     * constructed by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // A null wrapper means this is the first attach; otherwise the activity behind the wrapper
        // must be the one now attaching, or the check fails.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        qa.d_2.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps are guarded, so if both onAttach overloads run during one attach, there is
        // still only one wrapper and one injection.
        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a FragmentContextWrapper bound to this
        // fragment rather than the plain context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // super.getContext() is used because this.getContext() calls ensureContext() and would
            // recurse while componentContext is still null.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Read once, together with the first wrapper; getContext() uses it to decide whether to
            // return null.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Fills the fragment's injected fields from the component, only once.
    public final void injectOnce() {
        if (!this.injected) {
            // The flag is set before any provider is read, so if a provider throws, injection is
            // not tried again on a later attach.
            this.injected = true;
            InjectedHistoryFragmentInjector injector = (InjectedHistoryFragmentInjector) generatedComponent();
            HistoryFragment fragment = (InjectedHistoryFragment) this;
            HistoryFragmentComponent component = (HistoryFragmentComponent) injector;
            // Each field is read from the component: screenDependency through a method, and the
            // others through their providers.
            fragment.activityHolder = (ActivityHolder) component.activityHolderProvider.get();
            fragment.screenDependency = component.screenDependency();
            fragment.lazyDependency = s4.c.a(component.lazyDependencyProvider);
            fragment.analyticsLogger = (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is wrapped through Hilt's DefaultViewModelFactories
        // together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and disableGetContextFix is false;
        // otherwise a wrapper is created on demand.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager(), so the manager is created on the first
        // component request.
        return componentManager().generatedComponent();
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock means that two threads which both saw null still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
