/*
 * Hilt setup for a toolbar fragment. The first attach wraps the host context, lazily builds one
 * component manager and fetches its component. Later getContext, inflater and view-model factory
 * calls all go through that wrapper or component. The wrapper and the manager are each created
 * once and then reused, and getContext yields null until an attach has happened.
 */
package app.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LockPinEditBaseFragment extends BaseToolbarFragment implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection step so it runs on the first attach only, even when both onAttach
     * overloads fire for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper2 = this.contextWrapper;
        // On a first attach the wrapper is null and the check passes; on a later attach it throws
        // IllegalStateException if the stored wrapper resolves to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object entryPoint = generatedComponent();
            LockPinEditBaseFragment fragment = this;
            // getClass here does nothing but throw NullPointerException if generatedComponent
            // returned null.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object entryPoint = generatedComponent();
            LockPinEditBaseFragment fragment = this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once a manager exists the lock is skipped, and the recheck
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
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
        // Returns null before attach, and after detach unless contextAttached was set true from
        // Hilt's flag; otherwise returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public boolean contextAttached = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
