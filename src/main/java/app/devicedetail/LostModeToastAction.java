/*
 * Shows a short toast built from the lost_mode_edit_max_characters string, formatted with a
 * character limit chosen by the kind given at construction: 100 for kind 0 and 30 for any other
 * kind.
 */
package app.devicedetail;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeEditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.samsung.android.app.find.R;

public final class LostModeToastAction implements Function0 {
    public final int kind;
    public final LostModeEditFragment fragment;

    public LostModeToastAction(LostModeEditFragment lostModeEditFragment, int kind) {
        this.kind = kind;
        this.fragment = lostModeEditFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Fragment hostFragment = this.fragment;
        // Both arms cast the stored fragment back to LostModeEditFragment and return Unit.INSTANCE
        // after show(); only the limit passed to getString differs.
        switch (this.kind) {
            case 0:
                LostModeEditFragment lostModeEditFragment = (LostModeEditFragment) hostFragment;
                // Needs a host context from requireContext(), so this must run while the fragment is attached.
                Toast.makeText(lostModeEditFragment.requireContext(), lostModeEditFragment.getString(R.string.lost_mode_edit_max_characters, Integer.valueOf(100)), Toast.LENGTH_SHORT).show();
                return unit;
            // Default handles every kind except 0, negatives included, so kind 1 and kind 5 both
            // show the 30-character message.
            default:
                lostModeEditFragment = (LostModeEditFragment) hostFragment;
                Toast.makeText(lostModeEditFragment.requireContext(), lostModeEditFragment.getString(R.string.lost_mode_edit_max_characters, Integer.valueOf(30)), Toast.LENGTH_SHORT).show();
                return unit;
        }
    }
}
