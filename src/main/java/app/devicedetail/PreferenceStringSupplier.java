/*
 * Supplies one string read from the owning CardListDialogFragment through Z().getString: the
 * "device_id" entry for kind 0 and the "mobile_code" entry for any other kind, with an empty
 * string in place of a null lookup.
 */
package app.devicedetail;

import L4.DecorViewHolder;
import androidx.fragment.app.Fragment;
import tc.Function0;

public final class PreferenceStringSupplier implements Function0 {
    public final int kind;
    public final CardListDialogFragment owner;

    public PreferenceStringSupplier(CardListDialogFragment cardListDialogFragment, int kind) {
        this.kind = kind;
        this.owner = cardListDialogFragment;
    }

    @Override
    public final Object a() {
        String mobileCode = null;
        Fragment ownerFragment = this.owner;
        switch (this.kind) {
            case 0:
                DecorViewHolder decorViewHolder = CardListDialogFragment.Companion;
                mobileCode = ownerFragment.Z().getString("device_id");
                // A null lookup becomes "", so a() never returns null to its caller; any other
                // kind, negatives included, reads "mobile_code".
                if (mobileCode != null) {
                    return mobileCode;
                }
                return "";
            default:
                decorViewHolder = CardListDialogFragment.Companion;
                mobileCode = ownerFragment.Z().getString("mobile_code");
                if (mobileCode != null) {
                    return mobileCode;
                }
                return "";
        }
    }
}
