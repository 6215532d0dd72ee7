/*
 * Supplies a view model store-related object from NetworkItemShareMapper.create, built for the
 * fragment's activity with the default factory of a back stack entry. The entry comes from
 * lazyValue on every call. Both kind values run identical code.
 */
package app.find.search;

import androidx.lifecycle.ViewModelFactory;

import app.navigation.BackStackEntry;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import core.LazyValue2;

import functions.CameraIdleListener;

import viewmodels.NetworkItemShareMapper;

public final class StoreSupplier implements CameraIdleListener {
    public final int kind;
    public final MapSearchFragment fragment;
    public final LazyValue2 lazyValue;

    public StoreSupplier(MapSearchFragment mapSearchFragment, LazyValue2 lazyEntry, int kind) {
        this.kind = kind;
        this.fragment = mapSearchFragment;
        this.lazyValue = lazyEntry;
    }

    @Override // functions.CameraIdleListener
    public final Object getViewModelStore() {
        switch (kind) {
            case 0:
                // lazyValue must yield a BackStackEntry whose default factory is a
                // ViewModelFactory; otherwise a cast here throws. requireActivity also throws if
                // the fragment is not attached to an activity.
                return NetworkItemShareMapper.create(fragment.requireActivity(), (ViewModelFactory) ((BackStackEntry) lazyValue.getValue()).impl.defaultFactory);
            default:
                return NetworkItemShareMapper.create(fragment.requireActivity(), (ViewModelFactory) ((BackStackEntry) lazyValue.getValue()).impl.defaultFactory);
        }
    }
}
