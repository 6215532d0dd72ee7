package app.allowdevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;

import app.settings.ui.SettingsBaseFragment;

public abstract class AllowDeviceFoundFragmentBase extends SettingsBaseFragment implements cc.b_2 {

    public ac.j componentManager;

    public volatile ac.f componentManagerCache;

    public boolean contextInjected = false;
    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Context o() {
        // With no base context, a wrapper is returned only if one was already injected.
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
     * Creates the wrapping context once; later calls keep the first wrapper.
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
        // Fails if attached again to a different activity, since the component is tied to the
        // first.
        Bc.F_2.k((componentManagerContext == null || ac.f.c(componentManagerContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection happens once even though both attach callbacks run.
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint1 = (FragmentComponentEntryPoint) a();
            AllowDeviceFoundFragment fragment1 = (AllowDeviceFoundFragment) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint1 = (FragmentComponentEntryPoint) a();
            AllowDeviceFoundFragment fragment2 = (AllowDeviceFoundFragment) this;
            entryPoint1.getClass();
        }
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater original = super.L(bundle);
        ac.j context = new ac.j(original, this);
        // The inflater is cloned around the wrapper so inflated views see the component context.
        return original.cloneInContext(context);
    }

    @Override
    public final Object a() {
        // Double-checked under the lock with a volatile field so only one component manager is
        // ever created.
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
    public final ViewModelProvider.Factory b() {
        // Wraps the default view model factory so injected view models can be built.
        return com.bumptech.glide.d_2.B(this, super.b());
    }
}
