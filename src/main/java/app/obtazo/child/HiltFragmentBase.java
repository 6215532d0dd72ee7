/*
 * Hilt base for ChildStopSharingDialog built on BaseDialogFragment. The first attach creates a
 * component-aware context wrapper, and the dialog's component is built lazily under a lock on
 * first use. Injection is marked done once, whichever onAttach overload runs first. getContext and
 * onGetLayoutInflater then return the wrapped context, so inflated views and callers reach the
 * component.
 */
package app.obtazo.child;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.find.dialog.BaseDialogFragment;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile lets generatedComponent read this without the lock after creation and still see a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Despite its name, this holds whether FragmentGetContextFix is disabled. It decides whether
     * getContext may return the wrapper when the base context is null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts throw ClassCastException unless the component implements
        // ChildStopSharingDialogInjector and the concrete class is ChildStopSharingDialog.
        ChildStopSharingDialogInjector injector = (ChildStopSharingDialogInjector) generatedComponent();
        ChildStopSharingDialog dialog = (ChildStopSharingDialog) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around its own context, so dialog views inflated
        // through it can reach the component.
        return layoutInflaterLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterLayoutInflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built only once. Later calls keep the first one even if
        // super.getContext() changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after the manager exists. The inner check under
        // componentLock ensures only one manager is ever created when threads race.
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
        // With a null base context and the flag false, for example before the first attach, this
        // returns null rather than wrapping null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This rejects a second attach to a different activity than the one the existing wrapper
        // belongs to. When no wrapper exists yet, the check passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ChildStopSharingDialogInjector injector = (ChildStopSharingDialogInjector) generatedComponent();
        ChildStopSharingDialog dialog = (ChildStopSharingDialog) this;
        injector.getClass();
    }
}
