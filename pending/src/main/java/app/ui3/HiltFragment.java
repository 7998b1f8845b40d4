package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import app.analytics2.AnalyticsLogger;
import app.di.ActivityHolder;
import app.di.FragmentComponentImpl;
import app.ui2.HistoryFragment;

import common.CommonUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fonts.FontResultCallback;

import app.historylist.ActivityHolder;

import viewmodel.BindingAdapters;

/**
 * Fragment base that creates its component lazily and injects its fields once, on the first
 * attach.
 */
public abstract class HiltFragment extends HistoryFragment implements s7.c {
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasAttachedContext;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void D(Activity activity) {
        H = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // A second attach is accepted only from the activity the existing context wrapper belongs
        // to. A retained fragment that is reattached elsewhere fails here.
        FontResultCallback.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        injectIfNeeded();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        ensureContextInitialized();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        // Inflation uses a clone that wraps this fragment, so inflated views resolve against the
        // fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        return g().d();
    }

    @Override
    public final FragmentComponentManager g() {
        // The field is volatile, so a reader that sees it non-null also sees a fully built
        // manager. The lock ensures that only one manager is ever created.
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
        // The base context is wrapped only once, and later calls keep the first wrapper.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.p(), this);
            this.hasAttachedContext = CommonUtils.hasContext(super.p());
        }
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component is fetched, so a repeated attach never injects
        // twice, even if this call throws.
        this.injected = true;
        FragmentInjector fragmentInjector = (FragmentInjector) d();
        HistoryFragment historyFragment = (AccessibilityHistoryFragment) this;
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) fragmentInjector;
        historyFragment.activityHolder = (ActivityHolder) fragmentComponent.viewConfigHolderProvider.get();
        historyFragment.historyViewAdapter = fragmentComponent.historyViewAdapter();
        historyFragment.applicationInfoModel = ActivityHolder.createApplicationInfoModel(fragmentComponent.retainedComponent);
        historyFragment.logger = (AnalyticsLogger) fragmentComponent.singletonComponent.analyticsLoggerProvider.get();
    }

    @Override
    public final h1_2 k() {
        return BindingAdapters.fragmentFactory(this, super.k());
    }

    @Override
    public final Context p() {
        // Returns null only while there is no base context and none was recorded; otherwise
        // callers always get the wrapper, never the raw base context.
        if (super.p() == null && !this.hasAttachedContext) {
            return null;
        }
        ensureContextInitialized();
        return this.componentManager;
    }
}
