/*
 * Gives HistoryListFragment a wrapped context and a lazily built component. o() hands out a
 * FragmentContextWrapper built once from super.o(). generatedComponent() builds the
 * ComponentManager once under double-checked locking. Both attach callbacks run a one-time block
 * guarded by injected, which casts the component to ConnectionRequest and this fragment to
 * HistoryListFragment, so any other subclass fails there with ClassCastException.
 */
package app.find.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0;

import hilt.GeneratedComponentManager;
import hiltcomponents.ComponentManager;
import hiltcomponents.FragmentContextWrapper;
import support.ContextUtils;
import app.find.ui2.BaseToolbarFragment;

public abstract class HiltBaseFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    public FragmentContextWrapper hiltContext;
    /**
     * volatile so that the unlocked first null check in generatedComponent sees a fully published
     * manager from another thread.
     */
    public volatile ComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Runs once: after hiltContext is set, contextInjected is never recomputed.
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.o(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.o());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final h0 b() {
        return com.bumptech.glide.d_2.B(this, super.b());
    }

    @Override
    public final Context o() {
        // Returns null while super.o() is null and contextInjected is false; otherwise it builds
        // the wrapper if needed and returns it.
        if (super.o() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.L(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ConnectionRequest connectionRequest = (ConnectionRequest) generatedComponent();
            HistoryListFragment historyListFragment = (HistoryListFragment) this;
            connectionRequest.getClass();
        }
    }

    @Override
    public final void C(Activity activity) {
        this.L_8 = true;
        FragmentContextWrapper contextWrapper2 = this.hiltContext;
        // If a wrapper already exists, its activity must be the one passed in, or checkState fails
        // with the message given.
        ContextUtils.checkState(contextWrapper2 == null || ComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ConnectionRequest connectionRequest = (ConnectionRequest) generatedComponent();
            HistoryListFragment historyListFragment = (HistoryListFragment) this;
            connectionRequest.getClass();
        }
    }
}
