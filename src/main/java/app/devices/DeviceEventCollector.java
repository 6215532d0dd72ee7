/*
 * Reacts to values emitted for a DeviceListFragment. For kind 0, a (device id, unit) pair becomes
 * an Intent for FinderActivity, started through the fragment's activity launcher. For other kinds,
 * DeviceListUiEvent values drive the dialog-visible flag, a decrypt-error toast and the PIN
 * dialog. Error and DismissPin handling push Idle back into the view model's eventFlow after
 * acting; Idle matches no branch, so collecting it does nothing.
 */
package app.devices;

import android.content.Intent;
import android.widget.Toast;

import app.log.Logger2;
import app.e2ee.E2eeInputPinDialog;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;
import com.samsung.android.app.find.R;

/**
 * Collects two kinds of flow events for the Devices tab (DeviceListFragment): kind 0 launches the
 * nearby search, and any other kind handles the list's events (DeviceListViewModel.eventFlow).
 */
public final class DeviceEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final DeviceListFragment owner;

    public DeviceEventCollector(DeviceListFragment itemListViewModel, int kind) {
        this.kind = kind;
        this.owner = itemListViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final java.lang.Object emit(java.lang.Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DeviceListFragment itemListViewModel = this.owner;
        switch (kind) {
            case 0: {
                final kotlin.Pair pair = (kotlin.Pair) value;
                String deviceId = (String) pair.getFirst();
                // The second element may be any Number and is narrowed to int before it goes into
                // the intent.
                final int deviceUnit = ((java.lang.Number) pair.getSecond()).intValue();
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("DeviceListFragment", "searchNearbyAction", "start searchNearby");
                final androidx.activity.result.ActivityResultLauncher launcher = itemListViewModel.getActivityLauncher();
                Intent intent = new Intent(itemListViewModel.requireContext(), (Class<?>) FinderActivity.class);
                intent.putExtra("search_nearby_device_id", deviceId);
                intent.putExtra("search_nearby_device_unit", deviceUnit);
                intent.putExtra("search_nearby_device_type", "FMM");
                launcher.launch(intent);
                return unit;
            }
            default: {
                DeviceListUiEvent event = (DeviceListUiEvent) value;
                boolean isError = event instanceof DeviceListUiEvent.Error;
                DeviceListUiEvent.Idle emptyEvent = DeviceListUiEvent.Idle.INSTANCE;
                if (isError) {
                    // The dialog flag is cleared before the toast, so the dialog turned on by
                    // Progress does not stay up after a failure.
                    itemListViewModel.getStateHolder().setDialogVisible(false);
                    Toast.makeText(itemListViewModel.requireContext(), R.string.device_list_decrypt_error, Toast.LENGTH_SHORT).show();
                    itemListViewModel.getDeviceListViewModel().getEventFlow().emit(emptyEvent, continuation);
                } else if (event instanceof DeviceListUiEvent.Progress) {
                    itemListViewModel.getStateHolder().setDialogVisible(true);
                } else if (event instanceof DeviceListUiEvent.DismissPin) {
                    itemListViewModel.getStateHolder().setDialogVisible(false);
                    // The PIN dialog is dismissed only if a fragment with that tag exists and is
                    // an E2eeInputPinDialog; otherwise nothing is dismissed.
                    androidx.fragment.app.Fragment fragment = itemListViewModel.requireActivity().getSupportFragmentManager().findFragmentByTag("E2eeInputPinDialog");
                    E2eeInputPinDialog e2eeInputPinDialog = fragment instanceof E2eeInputPinDialog ? (E2eeInputPinDialog) fragment : null;
                    if (e2eeInputPinDialog != null) {
                        e2eeInputPinDialog.dismiss();
                    }
                    itemListViewModel.getDeviceListViewModel().getEventFlow().emit(emptyEvent, continuation);
                }
                return unit;
            }
        }
    }
}
