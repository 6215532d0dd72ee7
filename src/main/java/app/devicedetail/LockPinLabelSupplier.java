/*
 * Builds, through NetworkItemShareMapper.create, an object from the fragment's Y() result and the
 * store of the owner of a back stack entry taken from state. Both kind values do the same work.
 */
package app.devicedetail;

import app.navigation.BackStackEntry;
import base.LazyValue2;
import functions.CameraIdleListener;
import mapper.NetworkItemShareMapper;

import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;

public final class LockPinLabelSupplier implements CameraIdleListener {
    public final int kind;
    public final LockPinEditFragment fragment;
    public final LazyValue2 state;

    public LockPinLabelSupplier(LockPinEditFragment fragment, LazyValue2 state, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object supply() {
        switch(this.kind) {
            case 0:
                // The entry is read from state on each call, and its owner's store is cast to
                // androidx.lifecycle.d0_2; a store of another type fails with ClassCastException.
                return NetworkItemShareMapper.create(this.fragment.Y(), (androidx.lifecycle.d0_2) ((BackStackEntry) this.state.getValue()).owner.store);
            default:
                return NetworkItemShareMapper.create(this.fragment.Y(), (androidx.lifecycle.d0_2) ((BackStackEntry) this.state.getValue()).owner.store);
        }
    }
}
