/*
 * Hilt base for LostModeEditFragment. It wraps the fragment's context and layout inflater, builds
 * its component lazily and runs the injection step once on first attach. Both onAttach overloads
 * call initContextWrapper before generatedComponent. getContext then serves the wrapper, and view
 * models come from Hilt's fragment factory.
 */
package app.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeEditFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class LostModeEditFragmentBase extends LostModeBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper after the superclass context is gone.
     */
    public boolean isContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment attached again to a different activity fails here, because the wrapper built
        // on first attach points at the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected stops this block from repeating when both onAttach overloads run, or on a later
        // attach. The casts require the component to be an EditEntryPoint and this object a
        // LostModeEditFragment.
        if (!this.injected) {
            this.injected = true;
            EditEntryPoint fragmentComponent = ((EditEntryPoint) generatedComponent());
            LostModeEditFragment fragment = (LostModeEditFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            EditEntryPoint fragmentComponent = ((EditEntryPoint) generatedComponent());
            LostModeEditFragment fragment = (LostModeEditFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, calls skip componentLock, and only one
        // racing thread creates it.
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless isContextReady is set; otherwise returns the wrapper,
        // creating it here if it is still missing.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
