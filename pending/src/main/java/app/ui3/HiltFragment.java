/*
 * Hilt base for a history fragment that injects its fields once, the first time it is attached.
 * Both onAttach overloads first build a FragmentContextWrapper around the host context and read
 * the get-context fix flag, then inject, and that order matters because injection needs the
 * component. componentManager lazily creates one FragmentComponentManager under a lock, and
 * generatedComponent and injection go through it. getContext and the layout inflater hand out the
 * wrapped context, and the default view model factory is wrapped by Hilt's fragment factory.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsLogger;
import app.di.ModuleProviders;
import app.di.FragmentComponentImpl;
import app.ui2.HistoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.historylist.ActivityHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends HistoryFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableGetContextFix;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded, which both onAttach overloads call, so fields are assigned only once
     * per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach must be to the
        // same activity or checkState throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper means views inflated by this fragment receive the
        // wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    public final void ensureContextInitialized() {
        if (this.contextWrapper == null) {
            // Built once from super.getContext(), the host context, not from this class's
            // getContext override, which would return the wrapper itself.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
        // The cast requires the runtime object to be an AccessibilityHistoryFragment; any other
        // subclass throws ClassCastException here.
        HistoryFragment historyFragment = (AccessibilityHistoryFragment) this;
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) fragmentInjector;
        // Each field comes from the fragment component, either from its providers or from the
        // activity or singleton components it holds.
        historyFragment.activityHolder = (ActivityHolder) fragmentComponent.activityHolderProvider.get();
        historyFragment.historyViewAdapter = fragmentComponent.historyViewAdapter();
        historyFragment.applicationInfoModel = ModuleProviders.provideTimeStringProvider(fragmentComponent.activityComponent);
        historyFragment.logger = (AnalyticsLogger) fragmentComponent.singletonComponent.analyticsLoggerProvider.get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment returns null; with it disabled, the existing
        // or a newly built wrapper is returned even when the host context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextInitialized();
        return this.contextWrapper;
    }
}
