/*
 * A dialog button listener whose kind, fixed at construction, decides what a click does. The only
 * thing any kind does to the dialog itself is dismiss it.
 */
package app.devicedetail;

import android.content.DialogInterface;

import reflection.KProperty;
import app.obtazo.ui.RingDialogFragment;
import app.sharelink.ui.ShareLinkCreationFragment;
import app.sharelink.ui.ShareLinkDetailFragment;
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog;
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;
import heartbeat.DecorViewHolder;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor. onClick switches on it, and any value outside 0 to 8 takes the
     * default branch.
     */
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private final void doNothing(DialogInterface dialog, int which) {
    }

    // some kinds only touch the owning class's static state and leave the dialog open
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 1, 2, 3, 4 and 8 dismiss the dialog, while kinds 0, 5, 6, 7 and the default leave
        // it open. The which argument, the button pressed, is never read, so every button of a
        // dialog behaves alike.
        switch (this.kind) {
            case 0: {
                DecorViewHolder companion = CardListDialogFragment.Companion;
                return;
            }
            case 1: {
                KProperty[] properties = MapSearchFragment.bindingProperties;
                dialog.dismiss();
                return;
            }
            case 2:
                dialog.dismiss();
                return;
            case 3: {
                KProperty[] properties = ShareLinkCreationFragment.propertyDelegates;
                dialog.dismiss();
                return;
            }
            case 4: {
                KProperty[] properties = ShareLinkCreationFragment.propertyDelegates;
                dialog.dismiss();
                return;
            }
            case 5: {
                KProperty[] properties = ShareLinkDetailFragment.propertyDelegates;
                return;
            }
            case 6:
                return;
            case 7: {
                int defaultCode = AcceptLocationAllowDialog.DEFAULT_CODE;
                return;
            }
            case 8:
                dialog.dismiss();
                return;
            default: {
                KProperty[] properties = RingDialogFragment.delegatedProperties;
                return;
            }
        }
    }
}
