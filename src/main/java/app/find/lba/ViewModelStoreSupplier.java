/*
 * On each get, builds a value with NetworkItemShareMapper.create from fragment.Y() and the default
 * factory of the back stack entry held lazily in viewModelHolder.
 */
package app.find.lba;

import androidx.lifecycle.d0_2;

import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment;

import app.navigation.BackStackEntry;

import viewmodel.NetworkItemShareMapper;

import lang.LazyValue2;

import functions.CameraIdleListener;

public final class ViewModelStoreSupplier implements CameraIdleListener {
    public final LazyValue2 viewModelHolder;

    public final AddressSearchFragment fragment;

    public final int type;

    public ViewModelStoreSupplier(AddressSearchFragment addressSearchFragment, LazyValue2 lazyValue2, int type) {
        this.type = type;
        this.fragment = addressSearchFragment;
        this.viewModelHolder = lazyValue2;
    }

    @Override
    public final Object get() {
        // Both branches are identical, so type has no effect on the result.
        if (type != 0) {
            return NetworkItemShareMapper.create(this.fragment.Y(),
                    (d0_2) ((BackStackEntry) this.viewModelHolder.getValue()).owner.defaultFactory);
        }
        return NetworkItemShareMapper.create(this.fragment.Y(),
                (d0_2) ((BackStackEntry) this.viewModelHolder.getValue()).owner.defaultFactory);
    }
}
