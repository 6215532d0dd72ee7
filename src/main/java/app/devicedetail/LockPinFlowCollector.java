/*
 * Collects three flows for the lock PIN edit fragment, the branch chosen by kind. Device UI data
 * goes into the view model's error state, lock-mode UI state refreshes the PIN warning and the
 * save state, and operation UI state shows or hides the keyboardHelper dialog and navigates back
 * to the main screen. Every branch finishes its work synchronously and returns Unit.INSTANCE, so
 * emit never suspends and the continuation is not used.
 */
package app.devicedetail;

import app.consent.ui.ConsentDialog;
import app.log.Logger;
import app.navigation.NavDirectionAction;
import base.Unit;
import coroutines.Continuation;
import devicelist.Completed;
import app.device.ui.DefaultDispatcher;
import app.device.ui.DeviceUiData;
import app.device.ui.ShareError;
import app.device.ui.UiState;
import flow.FlowCollector;
import navhost.Fragments;
import reflect.KProperty;
import runtime.Intrinsics;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment;

public final class LockPinFlowCollector implements FlowCollector {
    public final int kind;
    public final LockPinEditFragment fragment;

    public LockPinFlowCollector(LockPinEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit result;
        LockPinEditFragment editFragment;
        switch (this.kind) {
            case 0:
                DeviceUiData info = (DeviceUiData) obj;
                KProperty[] bindingProperties = LockPinEditFragment.bindingProperties;
                editFragment = this.fragment;
                PinEditViewModel supportViewModel = editFragment.getPinEditViewModel();
                // A null info throws NullPointerException here, before the error state is touched.
                Intrinsics.checkNotNullParameter(info, "info");
                supportViewModel.errorState.updateState(null, info);
                result = Unit.INSTANCE;
                break;
            case 1:
                LockModeUiState uiState = (LockModeUiState) obj;
                KProperty[] bindingProperties2 = LockPinEditFragment.bindingProperties;
                editFragment = this.fragment;
                editFragment.updateInvalidPinWarning(uiState);
                editFragment.updateSaveState(uiState);
                result = Unit.INSTANCE;
                break;
            default:
                UiState state = (UiState) obj;
                // Every state is logged, whatever its type, before any action is chosen.
                Logger.logInfo("LockPinEditFragment", "setLockMode", String.valueOf(state));
                editFragment = this.fragment;
                // Completed and ShareError take the same path, hiding the dialog and navigating to
                // main; DefaultDispatcher only shows the dialog; any other state is logged and
                // otherwise ignored.
                if (state instanceof Completed) {
                    ConsentDialog dialog = editFragment.keyboardHelper;
                    // keyboardHelper can be null; the dialog step is then skipped, but navigation
                    // still happens.
                    if (dialog != null) {
                        dialog.setDialogVisible(false);
                    }
                    // Navigation goes through the fragment's NavController with the action id from
                    // the app's resources, leaving the PIN setup screen.
                    Fragments.findNavController(editFragment).navigate(new NavDirectionAction((int) R.id.action_pinSetupFragment_to_main));
                } else {
                    if (state instanceof ShareError) {
                        ConsentDialog dialog = editFragment.keyboardHelper;
                        if (dialog != null) {
                            dialog.setDialogVisible(false);
                        }
                        Fragments.findNavController(editFragment).navigate(new NavDirectionAction((int) R.id.action_pinSetupFragment_to_main));
                    } else if (state instanceof DefaultDispatcher) {
                        ConsentDialog dialog = editFragment.keyboardHelper;
                        if (dialog != null) {
                            dialog.setDialogVisible(true);
                        }
                    }
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
