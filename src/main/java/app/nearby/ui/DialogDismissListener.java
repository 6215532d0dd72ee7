/*
 * Dialog click listener whose selector picks one of three ways to close a dialog tied to a
 * LazyViewModel. Branch 0 dispatches NearbyAction(0) to the SearchNearbyViewModel, while branch 1
 * and every other value pass the view model to ContextUtils.onDialogAction. Each branch then
 * dismisses a dialog.
 */
package app.nearby.ui;

import android.content.DialogInterface;

import app.coroutines.SearchNearbyViewModel;
import util.ContextUtils;
import tagdb.LazyViewModel;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final LazyViewModel lazyViewModel;

    public DialogDismissListener(LazyViewModel lazyViewModel, int i) {
        this.switching_field = i;
        this.lazyViewModel = lazyViewModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.switching_field) {
            case 0: {
                LazyViewModel holder = this.lazyViewModel;
                ((SearchNearbyViewModel) holder.viewModel).dispatch(new NearbyAction(0));
                androidx.appcompat.app.g_2 dialog = (androidx.appcompat.app.g_2) holder.errorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    holder.errorDialog = null;
                }
                return;
            }
            case 1:
                ContextUtils.onDialogAction((SearchNearbyViewModel) this.lazyViewModel.viewModel);
                // Dismisses the clicked dialog through the interface rather than through a stored
                // field, so no reference in the holder changes.
                dialogInterface.dismiss();
                return;
            default: {
                LazyViewModel holder = this.lazyViewModel;
                ContextUtils.onDialogAction((SearchNearbyViewModel) holder.viewModel);
                androidx.appcompat.app.g_2 dialog = (androidx.appcompat.app.g_2) holder.finishDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // finishDialog is set to null even when it already was null, unlike errorDialog in
                // branch 0.
                holder.finishDialog = null;
                return;
            }
        }
    }
}
