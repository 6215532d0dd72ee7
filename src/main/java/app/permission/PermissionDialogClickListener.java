package app.permission;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

// Click listener for the permission dialog buttons: runs the callback, then dismisses the dialog
// when `which` is 0 and cancels it otherwise.
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final Function0 onChosen;

    public PermissionDialogClickListener(int which, Function0 onChosen) {
        this.which = which;
        this.onChosen = onChosen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        // Both branches run the callback before closing the dialog. Only the way it closes
        // differs.
        switch (this.which) {
            case 0:
                this.onChosen.invoke();
                dialog.dismiss();
                return;
            default:
                this.onChosen.invoke();
                dialog.cancel();
                return;
        }
    }
}
