/*
 * One click listener class serves the dialog's buttons, told apart by kind. Kind 0 opens the app's
 * SETTINGS action inside its own package with extra_select_fragment set to allow_device_find. It
 * starts that action with pop-over options when PopOverUtil supplies them, then finishes the
 * dialog activity. Every other kind only finishes the activity.
 */
package app.find.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.find.ui.dialog.EnableAllowDeviceFoundDialog;

import app.popover.PopOverUtil;

public final class EnableDeviceFoundClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    
    public final EnableAllowDeviceFoundDialog dialog;
    
    public EnableDeviceFoundClickListener(final EnableAllowDeviceFoundDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final EnableAllowDeviceFoundDialog enableAllowDeviceFoundDialog = this.dialog;
        switch (this.kind) {
            case 0: {
                final int defaultCode = EnableAllowDeviceFoundDialog.DEFAULT_CODE;
                // setPackage limits resolution to the dialog's own package, so only a component
                // there can receive this action.
                final Intent intent = new Intent("com.samsung.android.app.find.SETTINGS");
                intent.setPackage(enableAllowDeviceFoundDialog.getPackageName());
                intent.putExtra("extra_select_fragment", "allow_device_find");
                final boolean popOverEnabled = PopOverUtil.isSupported;
                // A null bundle means no options apply, so the plain startActivity overload is
                // used.
                final Bundle options = PopOverUtil.createActivityOptions(enableAllowDeviceFoundDialog, false);
                if (options == null) {
                    enableAllowDeviceFoundDialog.startActivity(intent);
                } else {
                    enableAllowDeviceFoundDialog.startActivity(intent, options);
                }
                // Finishing after startActivity closes the dialog in either branch once the
                // settings screen has been requested.
                enableAllowDeviceFoundDialog.finish();
                return;
            }
            // Kind 1 and every other kind do the same thing, and the which argument is ignored in
            // all cases.
            case 1: {
                final int defaultCode = EnableAllowDeviceFoundDialog.DEFAULT_CODE;
                enableAllowDeviceFoundDialog.finish();
                return;
            }
            default: {
                final int defaultCode = EnableAllowDeviceFoundDialog.DEFAULT_CODE;
                enableAllowDeviceFoundDialog.finish();
                return;
            }
        }
    }
}
