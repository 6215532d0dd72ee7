/*
 * Handles both buttons of the delete-history dialog, with one instance built per button. Value 0
 * runs the delete: it clears the fragment's action bar delegate, dismisses the dialog, posts the
 * "deleting" message to the view model's event flow and starts deleteHistory for the fragment's
 * device id. Any other value only clears the delegate and dismisses.
 */
package app.locationhistory;

import com.samsung.android.app.find.R;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class DeleteHistoryClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction and used instead of the clicked button passed to onClick, so each
     * button needs its own instance.
     */
    public final int which;
    public final LocationHistoryFragment fragment;

    public DeleteHistoryClickListener(final LocationHistoryFragment fragment, final int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: an instance built with 0 deletes even if the platform reports a different
        // button id.
        switch (this.which) {
            case 0:

                Logger2 logger = Logger2.INSTANCE;
                Logger2.logDebug("LocationHistoryFragment", "createDeleteHistoryPopup delete", ">> HIT <<");
                this.fragment.actionBarDelegate = null;
                dialog.dismiss();
                LocationHistoryViewModel locationHistoryViewModel = this.fragment.getViewModel();
                // Must be non-null; the check below throws a NullPointerException otherwise, after
                // the dialog is already dismissed.
                String did = this.fragment.deviceId;
                Intrinsics.checkNotNullParameter(did, "did");
                Logger2.logDebug("LocationHistoryViewModel", "deleteHistory", ">> HIT <<");
                // The message is emitted before deleteHistory starts, so the UI can show progress
                // first; tryEmit does not suspend, and may drop the event if the flow cannot take
                // it.
                locationHistoryViewModel.getMutableEvents().tryEmit(R.string.lh_deleting);
                locationHistoryViewModel.deleteHistory(did);
                return;
            default:
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("LocationHistoryFragment", "createDeleteHistoryPopup cancel", ">> HIT <<");
                // The cancel path also clears the delegate, so both buttons leave the fragment in
                // the same state.
                this.fragment.actionBarDelegate = null;
                dialog.dismiss();
                return;
        }
    }
}
