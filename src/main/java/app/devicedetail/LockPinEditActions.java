/*
 * Three UI actions for the pin editor, chosen by kind when a is called. Kind 0 writes the
 * pin-length description; kind 1 and every other kind show a short toast from one string resource
 * with a limit argument. Each returns Unit.a.
 */
package app.devicedetail;

import android.widget.Toast;

import Bc.KProperty;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;
import fc.Unit;
import tc.CameraIdleListener;

public final class LockPinEditActions implements CameraIdleListener {
    public final LockPinEditFragment fragment;
    public final int kind;

    public LockPinEditActions(LockPinEditFragment lockPinEditFragment, int i) {
        this.kind = i;
        this.fragment = lockPinEditFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                LockPinEditFragment pinFragment = this.fragment;
                KProperty[] kPropertyArr = LockPinEditFragment.bindingProperties;
                // getGridSpan serves as both the plural quantity and the format argument, so a
                // span of 4 picks the plural form for 4 and prints 4.
                pinFragment.getBinding10().C.setText(pinFragment.r().getQuantityString(R.plurals.description_lock_pin_start, pinFragment.getPinEditViewModel().getGridSpan(), Integer.valueOf(pinFragment.getPinEditViewModel().getGridSpan())));
                return Unit.a;
            }
            case 1: {
                LockPinEditFragment limitFragment = this.fragment;
                KProperty[] kPropertyArr2 = LockPinEditFragment.bindingProperties;
                Toast.makeText(limitFragment.a0(), limitFragment.t(2131886668, Integer.valueOf(100)), 0).show();
                return Unit.a;
            }
            default: {
                LockPinEditFragment shortLimitFragment = this.fragment;
                KProperty[] kPropertyArr3 = LockPinEditFragment.bindingProperties;
                // Any kind other than 0 and 1 lands here and passes 30, where kind 1 passes 100; 0
                // is Toast.LENGTH_SHORT.
                Toast.makeText(shortLimitFragment.a0(), shortLimitFragment.t(2131886668, Integer.valueOf(30)), 0).show();
                return Unit.a;
            }
        }
    }
}
