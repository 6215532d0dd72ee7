/*
 * Packs three no-argument actions into one class, chosen by variant, and reads four untyped slots
 * that are cast differently for each variant. Variant 0 moves a work spec to the foreground. It
 * throws unless the spec exists and passes the state check. Then, under the registry lock, it
 * moves any pending entry to the active map, creates a wake lock on first use and starts the
 * foreground service, and finally it sends a notify intent. Variant 1 updates the device list or
 * acts on its recycler view; any other variant opens an item's PIN dialog only when none is stored
 * on the fragment.
 */
package app.find.coroutine2;

import app.device.ui.DeviceListUiData;
import app.device.ui.DeviceTabUiData;
import app.devices.DeviceListAdapter2;
import app.devices.DeviceListFragment;
import app.find.items.ItemUiUpdateAction;
import app.find.items.ItemsActionFunction;
import app.find.items.ItemsFragment;
import app.find.sharing.RetryPolicy;
import app.find.sharing.ViewPayload;
import app.find.usecase.LocationCoroutine;
import app.finddevice.model.FindLocation;
import app.sync2.BuildersKt;
import app.sync2.ListenerRegistry;
import app.sync2.TextBindingAdapter;
import app.util2.HelperUtils;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import java.util.List;
import java.util.UUID;

import base.Unit;
import dialogs.E2eeDialogFactory;
import app.e2ee.E2eeInputPinDialog;
import foreground.NotificationIntents;
import functions.CameraIdleListener;
import app.reflect2.Intrinsics;
import work.ForegroundInfo;
import work.Logger2;

public final class TabSelectAction implements CameraIdleListener {
    // Selects which of the bundled bodies invoke() runs.
    public final int variant;
    /**
     * For variant 0 the slots hold the updater, work id, foreground info and context; for variant
     * 1 the fragment, list, tab data and list data; otherwise the fragment, item, location and
     * update action.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * The arguments fill first to fourth in order, and their runtime types must match what the
     * chosen variant casts to, or invoke throws ClassCastException.
     */
    public TabSelectAction(Object obj, Object obj2, Object obj3, Object obj4, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ForegroundUpdater foregroundUpdater = (ForegroundUpdater) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                Context context = (Context) this.fourth;
                // The string form of the id is the key for both the DAO lookup and the registry
                // maps.
                String workSpecId = uuid.toString();
                RetryPolicy workSpec = foregroundUpdater.workSpecDao.getWorkSpec(workSpecId);
                // Throws with a message saying setForegroundAsync must finish before the worker
                // returns its result. This happens when the spec is missing or when its state
                // passes the isSpecialUnit check.
                if (workSpec == null || HelperUtils.isSpecialUnit(workSpec.state)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ListenerRegistry listenerRegistry = foregroundUpdater.processor;
                // One lock covers the pending map, the active map and the wake lock field, so the
                // entry's move between maps and the wake lock setup happen together.
                synchronized (listenerRegistry.lock) {
                    Logger2.get().log(ListenerRegistry.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    // If no pending entry exists for this id, nothing is moved and no start intent
                    // is sent, but the notify intent below is still sent.
                    BuildersKt buildersKt = (BuildersKt) listenerRegistry.pendingEntries.remove(workSpecId);
                    if (buildersKt != null) {
                        // The wake lock is created and acquired only the first time; later moves
                        // reuse the stored lock.
                        if (listenerRegistry.wakeLock == null) {
                            PowerManager.WakeLock createWakeLock = DeviceRequest.createWakeLock(listenerRegistry.context, "ProcessorForegroundLck");
                            listenerRegistry.wakeLock = createWakeLock;
                            createWakeLock.acquire();
                        }
                        listenerRegistry.activeEntries.put(workSpecId, buildersKt);
                        // The start intent carries the id and generation of the entry's own spec,
                        // plus the notification id, the service type and the notification itself.
                        ViewPayload startPayload = TextBindingAdapter.toPayload(buildersKt.workSpec);
                        Intent startIntent = new Intent(listenerRegistry.context, SystemForegroundService.class);
                        startIntent.setAction("ACTION_START_FOREGROUND");
                        startIntent.putExtra("KEY_WORKSPEC_ID", startPayload.workSpecId);
                        startIntent.putExtra("KEY_GENERATION", startPayload.generation);
                        startIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                        startIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                        startIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                        listenerRegistry.context.startForegroundService(startIntent);
                    }
                }
                // Built from the spec read from the DAO and sent with the caller's context outside
                // the lock, on every path that got past the state check; the variant then returns
                // null.
                ViewPayload payload = TextBindingAdapter.toPayload(workSpec);
                String str = NotificationIntents.ACTION;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                intent.putExtra("KEY_WORKSPEC_ID", payload.workSpecId);
                intent.putExtra("KEY_GENERATION", payload.generation);
                context.startService(intent);
                return null;
            case 1:
                DeviceListFragment deviceListFragment = (DeviceListFragment) this.first;
                List list = (List) this.second;
                DeviceTabUiData deviceTabUiData = (DeviceTabUiData) this.third;
                DeviceListUiData deviceListUiData = (DeviceListUiData) this.fourth;
                // Does nothing unless the fragment reports it is ready; the variant always returns
                // Unit.INSTANCE.
                if (deviceListFragment.isReady()) {
                    // When the activity was opened with the devices action, the list is passed in
                    // with null as the third argument. Otherwise the adapter is only touched when
                    // list data is present.
                    if (Intrinsics.areEqual(deviceListFragment.requireActivity().getIntent().getStringExtra("action_type"), "com.samsung.android.app.find.action.DEVICES")) {
                        deviceListFragment.updateDeviceList(list, deviceTabUiData, null);
                    } else if (deviceListUiData != null) {
                        DeviceListAdapter2 deviceListAdapter2 = deviceListFragment.deviceAdapter;
                        if (deviceListAdapter2 == null) {
                            // Throws if the adapter has not been assigned yet, so the throw null
                            // after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // v0 is called with 0 only when the adapter has items and its recycler
                        // view is set.
                        if (deviceListAdapter2.getItemCount() > 0) {
                            RecyclerView recyclerView = deviceListAdapter2.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.v0(0);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ItemsFragment itemsFragment = (ItemsFragment) this.first;
                ItemUiModel itemUiModel = (ItemUiModel) this.second;
                FindLocation findLocation = (FindLocation) this.third;
                ItemUiUpdateAction itemUiUpdateAction = (ItemUiUpdateAction) this.fourth;
                // Builds a dialog only when the fragment has none stored, so invoking this again
                // while one is stored does nothing.
                if (itemsFragment.viewBinding == null) {
                    E2eeInputPinDialog newDialog = E2eeDialogFactory.newPinDialog(2, itemUiModel.getName());
                    itemsFragment.viewBinding = newDialog;
                    // The dialog is stored on the fragment before it is set up, which is what
                    // makes the check above skip later calls.
                    newDialog.viewModel = new LocationCoroutine(itemsFragment, itemUiModel, findLocation, itemUiUpdateAction, null, 5);
                    // Read back from the field before use, and each step is guarded against the
                    // field being null.
                    E2eeInputPinDialog e2eeInputPinDialog = itemsFragment.viewBinding;
                    if (e2eeInputPinDialog != null) {
                        e2eeInputPinDialog.callback = new ItemsActionFunction(itemsFragment, 2);
                    }
                    if (e2eeInputPinDialog != null) {
                        // Shown through the activity's fragment manager under the tag
                        // E2eeInputPinDialog.
                        e2eeInputPinDialog.show(itemsFragment.requireActivity().getSupportFragmentManager(), "E2eeInputPinDialog");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
