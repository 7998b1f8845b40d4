/*
 * Adds Hilt dependency injection to a history fragment subclass. On attach it builds a context
 * wrapper tied to the fragment's component, then fills the inherited fields once. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups and inflated views use the fragment
 * component. The component manager is created lazily under a lock and backs generatedComponent,
 * which inject reads.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import app.analytics2.AnalyticsLogger;
import app.di.FragmentComponentImpl;
import app.di.ModuleProviders;
import app.ui2.HistoryFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends HistoryFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper mContextWrapper;
    /**
     * Read from the base context on first initialization; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean mDisableGetContextFix;
    /**
     * Volatile so the unlocked null check in componentManager sees an instance another thread has
     * fully published.
     */
    public volatile FragmentComponentManager mFragmentComponentManager;
    public final Object mFragmentComponentManagerLock = new Object();
    /**
     * Guards inject so that a second onAttach does not replace fields that were already injected.
     */
    public boolean mInjected = false;

    @Override
    public final Context getContext() {
        // Returns null while the base context is null unless the fix is disabled; otherwise it
        // builds the wrapper if needed and returns it in place of the base context.
        if (super.getContext() == null && !this.mDisableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.mContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.mContextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity, because the
        // fragment reuses its first wrapper and injected objects.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but inflates views with a context wrapper bound
        // to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (this.mContextWrapper == null) {
            this.mContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are set together on the first call only, so the flag reflects the
            // context seen at the first attach.
            this.mDisableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.mInjected) {
            // Set before the components are resolved, so a failure part way through is not retried
            // on the next attach.
            this.mInjected = true;
            InjectComponent injectComponent = (InjectComponent) generatedComponent();
            // Every history screen is injected here.
            FragmentComponentImpl component = (FragmentComponentImpl) injectComponent;
            this.activityHolder = component.activityHolderProvider.get();
            this.historyViewAdapter = component.historyViewAdapter();
            this.applicationInfoModel = ModuleProviders.provideTimeStringProvider(component.activityComponent);
            this.logger = (AnalyticsLogger) component.singletonComponent.analyticsLogger.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.mFragmentComponentManager == null) {
            synchronized (this.mFragmentComponentManagerLock) {
                if (this.mFragmentComponentManager == null) {
                    this.mFragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.mFragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
