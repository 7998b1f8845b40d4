/*
 * Wires a PreferenceFragmentCompat into Hilt by hand. Each onAttach overload first builds a
 * context wrapper over the host context, then injects the fragment once through its fragment
 * component, cast to MainPreferenceFragmentInjector. getContext and onGetLayoutInflater both hand
 * out component-aware wrappers, and the component manager is created lazily under a lock.
 * initializeContext must run before inject, as both overloads do.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import app.di.MainPreferenceFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Preference screen base that injects itself through the app's fragment component when it is
 * attached, after app/fragment/HiltBaseFragment's pattern.
 */
public abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
    public ContextWrapper mContextWrapper;
    public boolean mDisableGetContextFix;
    public volatile FragmentComponentManager mFragmentComponentManager;
    public final Object mFragmentComponentManagerLock = new Object();
    public boolean mInjected = false;

    @Override
    public Context getContext() {
        // While detached it returns null, unless the flag read at first attach is set; in that
        // case the wrapper built at an earlier attach is returned.
        if (super.getContext() == null && !this.mDisableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.mContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.mContextWrapper;
        // A first attach passes because the wrapper is still null; a later attach throws if the
        // existing wrapper belongs to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt wrapper, so views this fragment inflates resolve
        // dependencies through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        // Only the first attach builds the wrapper and reads the flag; later attaches keep both.
        if (this.mContextWrapper == null) {
            this.mContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.mDisableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.mInjected) {
            // The flag is set before injecting, so a second call, such as one from the other
            // onAttach overload, does nothing.
            this.mInjected = true;
            ((MainPreferenceFragmentInjector) generatedComponent()).injectMainPreferenceFragment(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock lets only one be created.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment are built by
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
