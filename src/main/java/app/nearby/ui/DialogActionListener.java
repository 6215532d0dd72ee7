/*
 * Dialog click listener that runs a given action and then dismisses the confirmation dialog kept
 * in a LazyViewModel, clearing that reference; both selector branches behave identically.
 */
package app.nearby.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import tagdb.LazyViewModel;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final Function0 action;
    public final LazyViewModel lazyViewModel;

    public DialogActionListener(Function0 action, LazyViewModel lazyViewModel, int i) {
        // Any selector gives the same behavior, since the default branch repeats case 0.
        this.switching_field = i;
        this.action = action;
        this.lazyViewModel = lazyViewModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.switching_field) {
            case 0: {
                // The action runs first, while confirmDialog is still set, and only afterwards is
                // the dialog dismissed.
                this.action.invoke();
                LazyViewModel holder = this.lazyViewModel;
                androidx.appcompat.app.g_2 dialog = (androidx.appcompat.app.g_2) holder.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the field means a repeated click finds null and skips dismissal.
                    holder.confirmDialog = null;
                }
                return;
            }
            default: {
                this.action.invoke();
                LazyViewModel holder = this.lazyViewModel;
                androidx.appcompat.app.g_2 dialog = (androidx.appcompat.app.g_2) holder.confirmDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    holder.confirmDialog = null;
                }
                return;
            }
        }
    }
}
