/*
 * Hilt setup for a lock-status toolbar fragment. The first onAttach wraps the host context, lazily
 * creates one component manager and asks it for the component, casting this to LockStatusFragment
 * along the way. Afterward getContext hands out the wrapper, inflaters are cloned into a wrapper
 * context, and Hilt wraps the default view-model factory. getContext gives null until an attach
 * has happened.
 */
package app.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;

import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LockStatusBaseFragment extends BaseToolbarFragment implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from Hilt's get-context flag when the wrapper is first built; true lets getContext
     * return the wrapper even once the superclass context is null.
     */
    public boolean contextAttached = false;
    public final Object componentLock = new Object();
    /**
     * Once true it stays true, so only the first of the two onAttach overloads to get here fetches
     * the component.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity onAttachActivity) {
        super.onAttach(onAttachActivity);
        android.content.ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach resolves to another
        // activity; on a first attach the wrapper is null and this passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == onAttachActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object contentLayoutInfo = generatedComponent();
            // The cast throws ClassCastException unless the concrete subclass is a
            // LockStatusFragment, so any other subclass fails on its first attach.
            LockStatusFragment lockStatusFragment = (LockStatusFragment)this;
            contentLayoutInfo.getClass();
        }
    }

    @Override
    public final void onAttach(Context onAttachContext) {
        super.onAttach(onAttachContext);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object contentLayoutInfo = generatedComponent();
            LockStatusFragment lockStatusFragment = (LockStatusFragment)this;
            contentLayoutInfo.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free first check, locked second check: at most one FragmentComponentManager is ever
        // assigned, even with concurrent callers.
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
        // Null before attach, and null after detach unless contextAttached is set; in every other
        // case the wrapper, built on demand.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
