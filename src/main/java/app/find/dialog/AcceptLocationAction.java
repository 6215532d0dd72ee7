/*
 * Deferred getter for tc.a. Each call to a() reads one value from the captured dialog, chosen by
 * kind: 0 gives the location status, 1 the view model, and any other value the permission status.
 */
package app.find.dialog;

import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog;

public final class AcceptLocationAction implements tc.a
{
    public final int kind;
    public final AcceptLocationAllowDialog dialog;
    
    public AcceptLocationAction(final AcceptLocationAllowDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                return this.dialog.getLocationStatus();
            }
            case 1: {
                return this.dialog.getViewModel();
            }
            default: {
                return this.dialog.getPermissionStatus();
            }
        }
    }
}
