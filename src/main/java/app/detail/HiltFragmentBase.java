/*
 * Dagger Hilt base for PeopleDetailFragment with the same context wrapping and lazy component
 * handling as the detail variant. On the first attach only, both onAttach overloads fetch the
 * generated component as a DetailHost and cast this to PeopleDetailFragment. Those casts throw
 * ClassCastException on a mismatch, and host.getClass() throws NullPointerException on a null
 * component.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;

public abstract class HiltFragmentBase extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper hiltContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext uses it to decide
     * whether a missing base context yields null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = hiltContext;
        // A retained fragment reattached to another activity fails here, since the wrapper built
        // for the first activity is never replaced.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is set before the component is fetched, so a repeat attach never repeats these
        // checks.
        if (!injected) {
            injected = true;
            DetailHost host = (DetailHost) generatedComponent();
            PeopleDetailFragment fragment = (PeopleDetailFragment) this;
            host.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DetailHost host = (DetailHost) generatedComponent();
            PeopleDetailFragment fragment = (PeopleDetailFragment) this;
            host.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper bound to this fragment, so inflated views see the
        // wrapped context rather than the plain one.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds the field null, under componentLock, builds the
        // manager. volatile makes the unlocked read see a complete object.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the Hilt fragment factories, so view models requested
        // here can be built through the component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Wrapper and flag are fixed on the first call and not rebuilt afterwards.
        if (hiltContext == null) {
            hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, returns null unless the stored flag is true, in which case the
        // existing or newly made wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return hiltContext;
    }
}
