package app.allowdevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dialog.FindDialogFragment;

public abstract class SettingsFragmentBase extends FindDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public android.content.ContextWrapper componentManager;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;

    public boolean contextInjected = false;
    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Context o() {
        // Without a base context, returns null unless a wrapper was injected earlier.
        if (super.o() == null) {
            if (contextInjected) {
            } else {
                return null;
            }
        }
        ensureComponentManager();
        return componentManager;
    }

    /**
     * The wrapper is created once and reused on later calls.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context superContext = super.o();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.o());
        }
    }

    @Override
    public final void C(Activity activity) {
        L_8 = true;
        android.content.ContextWrapper componentManagerContext = componentManager;
        // Throws when re-attached to a different activity, since the component belongs to the
        // first.
        dagger.hilt.internal.Preconditions.checkState((componentManagerContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManagerContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag keeps injection to one run across both attach paths.
        if (!injected) {
            injected = true;
            DeferredProvider entryPoint1 = (DeferredProvider) generatedComponent();
            CommandManager fragment1 = (CommandManager) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            DeferredProvider entryPoint1 = (DeferredProvider) generatedComponent();
            CommandManager fragment2 = (CommandManager) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater original = super.L(bundle);
        android.content.ContextWrapper context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this);
        // A cloned inflater lets inflated views resolve the component context.
        return original.cloneInContext(context);
    }

    @Override
    public final Object generatedComponent() {
        // Volatile plus double-checked locking ensures one component manager across threads.
        if (componentManagerCache == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models can be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.b());
    }
}
