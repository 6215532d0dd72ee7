/*
 * Fragment base that wires Hilt into the fragment. It lazily wraps the host context in a
 * component-aware ContextWrapper and builds the fragment component once, on first request. It also
 * routes layout inflation and ViewModel creation through Hilt. Attachment creates the wrapper and
 * runs the one-time injection step, after which getContext returns the wrapper instead of the raw
 * context.
 */
package app.allowdevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;

import app.settings.ui.SettingsBaseFragment;

public abstract class AllowDeviceFoundFragmentBase extends SettingsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public android.content.ContextWrapper componentManager;

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;

    /**
     * Copied from Hilt's FragmentGetContextFix flag; when true, getContext still returns the
     * wrapper after the fragment's own context is gone.
     */
    public boolean contextInjected = false;
    public final Object lock = new Object();

    /**
     * Shared by both onAttach overloads, so only the first one to run performs the injection step.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (contextInjected) {
            } else {
                return null;
            }
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManagerContext = componentManager;
        // Rejects a second attach to a different activity, because the existing wrapper stays
        // bound to the first context.
        dagger.hilt.internal.Preconditions.checkState((componentManagerContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManagerContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException on a type mismatch; FragmentComponentEntryPoint
            // declares no members, so nothing else is injected.
            FragmentComponentEntryPoint entryPoint1 = (FragmentComponentEntryPoint) generatedComponent();
            AllowDeviceFoundFragment fragment1 = (AllowDeviceFoundFragment) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint1 = (FragmentComponentEntryPoint) generatedComponent();
            AllowDeviceFoundFragment fragment2 = (AllowDeviceFoundFragment) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated by this fragment resolve bindings through
        // the fragment's component.
        android.content.ContextWrapper context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this);
        return original.cloneInContext(context);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so two threads cannot both create a
        // manager.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
