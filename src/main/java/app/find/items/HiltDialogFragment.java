/*
 * Base dialog fragment that wires a dialog into Hilt. On attach it builds a fragment context
 * wrapper and fetches the fragment component once. Context, layout inflation and the default
 * ViewModel factory all go through Hilt's fragment component manager. That manager is created
 * lazily and shared by all callers through double-checked locking on componentLock.
 * initContextWrapper must run before getContext can hand out a wrapper, and while detached
 * getContext returns null unless the get-context fix flag reports the fix disabled.
 */
package app.find.items;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import basefragments.BaseDialogFragment;

public abstract class HiltDialogFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean contextWrapperInjected = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection so the component is fetched only on the first attach; later attaches skip
     * it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper already exists from an earlier attach, so its activity must match the new one;
        // otherwise checkState below throws rather than keeping a wrapper bound to another
        // activity.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        } else {
            z = true;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // ItemsFragment has no injected fields: fetching the component is all injection does.
            generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper so views inflated by this dialog get a
        // context tied to this fragment.
        return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read valid, and the lock
        // ensures only one manager is created when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt ViewModels can be created, with the superclass factory
        // passed in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, and used by getContext to decide whether to
            // return the wrapper when the base context is null.
            this.contextWrapperInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach super.getContext() is null and the flag is still false,
        // so null is returned instead of building a wrapper around a null base context.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
