/*
 * Abstract fragment base that attaches a subclass to Hilt. It lazily creates a
 * FragmentComponentManager and a Hilt wrapper around the host context. That wrapper is then
 * returned from getContext and installed in the layout inflater. Each onAttach overload creates
 * the wrapper and then performs injection only the first time. The manager is built once even
 * under concurrent calls, thanks to double-checked locking on componentLock.
 */
package app.devices.manage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.find.ui2.EditModeFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseSettingsFragment extends EditModeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked read in generatedComponent cannot observe a half-initialized
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set by initContextWrapper on first need and then kept; onAttach(Activity) uses it to detect
     * attachment to another activity.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Holds Hilt's FragmentGetContextFix flag; when true, getContext still returns the wrapper
     * after the base context is cleared.
     */
    public boolean disableGetContext = false;

    public final Object componentLock = new Object();

    /**
     * Guards injection so that it happens once per instance, regardless of repeated or double
     * attach callbacks.
     */
    public boolean injected = false;

    @Override 
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper2 = this.contextWrapper;
        // Re-attaching to a different activity throws here, because the stored wrapper's activity
        // must match the new one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Injection step: only the casts and the component's null check remain.
            Object component = generatedComponent();
            BaseSettingsFragment reorderDeviceFragment = this;
            component.getClass();
        }
    }

    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows the Activity overload without its activity comparison: the wrapper is created if
        // absent, then injection runs once.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            BaseSettingsFragment reorderDeviceFragment = this;
            component.getClass();
        }
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper of the parent inflater and this fragment, so
        // inflated views see that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override 
    public final Object generatedComponent() {
        // Lock-free fast path once set; the locked recheck ensures that two racing first calls
        // still create only one manager.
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
        // Hands the inherited factory to Hilt's fragment factory, which becomes this fragment's
        // default view model factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override 
    public final Context getContext() {
        // Returns null without a base context unless the fix is disabled; in that case the wrapper
        // made at attach is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses the superclass context, the bare host, since this class's getContext would
            // return the wrapper or null.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
