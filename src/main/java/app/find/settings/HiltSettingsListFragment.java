/*
 * Hilt base for the settings list fragment that links a fragment component to its lifecycle. On
 * first attach it wraps the host context for Hilt and fetches the component, which is cast to
 * SettingsListFragment_GeneratedInjector, from a FragmentComponentManager created lazily with
 * double-checked locking. The wrapped context then backs getContext and the cloned layout
 * inflater, and ViewModel creation goes through Hilt. Attach casts this to SettingsListFragment,
 * so that subclass alone can attach without a ClassCastException.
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

import com.samsung.android.app.find.ui.settings.SettingsListFragment;

public abstract class HiltSettingsListFragment extends SettingsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Context wrapper that Hilt uses to expose the fragment component. It is built once and
     * returned from getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holder of the fragment component, built on first use. Because it is volatile, the check
     * outside the lock sees only a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Copy of the FragmentGetContextFix disabled flag. When true, getContext still returns the
     * wrapper once the base context is null.
     */
    public boolean hasBaseContext = false;
    public final Object componentLock = new Object();
    /**
     * Makes the injection step run once, whichever onAttach overload reaches it first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach resolves to another
        // activity, since that wrapper would keep the old activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must implement SettingsListFragment_GeneratedInjector, and the next
            // line must find a SettingsListFragment; either cast fails with ClassCastException
            // otherwise.
            SettingsListFragment_GeneratedInjector settingsListFragment_GeneratedInjector = (SettingsListFragment_GeneratedInjector) generatedComponent();
            SettingsListFragment settingsListFragment = (SettingsListFragment) this;
            settingsListFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsListFragment_GeneratedInjector settingsListFragment_GeneratedInjector = (SettingsListFragment_GeneratedInjector) generatedComponent();
            SettingsListFragment settingsListFragment = (SettingsListFragment) this;
            settingsListFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper over its context, so views inflated here can
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller or callers to see null take the lock. The second null test under
        // the lock ensures that just one manager is ever assigned.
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
        // Passes the inherited factory to Hilt, which creates injected ViewModels and falls back
        // to that factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // No base context means null, unless the flag stored in ensureContextWrapper is true. In
        // that case the existing wrapper is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Both the wrapper and the flag come from the first base context seen. After that the
            // method does nothing.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
