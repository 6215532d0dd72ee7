/*
 * Handles a tap on one row of the date picker. It dismisses the dialog and sends the row's date
 * and history flag to the parent fragment manager as a fragment result. A listener registered for
 * that result key gets both values.
 */
package app.locationhistory;

import app.log.Logger2;

import android.os.Bundle;
import android.view.View;

public final class DateSelectClickListener implements View.OnClickListener {
    public final int position;
    public final DateSelectDialog dialog;
    /**
     * Passed back unchanged under "lh_date_selected_key"; the receiver must read it as a long.
     */
    public final long selectedDate;
    public final boolean hasHistory;

    public DateSelectClickListener(final int position, final DateSelectDialog dialog, final long selectedDate, final boolean hasHistory) {
        this.position = position;
        this.dialog = dialog;
        this.selectedDate = selectedDate;
        this.hasHistory = hasHistory;
    }

    @Override
    public final void onClick(View it) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("DateSelectDialog", "update.setOnClickListener", "layout " + position + " clicked");
        // The dialog is dismissed before the result is posted, so the receiver never sees this
        // dialog still showing.
        dialog.dismiss();
        Bundle result = new Bundle();
        result.putLong("lh_date_selected_key", selectedDate);
        result.putBoolean("lh_selected_date_has_history", hasHistory);
        // Both extra keys and the result key must match what the listener on the parent fragment
        // manager reads, or the selection is silently lost.
        dialog.getParentFragmentManager().setFragmentResult("lh_date_select_result", result);
    }
}
