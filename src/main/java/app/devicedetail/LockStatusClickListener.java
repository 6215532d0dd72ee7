/*
 * Handles clicks on the lock status screen, with kind choosing the action. Kinds 0 and 2 only pop
 * the back stack; kind 1 reports the device to the detail view model's lock operation handler,
 * then pops; kind 3 restores a stored lock mode or falls back to the kind 1 work; any other kind
 * opens a card list dialog.
 */
package app.devicedetail;

import android.view.View;

import com.samsung.android.app.find.core.model.lostmode.LockModeModel;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment;

public final class LockStatusClickListener implements View.OnClickListener {
    public final int kind;
    public final LockStatusFragment fragment;

    public LockStatusClickListener(LockStatusFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Pops back to the device detail, which stays.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 1:
                // The device id is passed as both arguments of setValue, and the report is made
                // before the pop, while the fragment is still attached.
                this.fragment.detailViewModel.getValue().getLockModeOperationHandler().setValue(this.fragment.getLockModeViewModel().getDeviceId(), this.fragment.getLockModeViewModel().getDeviceId());
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 2:
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            case 3:
                LockStatusFragment statusFragment = this.fragment;
                // model is the lock mode stored for this device id in the handler's lockModes map;
                // null means none is stored.
                LockModeModel model = statusFragment.getLockModeViewModel().getLockModeHandler().lockModes.get(statusFragment.getLockModeViewModel().getDeviceId());
                // Without a stored model the click acts like kind 1, reporting and popping; with
                // one, it is written back under the same id and the screen stays open.
                if (model == null) {
                    statusFragment.detailViewModel.getValue().getLockModeOperationHandler().setValue(statusFragment.getLockModeViewModel().getDeviceId(), statusFragment.getLockModeViewModel().getDeviceId());
                    statusFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                LockModeViewModel supportViewModel = statusFragment.getLockModeViewModel();
                supportViewModel.getLockModeHandler().put(supportViewModel.getDeviceId(), model);
                return;
            default:
                LockStatusFragment statusFragment2 = this.fragment;
                // Opens the payment cards with the device ID and its wallet code, on the activity's
                // fragment manager.
                CardListDialogFragment.Companion.newInstance(statusFragment2.getLockModeViewModel().getDeviceId(), statusFragment2.getLockModeViewModel().getStatusMessage()).show(this.fragment.requireActivity().getSupportFragmentManager(), "CardListDialogFragment");
                return;
        }
    }
}
