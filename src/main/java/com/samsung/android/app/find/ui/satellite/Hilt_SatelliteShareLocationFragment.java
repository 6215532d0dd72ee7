/*
 * Gives SatelliteShareLocationFragment a fragment component and a context bound to it. Both
 * onAttach overloads build one context wrapper, which getContext hands out from then on, and each
 * layout inflater is cloned onto a wrapper of its own. The component manager is built on first
 * request, and view models come from a factory wrapped around the default one.
 */
package com.samsung.android.app.find.ui.satellite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of SatelliteShareLocationFragment (what Hilt generates for an @AndroidEntryPoint fragment;
 * no annotation processor runs here): it creates the fragment's component lazily, wraps the context,
 * and gives the screen's view model from the app's Hilt view-model factory. The fragment has no
 * injected fields.
 */
public abstract class Hilt_SatelliteShareLocationFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so that the unlocked first check in generatedComponent sees a manager that another
     * thread finished building under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextChecked = false;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach passes only if it is to the same activity that the existing wrapper
        // belongs to.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag read in ensureContextWrapper false, this returns null,
        // as Fragment.getContext would. Otherwise it returns the one wrapper, building it here if
        // needed.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }
}
