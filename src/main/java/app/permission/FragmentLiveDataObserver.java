/*
 * Keeps a ViewBindingProperty. When the observer callback d runs, it passes the property's
 * fragment, plus a DelegateWrapper around an ActionHandler built from the same property, to e on
 * that fragment's j0_2.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.allowdevice.ActionHandler;
import app.binding.ViewBindingProperty;
import app.nearby.ui.DelegateWrapper;

public final class FragmentLiveDataObserver implements DefaultLifecycleObserver {
    public final ViewBindingProperty holder;

    public FragmentLiveDataObserver(ViewBindingProperty viewBindingProperty) {
        this.holder = viewBindingProperty;
    }

    @Override
    public final void d(LifecycleOwner owner) {
        ViewBindingProperty viewBindingProperty = this.holder;
        // The fragment field must hold a Fragment; anything else throws ClassCastException at this
        // cast.
        Fragment fragment = (Fragment) viewBindingProperty.fragment;
        fragment.j0_2.e(
                fragment,
                new DelegateWrapper(new ActionHandler(
                        viewBindingProperty, 12), 5));
    }
}
