/*
 * Gives ShareLinkCreationFragment its Hilt component and injected field. The fragment context is
 * wrapped once, one ComponentManager is created lazily under a lock, and on the first attach
 * dataState is filled from the component's secondProvider. Either onAttach overload may run, and
 * the injected flag limits injection to one time. getContext and the layout inflater hand out
 * context wrappers tied to this fragment, and the default ViewModel factory is routed through
 * Hilt's fragment factories.
 */
package app.sharelink.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;
import app.hilt.ComponentManager;
import android.content.ContextWrapper;
import app.di3.DeviceFactory;
import app.di3.ScopedComponent;

/** @noinspection NullableProblems */
public abstract class HiltBaseFragment extends BaseToolbarFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper and returned by every later getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds Hilt's flag for whether the getContext fix is disabled; when true, getContext still
     * returns the wrapper after the base context is gone.
     */
    public boolean contextInitialized = false;
    public boolean injected = false;

    /**
     * @noinspection NullableProblems
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach is allowed only to the same activity the wrapper was built on.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        // The cast assumes the concrete class is ShareLinkCreationFragment; any other subclass
        // throws ClassCastException here.
        if (!injected) {
            injected = true;
            Object marker = generatedComponent();
            ((ShareLinkCreationFragment) this).dataState = (DeviceFactory) ((ScopedComponent) marker).secondProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            Object marker = generatedComponent();
            ((ShareLinkCreationFragment) this).dataState = (DeviceFactory) ((ScopedComponent) marker).secondProvider.get();
        }
    }

    /**
     * @noinspection NullableProblems
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt context wrapper so that views the fragment inflates see
        // its component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the field is set no lock is taken, and the second check
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed together with the wrapper, so it is read from the base context only once.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, when the base context is null, this returns null unless the fix flag is
        // set.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }
}
