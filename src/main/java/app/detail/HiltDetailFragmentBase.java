/*
 * Dagger Hilt base for DeviceDetailFragment. It wraps the fragment context once and creates a
 * FragmentComponentManager lazily. On the first attach it injects buddyManager from the generated
 * component. Both onAttach overloads run initContextWrapper before injectFragment, so the wrapper
 * already exists when the component is first requested. getContext and onGetLayoutInflater hand
 * out the wrapper instead of the plain context.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ScopedComponent;
import app.find.ui2.BaseToolbarFragment;
import app.sync.BuddyManager;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

public abstract class HiltDetailFragmentBase extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper hiltContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, not an injection
     * state. getContext reads it when the base context is null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = hiltContext;
        // Rejects a second attach to a different activity, because hiltContext is created only
        // once and would still point at the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: when threads race here, only one manager
        // is built, and the unlocked fast path sees it fully constructed.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs only once, so later calls keep the first wrapper and flag even if the base context
        // changes.
        if (hiltContext == null) {
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The injected flag makes repeat attaches skip injection. The casts require this to be a
        // DeviceDetailFragment and the component to be both a DeviceDetailInjector and a
        // ScopedComponent; otherwise they throw ClassCastException.
        if (!injected) {
            injected = true;
            DeviceDetailInjector injector = (DeviceDetailInjector) generatedComponent();
            ((DeviceDetailFragment) this).buddyManager = (BuddyManager) ((ScopedComponent) injector).app.buddyManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the stored flag is false. Otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return hiltContext;
    }
}
