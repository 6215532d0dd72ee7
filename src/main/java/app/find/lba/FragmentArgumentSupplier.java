/*
 * Lazy value supplier for the address search fragment, where the type code picks what get returns.
 * Types 0 and 1 both return the navigation back stack entry for the address search destination.
 * Any other type returns the fragment's argument Bundle.
 */
package app.find.lba;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import navhost.Fragments;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import functions.CameraIdleListener;

public final class FragmentArgumentSupplier implements CameraIdleListener {

    public final AddressSearchFragment fragment;
    public final int type;

    public FragmentArgumentSupplier(AddressSearchFragment addressSearchFragment, int type) {
        this.type = type;
        this.fragment = addressSearchFragment;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return Fragments.findNavController(this.fragment).controller.getBackStackEntry(R.id.address_search_fragment);
            case 1:
                return Fragments.findNavController(this.fragment).controller.getBackStackEntry(R.id.address_search_fragment);
            default:
                {
                    Fragment fragment = this.fragment;
                    Bundle arguments = fragment.f_2;
                    // A fragment with no arguments fails fast with an IllegalStateException that
                    // names the fragment, instead of returning null.
                    if (arguments == null) {
                        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                    }
                    return arguments;
                }
        }
    }
}
