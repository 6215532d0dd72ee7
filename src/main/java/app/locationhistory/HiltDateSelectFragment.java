/*
 * Sets up Hilt injection for the location-history intro fragment. Context and inflater are wrapped
 * so lookups reach the fragment's component, which is built lazily and only once, and injection
 * runs once on the first attach. onAttach must run before getContext or the inflater hook rely on
 * the wrapper; the ViewModel factory is routed through Hilt.
 */
package app.locationhistory;

import app.find.items.LocationTitleScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDateSelectFragment extends LocationTitleScreen implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper componentContextWrapper;
    /**
     * Holds Hilt's get-context-fix flag, not whether the wrapper exists; getContext reads it when
     * the fragment is detached.
     */
    public boolean contextCreated = false;

    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so re-attaching the same instance does not inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper =
                this.componentContextWrapper;
        // Fails fast if a later attach uses a different activity than the one the wrapper was
        // built for, since the wrapper would point at the old activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The casts require the component to be a LocationHistoryIntroInjector and this
            // instance to be a LocationHistoryIntroFragment, or a ClassCastException is thrown.
            LocationHistoryIntroInjector component = (LocationHistoryIntroInjector) generatedComponent();
            LocationHistoryIntroFragment fragment = (LocationHistoryIntroFragment) this;
            // Throws a NullPointerException if no component was produced.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LocationHistoryIntroInjector component = (LocationHistoryIntroInjector) generatedComponent();
            LocationHistoryIntroFragment fragment = (LocationHistoryIntroFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping this fragment, so views can reach its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentManagerLock) {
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

    /**
     * Creates the wrapper only once; later calls keep the first one, even after detach.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the flag is false; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }
}
