/*
 * Provides the Dagger Hilt plumbing for HistoryFragment. getContext returns a context wrapper made
 * once by FragmentComponentManager, and generatedComponent builds the FragmentComponentManager
 * once under double-checked locking. View-model factories come from Hilt's
 * DefaultViewModelFactories, wrapped around the parent's factory. Both onAttach overloads call the
 * parent first, then run a one-time block guarded by injected that casts this fragment to
 * HistoryFragment, so another subclass fails there with ClassCastException.
 */
package app.find.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.history.HistoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.settings.ui.SettingsBaseFragment;

public abstract class HiltHostFragment extends SettingsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper hiltContext;
    /**
     * volatile so that the unlocked first null check in generatedComponent sees a fully published
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInjected is computed once, when the wrapper is first built, from the Hilt
            // flag checked on the parent's context.
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while the parent has no context and contextInjected is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the parent's inflater on each call, separate from
        // hiltContext, so views inflated through the clone get a fragment-bound context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object bottomTabAdapter = generatedComponent();
            HistoryFragment historyFragment = (HistoryFragment) this;
            bottomTabAdapter.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.hiltContext;
        // A retained fragment reattached to a different activity fails this check. On first attach
        // hiltContext is null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object bottomTabAdapter = generatedComponent();
            HistoryFragment historyFragment = (HistoryFragment) this;
            bottomTabAdapter.getClass();
        }
    }
}
