/*
 * Hilt base for a lost mode viewer fragment built on LostModeBaseFragment. It wraps the context
 * and inflater, creates the component on first need and performs the injection step once. view
 * models are created through Hilt's fragment factory layered over the superclass factory.
 * getContext returns the wrapper made during attach.
 */
package app.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class LostModeViewerFragmentBase extends LostModeBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so generatedComponent's unlocked read sees a manager another thread has published.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Stays false unless FragmentGetContextFix reports disabled. In that case getContext keeps
     * answering with the wrapper after detach.
     */
    public boolean isContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or checkState
        // throws with the message shown.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run for one attach; this flag lets only the first reach
        // generatedComponent for injection.
        if (!this.injected) {
            this.injected = true;
            Object fragmentComponent = generatedComponent();
            LostModeViewerFragmentBase fragment = this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object fragmentComponent = generatedComponent();
            LostModeViewerFragmentBase fragment = this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that the fragment's own wrapper context, not the activity's,
        // backs the views it inflates.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Hilt's fragment factory wraps the superclass factory so view models with injected
        // constructors can be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs at most once per instance, since the wrapper is never cleared; both values are
            // taken from the context current at that time.
            this.isContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the superclass returns null; this method then returns null too, unless
        // isContextReady is set.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
