/*
 * Dialog fragment base that creates a context object once in ensureComponentManager and a manager
 * object once, under a lock, in a(). Both C and D run a one-time step guarded by injected, and o()
 * hands out the created context.
 */
package app.allowdevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0;

import dialog.FindDialogFragment;

public abstract class SettingsFragmentBase extends FindDialogFragment implements cc.b_2 {

    public ac.j componentManager;

    public volatile ac.f componentManagerCache;

    public boolean contextInjected = false;
    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Returns null when super.o() is null and contextInjected is false; otherwise it ensures
     * componentManager exists and returns it rather than the parent's context.
     */
    @Override
    public final Context o() {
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
     * Runs its body only while componentManager is null, so contextInjected is fixed at the first
     * creation.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context superContext = super.o();
            componentManager = new ac.j(superContext, this);
            contextInjected = Bc.F_2.w(super.o());
        }
    }

    @Override
    public final void C(Activity activity) {
        L_8 = true;
        ac.j componentManagerContext = componentManager;
        // Fails with the given message when an existing componentManager maps, via ac.f.c, to a
        // different activity than the one passed in.
        Bc.F_2.k((componentManagerContext == null || ac.f.c(componentManagerContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            DeferredProvider entryPoint1 = (DeferredProvider) a();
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
            DeferredProvider entryPoint1 = (DeferredProvider) a();
            CommandManager fragment2 = (CommandManager) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater original = super.L(bundle);
        ac.j context = new ac.j(original, this);
        return original.cloneInContext(context);
    }

    @Override
    public final Object a() {
        // Double-checked: the volatile field is read without the lock, then re-checked inside it
        // so only one ac.f is created.
        if (componentManagerCache == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ac.f(this);
                }
            }
        }
        return componentManagerCache.a();
    }

    @Override
    public final h0 b() {
        return com.bumptech.glide.d_2.B(this, super.b());
    }
}
