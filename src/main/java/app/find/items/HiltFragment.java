/*
 * Base toolbar fragment that connects ItemsDetailFragment to Hilt. Each attach builds the context
 * wrapper, and the first attach only pulls an ItemFactory and a BuddyManager from the generated
 * component into the fragment's fields. Context, layout inflation and the default ViewModel
 * factory all go through Hilt's fragment component manager, which is created lazily under
 * componentLock. Subclasses must be ItemsDetailFragment, because inject casts this to that type.
 */
package app.find.items;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.find.ui2.BaseToolbarFragment;
import app.sync.BuddyManager;
import app.di3.ItemFactory;
import app.di3.ScopedComponent;

public abstract class HiltFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean contextWrapperInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Reattach check: a wrapper kept from an earlier attach must belong to this same activity,
        // otherwise checkState throws.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        } else {
            z = true;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both attach overloads end in inject, and the injected flag makes repeated calls do
        // nothing.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper so inflated views get a context tied to
        // this fragment.
        return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the lock ensures
        // only one manager is created under a race.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored with the wrapper; getContext uses it to decide whether to hand out the
            // wrapper while the base context is null.
            this.contextWrapperInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before the lookups, so a later attach never injects again.
        if (!this.injected) {
            this.injected = true;
            Object localDataStoreMarker = generatedComponent();
            ItemsDetailFragment itemsDetailFragment = (ItemsDetailFragment) this;
            // The component is treated as ScopedComponent: firstProvider supplies the detail item
            // factory, and the app-level buddyManagerProvider supplies the preferences field.
            ScopedComponent scopedComponent = (ScopedComponent) localDataStoreMarker;
            itemsDetailFragment.itemsDetailFactory = (ItemFactory) scopedComponent.firstProvider.get();
            itemsDetailFragment.preferences = (BuddyManager) scopedComponent.app.buddyManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach super.getContext() is null and the flag is still false,
        // so null is returned instead of wrapping a null context.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
