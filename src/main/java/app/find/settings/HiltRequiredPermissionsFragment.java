/*
 * Hilt base for settings fragments that binds a fragment-scoped component to attach and to context
 * lookups. The first attach builds a Hilt context wrapper over the host context and fetches the
 * component from a FragmentComponentManager, which is created lazily under componentLock. The
 * wrapped context is then what getContext returns and what the layout inflater is cloned onto, and
 * ViewModel creation goes through Hilt's fragment factory. Attach casts this to
 * RequiredPermissionsFragment, so that subclass is the only one that can attach without a
 * ClassCastException.
 */
package app.find.settings;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.settings.ui.SettingsBaseFragment;

import com.samsung.android.app.find.ui.settings.RequiredPermissionsFragment;

public abstract class HiltRequiredPermissionsFragment extends SettingsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Hilt-wrapped base context. It is created on first need and reused for every later getContext
     * call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Lazily created component manager. It is volatile so a thread that skips the lock still sees
     * a completely built object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stores whether the FragmentGetContextFix is disabled. A true value lets getContext return
     * the wrapper after the base context is gone.
     */
    public boolean hasBaseContext = false;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component fetch, because both onAttach overloads may run during a single
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails with IllegalStateException if an existing wrapper belongs to another activity.
        // Reattaching elsewhere would leave the cached wrapper bound to the old activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object bottomTabAdapter_HiltModules_KeyModule_ProvideFactory = generatedComponent();
            // Throws ClassCastException if this instance is not a RequiredPermissionsFragment.
            RequiredPermissionsFragment requiredPermissionsFragment = (RequiredPermissionsFragment) this;
            bottomTabAdapter_HiltModules_KeyModule_ProvideFactory.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object bottomTabAdapter_HiltModules_KeyModule_ProvideFactory = generatedComponent();
            RequiredPermissionsFragment requiredPermissionsFragment = (RequiredPermissionsFragment) this;
            bottomTabAdapter_HiltModules_KeyModule_ProvideFactory.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper over its own context, so views it inflates
        // can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked check first, for speed once the manager is set. The re-check inside the lock
        // keeps concurrent callers from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply ViewModels it knows how to inject. Other
        // ViewModels go to the inherited factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no base context and the stored flag is false.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper and the flag are taken from the first base context only. Once the
            // wrapper is set, later calls do nothing.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
