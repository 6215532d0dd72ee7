/*
 * Wraps a progress layout in an AlertDialog the user cannot cancel, so it stays up until
 * setDialogVisible(false) is called.
 */
package app.consent.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import com.samsung.android.app.find.R;

public final class ConsentDialog {
    public final View contentView;
    public final AlertDialog dialog;

    public ConsentDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_consent_progress, (ViewGroup) null, false);
        this.contentView = inflate;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Back presses and touches outside do not close the dialog.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(inflate);
        AlertDialog b = alertDialogBuilder.create();
        // Calling create() on the built dialog sets up its content now, before the first show.
        b.create();
        this.dialog = b;
    }

    public final void setDialogVisible(boolean visible) {
        if (visible) {
            this.dialog.show();
        } else {
            this.dialog.dismiss();
        }
    }
}
