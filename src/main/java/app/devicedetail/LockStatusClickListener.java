package app.devicedetail;

import android.view.View;

import app.detail.DeviceDetailViewModel;
import app.navigation.NavDirectionAction;
import decor.DecorViewHolder;
import navhost.Fragments;
import reflect.KProperty;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.lostmode.LockModeModel;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment;

/**
 * Click handlers for the lock status screen, where kind selects the action.
 */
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
                KProperty[] bindingProperties = LockStatusFragment.bindingProperties;
                // Pops back to the fixed destination and keeps that destination on the stack.
                Fragments.findNavController(this.fragment).popBackStack(2131231123, false);
                return;
            case 1:
                KProperty[] bindingProperties2 = LockStatusFragment.bindingProperties;
                ((DeviceDetailViewModel) this.fragment.detailViewModel.getValue()).lockModeOperation.request(this.fragment.getLockModeViewModel().deviceId);
                Fragments.findNavController(this.fragment).navigate(new NavDirectionAction((int) R.id.action_fragment_detail_self));
                return;
            case 2:
                KProperty[] bindingProperties3 = LockStatusFragment.bindingProperties;
                Fragments.findNavController(this.fragment).popBackStack(2131231123, false);
                return;
            case 3:
                KProperty[] bindingProperties4 = LockStatusFragment.bindingProperties;
                LockStatusFragment statusFragment = this.fragment;
                // With no cached model for this device, this falls back to requesting one and
                // reopening detail. Otherwise the cached model is applied directly.
                LockModeModel model = (LockModeModel) statusFragment.getLockModeViewModel().lockModeHandler.lockModes.get(statusFragment.getLockModeViewModel().deviceId);
                if (model == null) {
                    ((DeviceDetailViewModel) statusFragment.detailViewModel.getValue()).lockModeOperation.request(statusFragment.getLockModeViewModel().deviceId);
                    Fragments.findNavController(statusFragment).navigate(new NavDirectionAction((int) R.id.action_fragment_detail_self));
                    return;
                }
                LockModeViewModel supportViewModel = statusFragment.getLockModeViewModel();
                supportViewModel.lockModeHandler.applyLockMode(supportViewModel.deviceId, model);
                return;
            default:
                KProperty[] bindingProperties5 = LockStatusFragment.bindingProperties;
                LockStatusFragment statusFragment2 = this.fragment;
                // Opens a dialog with the device ID and status message, using the fragment manager
                // that Y().p() returns.
                DecorViewHolder.newInstance(statusFragment2.getLockModeViewModel().deviceId, statusFragment2.getLockModeViewModel().statusMessage).n0(this.fragment.Y().p(), "CardListDialogFragment");
                return;
        }
    }
}
