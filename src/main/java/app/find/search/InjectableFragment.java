/*
 * Base toolbar fragment that hooks into Hilt. It lazily builds a FragmentComponentManager, wraps
 * the host context so lookups go through the fragment, and marks injection as done on the first
 * attach. The manager is created once behind componentLock and the context wrapper once on first
 * need. Both attach paths share the injected flag, so that step runs at most once per instance.
 * Layout inflation and the default ViewModel factory are also routed through Hilt.
 */
package app.find.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Set from Hilt's getContext fix flag when the wrapper is built. While true, getContext keeps
     * returning the wrapper even when the host context is null.
     */
    public boolean contextWrapped = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and contextWrapped is false, so callers must
        // handle a missing context.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built only once, so later calls reuse the same wrapper even if the fragment is attached
        // again.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Attaching again to the same activity is allowed. A wrapper tied to a different activity
        // makes checkState throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            MapSearchFragment fragment = (MapSearchFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            MapSearchFragment fragment = (MapSearchFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater L = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt context wrapper means views inflated for this fragment
        // see the fragment-aware context.
        return L.cloneInContext(FragmentComponentManager.createContextWrapper(L, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through Hilt's DefaultViewModelFactories, keeping the
        // superclass factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
