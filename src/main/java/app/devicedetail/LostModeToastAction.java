package app.devicedetail;

import android.widget.Toast;

import Bc.KProperty;
import androidx.fragment.app.Fragment;
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeEditFragment;
import fc.Unit;
import tc.Function0;

/**
 * Shows a toast with the same string resource formatted with a limit that depends on kind: 100 for
 * kind 0, 30 otherwise.
 */
public final class LostModeToastAction implements Function0 {
    public final int kind;
    public final LostModeEditFragment fragment;

    public LostModeToastAction(LostModeEditFragment lostModeEditFragment, int kind) {
        this.kind = kind;
        this.fragment = lostModeEditFragment;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.a;
        Fragment hostFragment = this.fragment;
        KProperty[] properties;
        switch (this.kind) {
            case 0:
                LostModeEditFragment lostModeEditFragment = (LostModeEditFragment) hostFragment;
                properties = LostModeEditFragment.delegatedProperties;
                // Needs a host context from a0(), so this must run while the fragment is attached.
                Toast.makeText(lostModeEditFragment.a0(), lostModeEditFragment.t(2131886668, Integer.valueOf(100)), 0).show();
                return unit;
            default:
                lostModeEditFragment = (LostModeEditFragment) hostFragment;
                properties = LostModeEditFragment.delegatedProperties;
                Toast.makeText(lostModeEditFragment.a0(), lostModeEditFragment.t(2131886668, Integer.valueOf(30)), 0).show();
                return unit;
        }
    }
}
