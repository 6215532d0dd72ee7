/*
 * Gives the left behind alert fragment its Hilt setup. Either onAttach overload wraps the host
 * context once and builds the fragment component once. getContext, the layout inflater and the
 * view-model factory all go through that wrapper or component. The component manager is created on
 * first use, under a lock.
 */
package app.find.lba;

import app.find.ui2.BaseToolbarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of the left behind alert screen (what Hilt generates for an @AndroidEntryPoint fragment;
 * no annotation processor runs here): it creates its component lazily, wraps the context, and gives
 * the screen's view models from the app's Hilt view-model factory. The screen has no injected fields.
 */
public abstract class HiltLeftBehindAlertFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that, under the double-checked locking in generatedComponent, another thread
     * sees either null or a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper componentContextWrapper;
    /**
     * True when Hilt's fragment getContext fix is disabled; getContext then keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean contextCreated = false;

    public final Object componentManagerLock = new Object();
    /**
     * Makes the component step run once, even when both onAttach overloads are called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper =
                this.componentContextWrapper;
        // The fragment must not be retained: reattaching it to a different activity than the
        // wrapper's fails here, while the same activity passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            LeftBehindAlertFragment fragment = (LeftBehindAlertFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            LeftBehindAlertFragment fragment = (LeftBehindAlertFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the Hilt context wrapper gives inflated views the component's
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory, so the screen's view models come
        // from the app's Hilt view-model map.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built only once; later attaches and getContext calls reuse the same wrapper.
        if (componentContextWrapper == null) {
            componentContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context, as a plain fragment would.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }
}
