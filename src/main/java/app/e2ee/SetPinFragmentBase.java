/*
 * Hilt base for E2eeSetPinFragment. It wraps the fragment's context in a component-aware
 * ContextWrapper, creates the fragment's component lazily, and supplies Hilt-aware inflation and
 * view-model factories. Both onAttach overloads build the wrapper first and then fetch the
 * component, guarded by injected so this happens once per instance however often the fragment
 * attaches. getContext and onGetLayoutInflater both depend on initContextWrapper, which builds the
 * wrapper only on first use.
 */
package app.e2ee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.settings.ui.SettingsBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment;

public abstract class SetPinFragmentBase extends SettingsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Taken from the Hilt flag when the wrapper is first created; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected = false;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once and never cleared here, so the fragment stays tied to the first activity it was
     * wrapped for.
     */
    public ContextWrapper hiltContext;
    /**
     * Set on the first attach so a later onAttach does not fetch the component again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        // Example: a fragment first attached to activity A and later to activity B has a wrapper
        // whose activity is A, so z becomes false and checkState throws; the very first attach has
        // no wrapper and passes.
        if (this.hiltContext != null && FragmentComponentManager.findActivity(this.hiltContext) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SetPinFragmentComponent component = (SetPinFragmentComponent) generatedComponent();
            E2eeSetPinFragment fragment = (E2eeSetPinFragment) this;
            component.getClass();
        }
    }

    /**
     * Unlike the Activity overload, this one makes no same-activity check; it only builds the
     * wrapper and fetches the component once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SetPinFragmentComponent component = (SetPinFragmentComponent) generatedComponent();
            E2eeSetPinFragment fragment = (E2eeSetPinFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper built around it, so views inflated for this
        // fragment get the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check under componentLock keeps two threads from each creating one.
        if (this.componentManager == null) {
            Object obj = this.componentLock;

            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass's default factory and returned in
        // its place.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the flag is false; otherwise it
        // makes sure the wrapper exists and returns it instead of the base context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.hiltContext;
    }

    /**
     * Does nothing once hiltContext is set; the flag is read only at that first creation, from the
     * base context at that moment.
     */
    public final void initContextWrapper() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
