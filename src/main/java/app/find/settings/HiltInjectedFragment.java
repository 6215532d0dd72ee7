/*
 * Base dialog fragment that ties a Hilt fragment component to the fragment lifecycle. On attach it
 * wraps the host context in a Hilt context wrapper, then fetches the component through a
 * FragmentComponentManager that is built lazily under a lock. getContext and the layout inflater
 * both hand out the wrapped context, and the default ViewModel factory is routed through Hilt.
 * Attach casts this to LocationConsentDialog, so it is the only subclass that can attach without a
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

import app.find.dialog.BaseDialogFragment;

public abstract class HiltInjectedFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Hilt wrapper around the base context. ensureContextWrapper creates it once, and getContext
     * returns it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Built lazily in generatedComponent. It is volatile so the unlocked first check sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Result of the FragmentGetContextFix disabled check. When true, getContext keeps returning
     * the wrapper even after the base context has become null.
     */
    public boolean hasBaseContext = false;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component is fetched only once even if
     * both overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity. Otherwise
        // checkState throws IllegalStateException, because the cached wrapper would still point at
        // the old activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object manageDataViewModel_HiltModules_StateModule_ProvideFactory = generatedComponent();
            // This cast throws ClassCastException unless the instance is a LocationConsentDialog.
            LocationConsentDialog locationConsentDialog = (LocationConsentDialog) this;
            manageDataViewModel_HiltModules_StateModule_ProvideFactory.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object manageDataViewModel_HiltModules_StateModule_ProvideFactory = generatedComponent();
            LocationConsentDialog locationConsentDialog = (LocationConsentDialog) this;
            manageDataViewModel_HiltModules_StateModule_ProvideFactory.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt wrapper around the inflater's own context, so views
        // inflated for this fragment see the fragment component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer null test skips the lock once the manager exists, and
        // the inner test stops two threads that both saw null from creating two managers.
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
        // With no base context the result is null, unless the flag recorded in
        // ensureContextWrapper is true; in that case the wrapper is returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs at most once per instance. The wrapper and the flag are fixed from the first
            // base context seen, and later calls change nothing.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
