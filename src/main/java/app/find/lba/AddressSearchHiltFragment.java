package app.find.lba;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import app.hilt.ComponentManager;
import managers.ContextWrapper2;

import app.find.ui2.BaseToolbarFragment;

import reflect.ContextUtils;

import components.GeneratedComponentManager;

/**
 * Hilt base for the address search fragment: it owns a lazily created component and injects at
 * most once per instance.
 */
public abstract class AddressSearchHiltFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper2 hiltContextWrapper;
    public boolean injected;
    public boolean injectedOnce;

    public AddressSearchHiltFragment() {
        this.injected = false;
        this.injectedOnce = false;
    }

    /**
     * Double-checked locking on the volatile field creates only one component manager even with
     * concurrent callers.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The wrapper is created once, on the first call after a base context is available.
     */
    public final void injectIfNeeded() {
        if (this.hiltContextWrapper == null) {
            Context context = super.o();
            this.hiltContextWrapper = new ContextWrapper2(context, this);
            boolean fixDisabled = ContextUtils.isContextFixDisabled(super.o());
            this.injected = fixDisabled;
        }
    }

    @Override
    public final Context o() {
        // Returns null before attachment unless the context fix flag is disabled.
        if (super.o() == null && !this.injected) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContextWrapper;
    }

    /**
     * The inflater is cloned with the Hilt context so inflated views can reach the fragment's
     * component.
     */
    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L(savedInstanceState);
        ContextWrapper2 wrapper = new ContextWrapper2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        L_8 = true;
        ContextWrapper2 wrapper = this.hiltContextWrapper;
        // Retained fragments would be attached to a new activity with a stale wrapper, so that
        // case fails fast.
        ContextUtils.checkState(wrapper == null || ComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // injectedOnce keeps the entry point lookup from running again on later attaches.
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            AddressSearchEntryPoint entryPoint = (AddressSearchEntryPoint) generatedComponent();
            AddressSearchFragment fragment = (AddressSearchFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            AddressSearchEntryPoint entryPoint = (AddressSearchEntryPoint) generatedComponent();
            AddressSearchFragment fragment = (AddressSearchFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * The default view model factory is wrapped so view models for this fragment come from the
     * Hilt factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.b());
    }
}
