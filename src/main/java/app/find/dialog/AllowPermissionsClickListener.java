/*
 * Click handler for the permissions dialog. When exitOnClick is true it exits the app through
 * WindowUtils.exitApp; otherwise it dismisses the dialog and finishes the activity.
 */
package app.find.dialog;

import android.content.DialogInterface;

import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog;

import app.permission.WindowUtils;

public final class AllowPermissionsClickListener implements DialogInterface.OnClickListener
{
    /**
     * Decides the outcome for every click; the which argument is never read, so all buttons that
     * share this listener behave the same way.
     */
    public final boolean exitOnClick;
    
    public final AllowPermissionsDialog dialog;
    
    public AllowPermissionsClickListener(final boolean exitOnClick, final AllowPermissionsDialog dialog) {
        this.exitOnClick = exitOnClick;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final int defaultCode = AllowPermissionsDialog.DEFAULT_CODE;
        if (this.exitOnClick) {
            // exitApp does not return normally.
            WindowUtils.exitApp(this.dialog);
            throw null;
        }
        dialogInterface.dismiss();
        this.dialog.finish();
    }
}
