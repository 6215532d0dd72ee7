/*
 * Supplies the back stack entry of one fixed destination from the fragment's NavController on each
 * call. Both icon values run identical code, so icon only tells instances apart and does not
 * change the result.
 */
package app.find.search;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import functions.CameraIdleListener;

import navhost.Fragments;

public final class IconSupplier implements CameraIdleListener {
    public final int icon;
    public final MapSearchFragment fragment;

    public IconSupplier(MapSearchFragment mapSearchFragment, int icon) {
        this.icon = icon;
        this.fragment = mapSearchFragment;
    }

    @Override // functions.CameraIdleListener
    public final Object getViewModelStore() {
        switch (icon) {
            case 0:
                return Fragments.findNavController(fragment).impl.getBackStackEntry(2131231778);
            default:
                return Fragments.findNavController(fragment).impl.getBackStackEntry(2131231778);
        }
    }
}
