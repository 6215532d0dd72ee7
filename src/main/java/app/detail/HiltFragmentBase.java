package app.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;

/**
 * Injection base for PeopleDetailFragment; the host exposes no members to inject.
 */
public abstract class HiltFragmentBase extends BaseToolbarFragment implements cc.b_2 {
    public ac.j hiltContext;
    public volatile ac.f componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void C(Activity activity) {
        L_8 = true;
        ac.j contextWrapper = hiltContext;
        // Fails fast when reattached to a different activity than the wrapper was built for.
        Bc.F_2.k(contextWrapper == null || ac.f.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Runs once; both attach callbacks reach this block.
        if (!injected) {
            injected = true;
            DetailHost host = (DetailHost) a();
            PeopleDetailFragment fragment = (PeopleDetailFragment) this;
            host.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DetailHost host = (DetailHost) a();
            PeopleDetailFragment fragment = (PeopleDetailFragment) this;
            host.getClass();
        }
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater layoutInflater = super.L(bundle);
        return layoutInflater.cloneInContext(new ac.j(layoutInflater, this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            // Component manager is created at most once under the lock.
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

    @Override
    public final Context o() {
        // Null before attach unless a context was injected earlier.
        if (super.o() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return hiltContext;
    }
}
