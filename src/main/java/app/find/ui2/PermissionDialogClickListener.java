/*
 * Handles the two buttons of a permission dialog shown from PermissionFragment, ignoring the
 * button index. Kind 0, used for the allow button, requests background location through the
 * fragment's activityLauncher. Any other kind, used for cancel, finishes the hosting activity.
 */
package app.find.ui2;

import android.content.DialogInterface;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionFragment fragment;
    public final int kind;

    public PermissionDialogClickListener(PermissionFragment permissionFragment, int i) {
        this.kind = i;
        this.fragment = permissionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.fragment.activityLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                return;
            default:
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
