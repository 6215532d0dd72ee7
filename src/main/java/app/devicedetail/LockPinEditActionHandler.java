/*
 * Handles the pin editor's toolbar menu and the result of the password confirmation it launches.
 * Save sends an intent through the fragment's result launcher. When that activity returns success,
 * b copies the typed pins into the view model, validates them and stores the error in pinState. If
 * there is no error, it passes a LockModeModel to the lock operation handler. Cancel calls e on
 * what Fragments.f returns for the fragment.
 */
package app.devicedetail;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;

import app.log.Logger2;
import app.parcel.ResultCallback;
import Bc.KProperty;
import C1.Fragments;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.lostmode.LockModeModel;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;
import Rd.MutableStateFlow;
import uc.Intrinsics;

public final class LockPinEditActionHandler implements com.google.android.material.navigation.l_2, ResultCallback {
    public final LockPinEditFragment fragment;

    public LockPinEditActionHandler(LockPinEditFragment lockPinEditFragment) {
        this.fragment = lockPinEditFragment;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        KProperty[] kPropertyArr = LockPinEditFragment.bindingProperties;
        Intrinsics.f(menuItem, "item");
        int itemId = menuItem.getItemId();
        LockPinEditFragment fragment = this.fragment;
        if (itemId == R.id.action_lock_mode_save) {
            androidx.fragment.app.q_2 activityResultLauncher = fragment.resultLauncher;
            Intrinsics.f(activityResultLauncher, "activityResultLauncher");
            Intent intent = new Intent("com.msc.action.samsungaccount.CONFIRM_PASSWORD_POPUP");
            intent.setPackage("com.osp.app.signin");
            intent.putExtra("client_id", "YOUR_CLIENT_ID");
            activityResultLauncher.a(intent);
        } else if (itemId == R.id.action_lock_mode_cancel) {
            Fragments.f(fragment).e();
        }
        // true is returned for every item id, whether this method handled it or not.
        return true;
    }

    @Override
    public final void b(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        KProperty[] kPropertyArr = LockPinEditFragment.bindingProperties;
        Intrinsics.f(activityResult, "result");
        int i = activityResult.a;
        // -1 is Activity.RESULT_OK; any other code, cancel included, only logs a warning and
        // leaves the state untouched.
        if (i == -1) {
            LockPinEditFragment fragment = this.fragment;
            // The confirm pin is read from field D and the pin from y; both are written before
            // pinState is read below.
            fragment.getPinEditViewModel().updateConfirmPin(String.valueOf(fragment.getBinding10().D.getText()));
            fragment.getPinEditViewModel().updatePin(String.valueOf(fragment.getBinding10().y.getText()));
            final PinEditViewModel viewModel = fragment.getPinEditViewModel();
            MutableStateFlow mutableStateFlow = viewModel.pinState;
            final LockModeUiState value = (LockModeUiState) mutableStateFlow.getValue();
            // validated once against the state read before the update
            final ListItemType error = PinEditViewModel.validatePin(value);
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                LockModeUiState lockModeUiState = (LockModeUiState) value2;
                // Repeats until i returns true for the value just read. copy$default with mask 15
                // keeps that value's four strings and replaces only error.
                if (mutableStateFlow.i(value2, LockModeUiState.copy$default(lockModeUiState, null, null, null, null, error, 15))) {
                    break;
                }
            }
            if (error == ListItemType.NONE) {
                String deviceId = viewModel.deviceId;
                // Built from the snapshot taken before the loop. Only message, contact and pin go
                // into the model, so the error written above does not affect it.
                viewModel.lockOperationHandler.q(deviceId, new LockModeModel(deviceId, value.message, value.contact, value.pin, null, 16, null));
            }
            return;
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("LockPinEditFragment", "Fail to SA confirm", ">> HIT <<");
    }
}
