/*
 * Base fragment that gives a notifications list fragment a Hilt component. It replaces the host
 * context with a component-aware wrapper and builds the component manager on first use. It also
 * routes layout inflation and the default view model factory through Hilt. inject creates the
 * wrapper once, and both onAttach overloads and getContext share it. The attach code casts this to
 * NotificationsListFragment, so that is the only subclass that can attach without a
 * ClassCastException.
 */
package ui.notifications;

import app.find.ui2.BaseToolbarFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created by the first inject call and kept for the fragment's lifetime; later inject calls
     * leave it unchanged.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so a manager published by one thread is fully visible to others reading it without
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of the Hilt flag lookup in inject. When true, getContext returns the
     * wrapper even while the host context is null.
     */
    public boolean contextChecked = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper built during an earlier attach must belong to the same activity. Reattaching
        // to a new activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach overloads may run on one attach, so this flag keeps the block to a single
        // run per instance.
        if (!injected) {
            injected = true;
            // The component must be a NotificationsListFragment_GeneratedInjector, or this cast
            // throws.
            NotificationsListFragment_GeneratedInjector generatedInjector =
                    (NotificationsListFragment_GeneratedInjector) generatedComponent();
            NotificationsListFragment fragment = (NotificationsListFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            NotificationsListFragment_GeneratedInjector generatedInjector =
                    (NotificationsListFragment_GeneratedInjector) generatedComponent();
            NotificationsListFragment fragment = (NotificationsListFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters cloned here carry a context wrapping this fragment, so views inflated through
        // them see the component.
        return superInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * Lazily creates the component manager with double-checked locking.
     */
    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wraps the host context once so that component bindings can be resolved.
     */
    public final void inject() {
        if (componentContext == null) {
            // Needs an attached host. Called before attach, super.getContext() is null and the
            // wrapper wraps null.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the host context is null, and this returns null unless the
        // flag read in inject is true.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        inject();
        return componentContext;
    }
}
