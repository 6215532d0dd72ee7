package app.locationhistory;

import app.find.items.LocationTitleScreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * This Hilt base fragment creates its component lazily, wraps the context, and injects once on
 * first attach.
 */
public abstract class HiltLocationHistoryFragment extends LocationTitleScreen implements cc.b_2 {

    public volatile ac.f componentManager;

    public ac.j componentContextWrapper;
    public boolean contextCreated = false;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        L_8 = true;
        ac.j contextWrapper =
                this.componentContextWrapper;
        // A retained fragment that is re-attached to a different activity fails here instead of
        // keeping the old wrapped context.
        Bc.F_2.k(contextWrapper == null || ac.f.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The injected flag makes sure injection happens only once, even though both onAttach
        // overloads can run.
        if (!injected) {
            injected = true;
            LocationHistoryListener component = (LocationHistoryListener) a();
            LocationHistoryFragment fragment = (LocationHistoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LocationHistoryListener component = (LocationHistoryListener) a();
            LocationHistoryFragment fragment = (LocationHistoryFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ac.j(inflater, this));
    }

    /**
     * Double-checked locking on a volatile field means only one component manager is ever created.
     */
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ac.f(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.d_2.B(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is created only once. contextCreated records whether the base context could be
     * wrapped, for getContext to use.
     */
    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new ac.j(super.getContext(), this);
            contextCreated = Bc.F_2.w(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the fragment is attached this returns null and does not build a wrapper.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }
}
