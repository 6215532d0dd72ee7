package ui.notifications;

import app.find.ui2.BaseToolbarFragment;
import app.hilt.ComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the notifications list fragment: wraps its context so component bindings resolve, and
 * injects at most once whichever attach callback runs first.
 */
public abstract class HiltFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public boolean contextChecked = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void C(Activity activity) {
        L_8 = true;
        ContextWrapper contextWrapper = componentContext;
        // A retained fragment reattached to another activity would keep a wrapper bound to the old
        // one, so that case fails here.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach callbacks can run; the flag keeps injection to a single pass.
        if (!injected) {
            injected = true;
            NotificationsListFragment_GeneratedInjector generatedInjector =
                    (NotificationsListFragment_GeneratedInjector) generatedComponent();
            // The casts tie this base to NotificationsListFragment; any other subclass fails here
            // with a ClassCastException.
            NotificationsListFragment fragment = (NotificationsListFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        inject();
        if (!injected) {
            injected = true;
            NotificationsListFragment_GeneratedInjector generatedInjector =
                    (NotificationsListFragment_GeneratedInjector) generatedComponent();
            NotificationsListFragment fragment = (NotificationsListFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.L(savedInstanceState);
        // Cloning the inflater onto the wrapper makes views inflated by this fragment see the
        // component context, not the bare host.
        return superInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * Lazily creates the component manager with double-checked locking.
     */
    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read see a fully built manager; the second check
        // under the lock stops two threads creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.b());
    }

    /**
     * Wraps the host context once so that component bindings can be resolved.
     */
    public final void inject() {
        // Built once; later calls keep the first wrapper even if the host context changes.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.o(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.o());
        }
    }

    @Override
    public final Context o() {
        // Before attach there is no host; null is returned unless the context check flag was set,
        // in which case a wrapper is still built.
        if (super.o() == null && !contextChecked) {
            return null;
        }
        inject();
        return componentContext;
    }
}
