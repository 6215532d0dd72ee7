/*
 * Reacts to a dialog being cancelled, for example by the back key or a touch outside, with an
 * action chosen by kind. Kinds 0 and 2 to 5 call finish() on the screen held in target. Kinds 1
 * and 6 hand target to WindowUtils.exitApp, and any other kind calls j0(false, false) on a
 * ChildActionDialogFragment.
 */
package app.nearby.ui;

import android.content.DialogInterface;

import app.fragment.ChildActionDialogFragment;
import app.permission.WindowUtils;
import com.samsung.android.app.find.MainActivity;
import com.samsung.android.app.find.ui.dialog.EnableAllowDeviceFoundDialog;
import com.samsung.android.app.find.ui.dialog.ErrorDialog;
import com.samsung.android.app.find.ui.dialog.FindAppShareDialog;
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog;
import com.samsung.android.app.find.ui.dialog.UpdateFmmDialog;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Chooses the branch; target must be the type that branch casts to, otherwise the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogCancelListener(Object instance, int id) {
        kind = id;
        target = instance;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Reads the field into a local of the same name, so every case below works on the instance
        // given at construction.
        Object target = this.target;
        switch (kind) {
            case 0:
                int activityCode = ConnectionsActivity.defaultValue;
                ((ConnectionsActivity) target).finish();
                break;
            case 1:
                WindowUtils.exitApp((MainActivity) target);
                throw null;
            case 2:
                int enableDialogCode = EnableAllowDeviceFoundDialog.DEFAULT_CODE;
                ((EnableAllowDeviceFoundDialog) target).finish();
                break;
            case 3:
                int errorDialogCode = ErrorDialog.DEFAULT_CODE;
                ((ErrorDialog) target).finish();
                break;
            case 4:
                int shareDialogCode = FindAppShareDialog.DEFAULT_CODE;
                ((FindAppShareDialog) target).finish();
                break;
            case 5:
                int networkDialogCode = NoNetworkDialog.DEFAULT_CODE;
                ((NoNetworkDialog) target).finish();
                break;
            case 6:
                int updateDialogCode = UpdateFmmDialog.DEFAULT_CODE;
                WindowUtils.exitApp((UpdateFmmDialog) target);
                throw null;
            default:
                ((ChildActionDialogFragment) target).j0(false, false);
                break;
        }
    }
}
