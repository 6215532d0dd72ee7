/*
 * Base dialog fragment that joins Hilt injection: it wraps the fragment's context so lookups reach
 * the fragment component, builds that component lazily, and injects once on attach. Both onAttach
 * overloads run initContextWrapper before inject, so the wrapper exists by the time the component
 * is requested. getContext, the layout inflater and the view-model factory all go through the
 * wrapped context or Hilt's factory.
 */
package app.find.ui;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.dialog.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // If a wrapper was built on an earlier attach, it must resolve to this same activity; a
        // different activity makes checkState throw IllegalStateException.
        super.onAttach(activity);
        boolean canResolve = true;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            canResolve = false;
        }
        dagger.hilt.internal.Preconditions.checkState(canResolve, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapped context lets views inflated for this fragment reach
        // the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is
        // created even when several threads ask at once.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix not disabled, this returns null instead of a stale
        // wrapper; otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    public final void initContextWrapper() {
        // Runs once: the wrapper and the fix flag are both computed on first use and kept for the
        // life of the fragment.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        // The flag limits injection to one run, even though both onAttach overloads call this
        // method.
        if (!this.injected) {
            this.injected = true;
            RepDeviceDialogFragmentInjector injector = (RepDeviceDialogFragmentInjector) generatedComponent();
            // The cast makes RepDeviceDialogFragment the only subclass this base accepts; any
            // other subclass throws ClassCastException on attach.
            RepDeviceDialogFragment fragment = (RepDeviceDialogFragment) this;
            injector.getClass();
        }
    }
}
