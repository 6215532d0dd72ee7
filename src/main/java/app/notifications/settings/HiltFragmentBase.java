/*
 * Supplies Hilt wiring for the notifications settings fragment: on attach it wraps the host
 * context, injects once and lazily builds the component. getContext and the layout inflater both
 * hand out a FragmentContextWrapper instead of the raw context. The injected flag and
 * componentContext are shared by both onAttach overloads, so a second attach neither injects again
 * nor rebuilds the wrapper.
 */
package app.notifications.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.settings.notifications.NotificationsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.hilt.ComponentManager;
import app.hilt.FragmentContextWrapper;

import app.settings.ui.SettingsBaseFragment;


public abstract class HiltFragmentBase extends SettingsBaseFragment implements GeneratedComponentManager {
    public boolean contextCheckPassed;
    public FragmentContextWrapper componentContext;
    public boolean injected;
    public final Object componentLock;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;

    public HiltFragmentBase() {
        super();
        this.contextCheckPassed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // Reattaching to a different activity fails here, because the wrapper keeps the first
        // context for the fragment's life.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || ComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationsFragmentInjector injector = (NotificationsFragmentInjector) this.generatedComponent();
            // The cast assumes the concrete fragment is a NotificationsFragment; any other
            // subclass throws ClassCastException here.
            NotificationsFragment fragment = (NotificationsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationsFragmentInjector injector = (NotificationsFragmentInjector) this.generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily, at most once
        if (this.componentManager == null) {
            // The second check under the lock keeps two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag read at wrapper creation is
        // false; otherwise it returns the cached wrapper, even after detach.
        if (super.getContext() == null && !this.contextCheckPassed) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // The flag is read once, along with the wrapper, and then stays fixed.
            this.contextCheckPassed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
