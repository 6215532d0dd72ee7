/*
 * Supplies, on each call, the fragment's back stack entry for one fixed destination id, looked up
 * through its NavController. Both kind values run the identical lookup, so kind does not change
 * the result.
 */
package app.devicedetail;

import functions.CameraIdleListener;
import navhost.Fragments;

import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;

public final class LockPinIconSupplier implements CameraIdleListener {
    public final int kind;
    public final LockPinEditFragment fragment;

    public LockPinIconSupplier(LockPinEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object supply() {
        switch(this.kind) {
            case 0:
                return Fragments.findNavController(this.fragment).backStack.getEntry(2131231133);
            default:
                return Fragments.findNavController(this.fragment).backStack.getEntry(2131231133);
        }
    }
}
