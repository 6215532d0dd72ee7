/*
 * Base fragment that wires itself into Hilt dependency injection. On first attach it wraps the
 * host context in a FragmentContextWrapper and resolves the fragment component through a lazily
 * created ComponentManager; that wrapper is what getContext returns. The injected flag keeps the
 * injection step to one run even though either onAttach overload may be called. componentManager
 * is built under componentLock with double-checked locking so concurrent callers share one
 * instance, and ViewModels come from Hilt's fragment factory wrapping the default one.
 */
package app.geofencing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ComponentManager;
import app.hilt.FragmentContextWrapper;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.find.ui2.BaseToolbarFragment;

public abstract class InjectableFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Created on first attach and kept from then on; getContext hands this wrapper out instead of
     * the raw host context.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContext = false;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Injection only resolves the component and checks it is present
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            GeofencingMainListFragment geofencingMainListFragment = (GeofencingMainListFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, or when the existing wrapper unwraps to this same activity;
        // reattaching to a different activity fails the check.
        boolean sameActivity = contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity;
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should "
                        + "not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            GeofencingMainListFragment geofencingMainListFragment = (GeofencingMainListFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound context wrapper so views inflated for this
        // fragment get that context.
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; it decides whether getContext still returns the
            // wrapper once the host context is gone.
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, the host context is null and so
        // is the result; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
