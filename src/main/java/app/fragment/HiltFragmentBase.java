/*
 * Base class for PeopleShareStopDialogFragment. It supplies a Hilt component and a context wrapper
 * tied to this fragment. The wrapper is built lazily from the host context the first time it is
 * needed, getContext returns it, and each layout inflater is cloned against a new wrapper. On
 * first attach the generated component is fetched and cast once, guarded by injected. The
 * component manager is built once, with double-checked locking.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ac.ComponentManager;
import ac.FragmentContextWrapper;
import app.find.dialog.BaseFragment;
import androidx.lifecycle.h0;
import Bc.ContextUtils;
import cc.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean contextInjected;
    public boolean injected;

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        FragmentContextWrapper wrapper = this.componentContext;
        // Attaching again is allowed only to the activity that the existing wrapper unwraps to. A
        // different activity fails this check with the message shown.
        ContextUtils.checkArgument(wrapper == null || ComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag makes the lookup run once, even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException if the component or this instance has another
            // type, so a wiring mismatch shows up at attach.
            StopDialogComponent component = (StopDialogComponent) generatedComponent();
            PeopleShareStopDialogFragment fragment = (PeopleShareStopDialogFragment) this;
            // Injection has no members left; only the component's presence is checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            StopDialogComponent component = (StopDialogComponent) generatedComponent();
            PeopleShareStopDialogFragment fragment = (PeopleShareStopDialogFragment) this;
            // Injection has no members left; only the component's presence is checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a context wrapper bound to this fragment, not
        // the bare host context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so the unlocked read sees a fully built manager. The second check
        // inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.create();
    }

    @Override
    public final h0 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.d_2.B(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the wrapper was not built over a
        // Hilt context. In every other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Records whether the host context was Hilt-aware. getContext uses this flag to keep
            // returning the wrapper after the host context is gone.
            this.contextInjected = ContextUtils.hasHiltContext(super.getContext());
        }
    }

    public HiltFragmentBase() {
        // The lock must exist before the first generatedComponent call, so it is created here and
        // not lazily.
        this.componentLock = new Object();
        this.injected = false;
        this.contextInjected = false;
    }
}
