/*
 * Runs work when a dialog is shown, using kind to decide which dialog fragment the stored target
 * is and what to start. Most kinds launch a coroutine through launchWhileShowing on the shown
 * dialog, and several then call updateForState with whether the view model's current state equals
 * FindService.INSTANCE. The target is cast according to kind, so the kind passed to the
 * constructor must match the target's class.
 */
package app.find.ui;

import app.devicedetail.ViewClickListener;

import app.find.coroutine.DeviceActionCoroutine;

import app.find.dialog.BaseDialogFragment;
import app.find.dialog.FindService;

import Od.C_2;

import android.content.DialogInterface;

import androidx.appcompat.app.g_2;
import androidx.lifecycle.a0_2;

import app.find.settings.LocationConsentDialog;

import app.allowdevice.TurnOffWearableDialog;

import app.consent2.WaitingForResponseDialog;

import app.consent.BackgroundTask;

import app.obtazo.child.ChildStopSharingDialog;

import app.fragment.PeopleShareFinishDialogFragment;
import app.fragment.PeopleShareStopDialogFragment;
import app.fragment.SharingStateCollector;
import app.fragment.SharingConfirmDialogFragment;
import app.fragment.FinishDialogRemoveCollector;
import app.fragment.StopSharingLambda;

import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Values 0 to 7 each name one dialog class, and any other value falls through to the
     * sharing-confirm branch.
     */
    public final int kind;
    public final g_2 dialog;
    public final Object target;

    /**
     * This overload fixes kind at 5, the branch that casts target to AcceptLocationAllowDialog.
     */
    public DialogShowListener(g_2 alertDialog, AcceptLocationAllowDialog acceptLocationAllowDialog) {
        this.kind = 5;
        this.dialog = alertDialog;
        this.target = acceptLocationAllowDialog;
    }

    /**
     * The caller supplies the kind; a mismatch with the fragment's class throws ClassCastException
     * later in onShow, not here.
     */
    public DialogShowListener(BaseDialogFragment fragment, g_2 alertDialog, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        FindService findService = FindService.INSTANCE;
        g_2 alertDialog = this.dialog;
        Object target = this.target;
        switch (kind) {
            case 0:
                RepDeviceDialogFragment repDeviceDialogFragment = (RepDeviceDialogFragment) target;
                repDeviceDialogFragment.launchWhileShowing(alertDialog, new BackgroundTask(repDeviceDialogFragment, null, 4));
                // Passes true only when the state flow's current value is the FindService
                // singleton; any other state object gives false.
                repDeviceDialogFragment.updateForState(Intrinsics.areEqual(repDeviceDialogFragment.getViewModel().getStateFlow().getValue(), findService));
                return;
            case 1:
                BaseDialogFragment locationConsentDialog = (LocationConsentDialog) target;
                // Each DeviceActionCoroutine gets its own trailing number (3, 4, 5, 6 or 8)
                // depending on the dialog, so keep each number paired with its dialog when
                // editing.
                locationConsentDialog.launchWhileShowing(alertDialog, new DeviceActionCoroutine(locationConsentDialog, null, 3));
                return;
            case 2:
                TurnOffWearableDialog turnOffWearableDialog = (TurnOffWearableDialog) target;
                turnOffWearableDialog.launchWhileShowing(alertDialog, new DeviceActionCoroutine(turnOffWearableDialog, null, 4));
                turnOffWearableDialog.updateForState(Intrinsics.areEqual(turnOffWearableDialog.getViewModel().stateFlow.state.getValue(), findService));
                return;
            case 3:
                BaseDialogFragment waitingForResponseDialog = (WaitingForResponseDialog) target;
                waitingForResponseDialog.launchWhileShowing(alertDialog, new DeviceActionCoroutine(waitingForResponseDialog, null, 5));
                return;
            case 4:
                BaseDialogFragment childStopSharingDialog = (ChildStopSharingDialog) target;
                // This is the only branch that checks the dialog for null, so a null dialog throws
                // here before any coroutine starts.
                Intrinsics.checkNotNull(alertDialog);
                childStopSharingDialog.launchWhileShowing(alertDialog, new DeviceActionCoroutine(childStopSharingDialog, null, 6));
                return;
            case 5:
                AcceptLocationAllowDialog acceptLocationAllowDialog = (AcceptLocationAllowDialog) target;
                int defaultCode = AcceptLocationAllowDialog.DEFAULT_CODE;
                // Instead of launching a coroutine, this branch attaches a ViewClickListener with
                // selector 26 to the view returned by c(-1).
                alertDialog.c(-1).setOnClickListener(new ViewClickListener(acceptLocationAllowDialog, 26));
                return;
            case 6:
                PeopleShareFinishDialogFragment peopleShareFinishDialogFragment = (PeopleShareFinishDialogFragment) target;
                peopleShareFinishDialogFragment.launchWhileShowing(alertDialog, new FinishDialogRemoveCollector(peopleShareFinishDialogFragment, null, 1));
                peopleShareFinishDialogFragment.updateForState(Intrinsics.areEqual(peopleShareFinishDialogFragment.getViewModel().stateFlow.state.getValue(), findService));
                return;
            case 7:
                PeopleShareStopDialogFragment peopleShareStopDialogFragment = (PeopleShareStopDialogFragment) target;
                peopleShareStopDialogFragment.launchWhileShowing(alertDialog, new StopSharingLambda(peopleShareStopDialogFragment, null, 1));
                peopleShareStopDialogFragment.updateForState(Intrinsics.areEqual(peopleShareStopDialogFragment.getViewModel().stateFlow.state.getValue(), findService));
                return;
            default:
                SharingConfirmDialogFragment sharingConfirmDialogFragment = (SharingConfirmDialogFragment) target;
                // Only this branch starts an extra SharingStateCollector through C_2.u, and it
                // does so before the launchWhileShowing call.
                C_2.u(a0_2.g(sharingConfirmDialogFragment), null, null, new SharingStateCollector(sharingConfirmDialogFragment, null, 1), 3);
                sharingConfirmDialogFragment.launchWhileShowing(alertDialog, new DeviceActionCoroutine(sharingConfirmDialogFragment, null, 8));
                return;
        }
    }
}
