package app.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ScopedComponent;
import app.find.ui2.BaseToolbarFragment;
import app.sync.BuddyManager;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

/**
 * Injection base for DeviceDetailFragment: wraps the context and injects once.
 */
public abstract class HiltDetailFragmentBase extends BaseToolbarFragment implements cc.b_2 {
    public ac.j hiltContext;
    public volatile ac.f componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void C(Activity activity) {
        L_8 = true;
        ac.j contextWrapper = hiltContext;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so
        // that case fails fast.
        Bc.F_2.k(contextWrapper == null || ac.f.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater layoutInflater = super.L(bundle);
        // Inflated views get a context tied to this fragment's component.
        return layoutInflater.cloneInContext(new ac.j(layoutInflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking on the volatile field creates the component manager at most once
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ac.f(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory b() {
        return com.bumptech.glide.d_2.B(this, super.b());
    }

    public final void initContextWrapper() {
        if (hiltContext == null) {
            hiltContext = new ac.j(super.o(), this);
            contextInjected = Bc.F_2.w(super.o());
        }
    }

    public final void injectFragment() {
        // The flag makes injection run once although both attach callbacks call it.
        if (!injected) {
            injected = true;
            DeviceDetailInjector injector = (DeviceDetailInjector) a();
            ((DeviceDetailFragment) this).buddyManager = (BuddyManager) ((ScopedComponent) injector).app.buddyManagerProvider.get();
        }
    }

    @Override
    public final Context o() {
        // Returns null before attach unless a context was already injected.
        if (super.o() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return hiltContext;
    }
}
