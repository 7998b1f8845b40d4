package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import app.di.ComponentProviders;
import app.di.FragmentComponentImpl;
import app.ui2.HistoryFragment;

import bindings.BindingAdapters;

import app.historylist.ActivityHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import services.AppService;

public abstract class HiltFragment extends HistoryFragment implements s7.c {
    public FragmentContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Must stay volatile so the double-checked locking in g() never hands out a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void D(Activity activity) {
        H = true;
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        // A repeated attach must come from the same activity as the existing wrapper. Any other
        // activity fails this check.
        fonts.FontResultCallback.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps guard against repeats, so running them from D and from E does the work only
        // once.
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater K(Bundle savedInstanceState) {
        LayoutInflater inflater = super.K(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment instead of the base
        // inflater's context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        return g().generatedComponent();
    }

    @Override
    public final FragmentComponentManager g() {
        // Checked again inside the lock so two threads cannot each create a manager.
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
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.p(), this);
            contextReady = a.a_2.N(super.p());
        }
    }

    // Fills the fragment's dependencies from the generated component, once.
    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection returns without
            // injecting again.
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) d();
            // Assumes the concrete instance is an EventHistoryFragment. Any other subclass throws
            // ClassCastException here.
            HistoryFragment fragment = (EventHistoryFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) entryPoint;
            fragment.viewConfigHolder = (ActivityHolder) component.viewConfigHolderProvider.get();
            fragment.screenDependencies = component.createScreenDependencies();
            fragment.sharedState = ComponentProviders.provideSharedState(component.activityComponent);
            fragment.appService = (AppService) component.appComponent.appServiceProvider.get();
        }
    }

    @Override
    public final h1_2 k() {
        return BindingAdapters.wrapFactory(this, super.k());
    }

    @Override
    public final Context p() {
        // Returns null only when the base context is null and the ready flag is unset. Otherwise
        // the wrapper is created on demand.
        if (super.p() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
