package app.find.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.history.HistoryFragment;

import app.hilt.ComponentManager;
import hiltcomponents.ContextWrapper2;
import app.settings.ui.SettingsBaseFragment;

/**
 * Wraps the fragment context so injection can see the component. Injection runs once, on whichever
 * attach callback comes first.
 */
public abstract class HiltHostFragment extends SettingsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper2 hiltContext;
    public volatile ComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; a later attach keeps the first wrapper.
     */
    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new ContextWrapper2(super.o(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.o());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile so other threads see the finished manager,
        // and the lock makes sure only one manager is built.
        if (this.componentManager == null) {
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.b());
    }

    @Override
    public final Context o() {
        // Gives null before attach unless the flag read from the base context is set, so callers
        // must handle null.
        if (super.o() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.L(savedInstanceState);
        // Inflated views get a wrapped context so they can reach the component as well.
        return baseLayoutInflater.cloneInContext(new ContextWrapper2(baseLayoutInflater, this));
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initializeComponentContext();
        // The flag stops a second callback from injecting again.
        if (!this.injected) {
            this.injected = true;
            BottomTabAdapter bottomTabAdapter = (BottomTabAdapter) generatedComponent();
            HistoryFragment historyFragment = (HistoryFragment) this;
            bottomTabAdapter.getClass();
        }
    }

    @Override
    public final void C(Activity activity) {
        this.L_8 = true;
        ContextWrapper2 contextWrapper2 = this.hiltContext;
        // A retained fragment attached to a different activity would keep the old wrapper, so this
        // fails fast.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || ComponentManager.unwrapContext(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            BottomTabAdapter bottomTabAdapter = (BottomTabAdapter) generatedComponent();
            HistoryFragment historyFragment = (HistoryFragment) this;
            bottomTabAdapter.getClass();
        }
    }
}
