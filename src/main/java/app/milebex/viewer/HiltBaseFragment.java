/*
 * Provides MileBexGuideFragment with its Hilt component and a context wrapper that stands in for
 * the host context. Whichever onAttach overload runs first builds the wrapper via
 * ensureComponentContext and then fetches the component once, guarded by injected. The component
 * manager is made on first use behind componentLock, and getContext, the layout inflater and the
 * default view-model factory are all routed through Hilt using this wrapper and component.
 */
package app.milebex.viewer;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.find.items.LocationTitleScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the component context and one-time injection for MileBexGuideFragment.
 */
public abstract class HiltBaseFragment extends LocationTitleScreen implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Records the flag Hilt reads from the host context; when true, getContext returns the stored
     * wrapper even once the host context is null.
     */
    public boolean contextSet = false;
    public final Object componentLock = new Object();
    /**
     * Flipped before the component is fetched, so only the first of any onAttach calls does the
     * fetch.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A stored wrapper from an earlier attach must belong to this same activity, or the state
        // check throws.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            final Object component = this.generatedComponent();
            // The cast throws unless this instance is an MileBexGuideFragment.
            final MileBexGuideFragment mileBexGuideFragment = (MileBexGuideFragment)this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            final Object component = this.generatedComponent();
            final MileBexGuideFragment mileBexGuideFragment = (MileBexGuideFragment)this;
            // Calling getClass() on the component throws if it is null; nothing uses the result.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater l = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views can reach
        // its component.
        return l.cloneInContext(FragmentComponentManager.createContextWrapper(l, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the common case skip the lock; the re-check inside it keeps
        // concurrent first calls from creating two managers.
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

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Runs after super.onAttach in both overloads, so the host context exists; later calls
            // keep the first wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context and with contextSet false, null is returned instead of a stale
        // wrapper.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }
}
