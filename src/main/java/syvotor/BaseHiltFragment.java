/*
 * Hilt plumbing for a fragment. FragmentComponentManager wraps the fragment's context and layout
 * inflater, and the component manager is built on first use. Either onAttach overload creates the
 * context wrapper and runs injection, at most once per instance. getContext returns the wrapper
 * rather than the base context. The default view-model factory is Hilt's, wrapped around the
 * superclass factory.
 */
package syvotor;


import app.find.items.LocationTitleScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for SyvoTorFragment. It wraps the context and inflater and creates the
 * component manager lazily.
 */
public abstract class BaseHiltFragment extends LocationTitleScreen implements dagger.hilt.internal.GeneratedComponentManager {

    public android.content.ContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injectionDone;

    public BaseHiltFragment() {
        contextChecked = false;
        componentLock = new Object();
        injectionDone = false;
    }

    /**
     * Creates the wrapper only once, from the base context. contextChecked stores the
     * FragmentGetContextFix flag, which getContext reads.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // looks up the Hilt injector once per instance
    private void inject() {
        // Both onAttach overloads call this method, and the flag limits the component lookup and
        // cast to the first call.
        if (!injectionDone) {
            injectionDone = true;
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            // Only SyvoTorFragment may extend this class; any other subclass fails this
            // cast.
            SyvoTorFragment fragment = (SyvoTorFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false. Otherwise it
        // returns the wrapper, creating it on demand.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity host) {
        super.onAttach(host);
        android.content.ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists and its activity is not the
        // new host, that is, when the fragment is re-attached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == host, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers build exactly one
        // manager and later calls skip the lock.
        if (componentManager == null) {
            synchronized (this.componentLock) {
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
}
