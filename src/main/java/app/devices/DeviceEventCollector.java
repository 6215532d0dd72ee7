package app.devices;

import android.content.Intent;
import android.widget.Toast;

import app.log.Logger2;
import app.e2ee.E2eeInputPinDialog;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

/**
 * Collects two kinds of flow events for an ItemListViewModel: kind 0 launches the nearby search,
 * and any other kind handles detail events.
 */
public final class DeviceEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final ItemListViewModel owner;

    public DeviceEventCollector(ItemListViewModel itemListViewModel, int kind) {
        this.kind = kind;
        this.owner = itemListViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final java.lang.Object emit(java.lang.Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ItemListViewModel itemListViewModel = this.owner;
        switch (kind) {
            case 0: {
                final kotlin.Pair pair = (kotlin.Pair) value;
                String deviceId = (String) pair.first;
                // The pair holds a device id and a numeric unit, and both are passed to
                // FinderActivity as intent extras.
                final int deviceUnit = ((java.lang.Number) pair.second).intValue();
                int companionId = ItemListViewModel.COMPANION_ID;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("DeviceListFragment", "searchNearbyAction", "start searchNearby");
                final androidx.fragment.app.q_2 launcher = itemListViewModel.searchNearbyLauncher;
                Intent intent = new Intent(itemListViewModel.a0(), (Class<?>) FinderActivity.class);
                intent.putExtra("search_nearby_device_id", deviceId);
                intent.putExtra("search_nearby_device_unit", deviceUnit);
                intent.putExtra("search_nearby_device_type", "FMM");
                launcher.a(intent);
                return unit;
            }
            default: {
                ItemsDetailViewModel event = (ItemsDetailViewModel) value;
                int companionId = ItemListViewModel.COMPANION_ID;
                boolean isError = event instanceof ErrorEvent;
                EmptyEvent emptyEvent = EmptyEvent.INSTANCE;
                // Error and dismiss-PIN events hide the progress dialog and then emit EmptyEvent,
                // so the event flow returns to a neutral state. Any event type not tested here is
                // ignored.
                if (isError) {
                    itemListViewModel.progressDialog().setVisible(false);
                    Toast.makeText(itemListViewModel.o(), 2131886371, 0).show();
                    itemListViewModel.viewModel().eventFlow.emit(emptyEvent, continuation);
                } else if (event instanceof ProgressEvent) {
                    itemListViewModel.progressDialog().setVisible(true);
                } else if (event instanceof DismissPinEvent) {
                    itemListViewModel.progressDialog().setVisible(false);
                    androidx.fragment.app.Fragment fragment = itemListViewModel.Y().p().F("E2eeInputPinDialog");
                    // The PIN dialog is looked up by tag and dismissed only if it is currently
                    // present.
                    E2eeInputPinDialog e2eeInputPinDialog = fragment instanceof E2eeInputPinDialog ? (E2eeInputPinDialog) fragment : null;
                    if (e2eeInputPinDialog != null) {
                        e2eeInputPinDialog.j0(false, false);
                    }
                    itemListViewModel.viewModel().eventFlow.emit(emptyEvent, continuation);
                }
                return unit;
            }
        }
    }
}
