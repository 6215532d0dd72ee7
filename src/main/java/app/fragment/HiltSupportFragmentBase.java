/*
 * Base class for SharingConfirmDialogFragment that provides its Hilt component and a
 * fragment-bound context wrapper. The wrapper is created from the host context on first need,
 * getContext returns it, and each inflater is cloned against a new wrapper. The first attach
 * fetches and casts the ConfirmDialogComponent once, guarded by injected. generatedComponent
 * builds the component manager once under a lock.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ac.ComponentManager;
import ac.FragmentContextWrapper;
import app.find.dialog.BaseFragment;
import androidx.lifecycle.h0;
import Bc.ContextUtils;
import cc.GeneratedComponentManager;

public abstract class HiltSupportFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean contextInjected;
    public boolean injected;

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        FragmentContextWrapper wrapper = this.componentContext;
        // Passes when no wrapper exists yet, or when the existing wrapper unwraps to this same
        // activity. Attaching to a different activity throws with the message given.
        ContextUtils.checkArgument(wrapper == null || ComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Guards the lookup so it runs once across both onAttach overloads.
        if (!this.injected) {
            this.injected = true;
            // Casting the component and this instance fails immediately if either has an
            // unexpected type.
            ConfirmDialogComponent component = (ConfirmDialogComponent) generatedComponent();
            SharingConfirmDialogFragment fragment = (SharingConfirmDialogFragment) this;
            // Injection has no members left; only the component's presence is checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ConfirmDialogComponent component = (ConfirmDialogComponent) generatedComponent();
            SharingConfirmDialogFragment fragment = (SharingConfirmDialogFragment) this;
            // Injection has no members left; only the component's presence is checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper around the inflater ties inflated views to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the check inside the lock keeps a single instance under races.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.create();
    }

    @Override
    public final h0 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.d_2.B(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the host context is missing and no Hilt-aware wrapper was
        // recorded. Otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper. It lets getContext keep answering after
            // the host context is gone.
            this.contextInjected = ContextUtils.hasHiltContext(super.getContext());
        }
    }

    public HiltSupportFragmentBase() {
        // Created here so generatedComponent always has a lock object to synchronize on.
        this.componentLock = new Object();
        this.injected = false;
        this.contextInjected = false;
    }
}
