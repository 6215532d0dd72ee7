package app.milebex.viewer;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.find.items.LocationTitleScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies the component context and one-time injection for MileBexViewerFragment.
 */
public abstract class HiltBasePreferenceFragment extends LocationTitleScreen implements dagger.hilt.internal.GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean contextSet = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void C(final Activity activity) {
        L_8 = true;
        final FragmentContextWrapper componentContext = this.componentContext;
        // Fails if a second attach brings a different activity than the existing wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // Injection runs once across both attach paths.
        if (!this.injected) {
            this.injected = true;
            final DeferredProvider component = (DeferredProvider)this.a();
            // The cast throws unless this instance is an MileBexViewerFragment.
            final MileBexViewerFragment mileBexViewerFragment = (MileBexViewerFragment)this;
            component.getClass();
        }
    }

    @Override
    public final void D(final Context context) {
        super.D(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            final DeferredProvider component = (DeferredProvider)this.a();
            final MileBexViewerFragment mileBexViewerFragment = (MileBexViewerFragment)this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater L(final Bundle bundle) {
        final LayoutInflater l = super.L(bundle);
        return l.cloneInContext(new FragmentContextWrapper(l, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock on a volatile field so the manager is built only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.b());
    }

    /**
     * Builds the wrapper once and records whether the context fix is disabled.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            final Context o = super.o();
            this.componentContext = new FragmentContextWrapper(o, this);
            this.contextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.o());
        }
    }

    @Override
    public final Context o() {
        // Returns null before attach unless the fix is disabled; otherwise returns the wrapper.
        if (super.o() == null && !this.contextSet) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }
}
