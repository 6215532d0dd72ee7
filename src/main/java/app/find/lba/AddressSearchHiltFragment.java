/*
 * Hilt base for the address search fragment. It lazily builds a fragment component and wraps the
 * fragment's context and layout inflater so that injected lookups go through that component. It
 * also performs a one-time step on attach. getContext and both onAttach overloads share the
 * context wrapper, which injectIfNeeded creates on first use, and the injectedOnce flag keeps the
 * attach-time step from running twice. The default ViewModel factory is routed through Hilt as
 * well.
 */
package app.find.lba;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.find.ui2.BaseToolbarFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddressSearchHiltFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Volatile, with double-checked locking on componentLock, so only one manager is created even
     * if several threads ask for it at once.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper hiltContextWrapper;
    public boolean injected;
    public boolean injectedOnce;

    public AddressSearchHiltFragment() {
        this.injected = false;
        this.injectedOnce = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injected records the result of the get-context fix flag check. getContext uses it to
            // decide whether to hand out the wrapper before the fragment has a host context.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag not set, this returns null rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.hiltContextWrapper;
        // A second attach with a different activity fails here, because the wrapper was built for
        // the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            Object entryPoint = generatedComponent();
            AddressSearchFragment fragment = (AddressSearchFragment) this;
            // getClass() only dereferences the component, so a null component throws; nothing else
            // is done with it.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            Object entryPoint = generatedComponent();
            AddressSearchFragment fragment = (AddressSearchFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
