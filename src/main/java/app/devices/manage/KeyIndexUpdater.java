/*
 * Writes each element's current list position into its state object and puts that state into a
 * static cache map keyed by deviceId. caseIndex picks whether the list comes from the view model's
 * devicesState or from manageState. invoke builds a new instance through create with the same view
 * model and caseIndex, ignores the scope argument, and runs the body once. The cache is a
 * ConcurrentHashMap, so a later entry with the same deviceId replaces an earlier one.
 */
package app.devices.manage;

import app.cache.ConcurrentMapWrapper;
import app.device.ui.DeviceState;
import app.device.ui.DeviceStateCache;
import app.device.ui.ItemState;
import app.device.ui.ItemStateCache;
import app.device.ui.ManageDeviceUiData;
import app.device.ui.ManageItemUiData;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

// Coroutine body with two variants: 0 stores the device order, 1 stores the item order;
// each entry gets its list position and is put into its state cache
public final class KeyIndexUpdater extends lc.i implements tc.c_2 {
    public final int caseIndex;
    public final ManageDataViewModel viewModel;

    public KeyIndexUpdater(ManageDataViewModel viewModel, jc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final jc.c_2 create(Object coroutineScope, jc.c_2 continuation) {
        switch (caseIndex) {
            case 0:
                // The scope argument is not stored; the body needs only the view model.
                return new KeyIndexUpdater(this.viewModel, continuation, 0);
            default:
                return new KeyIndexUpdater(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Od.A_2 coroutineScope = (Od.A_2) p1;
        jc.c_2 continuation = (jc.c_2) p2;
        switch (caseIndex) {
            case 0:
                KeyIndexUpdater updater = (KeyIndexUpdater) create(coroutineScope, continuation);
                fc.y_2 result = fc.y_2.a;
                // The body has no suspension point, so invoke returns unit only after every entry
                // has been written.
                updater.invokeSuspend(result);
                return result;
            default:
                KeyIndexUpdater updater2 = (KeyIndexUpdater) create(coroutineScope, continuation);
                fc.y_2 result2 = fc.y_2.a;
                updater2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        fc.y_2 unit = fc.y_2.a;
        ManageDataViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                kc.a expected = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                // Every element must be a ManageDeviceUiData; any other type fails the cast inside
                // the loop.
                Iterable deviceItems = (Iterable) viewModel.devicesState.getValue();
                ArrayList list = new ArrayList(gc.n_2.D0(deviceItems, 10));
                int index = 0;
                for (Object deviceItem : deviceItems) {
                    // index is the element's zero-based position, and indexOfDevice holds the next
                    // value, so the first element gets order 0, the second gets 1, and so on.
                    int indexOfDevice = index + 1;
                    // index goes negative only by overflow, after more than Integer.MAX_VALUE
                    // elements; that branch ends by throwing.
                    if (index < 0) {
                        gc.m_2.C0();
                        throw null;
                    }
                    ManageDeviceUiData manageDeviceUiData = (ManageDeviceUiData) deviceItem;
                    // The state object is changed in place and then put into the map, so the cache
                    // and the UI item refer to the same instance with the new order.
                    manageDeviceUiData.deviceState.order = index;
                    DeviceState deviceState = manageDeviceUiData.deviceState;
                    ConcurrentMapWrapper concurrentMapWrapper = DeviceStateCache.cache;
                    String str = deviceState.deviceId;
                    concurrentMapWrapper.getClass();
                    uc.k_2.f(str, "key");
                    ((ConcurrentHashMap) concurrentMapWrapper.map).put((Object) str, (Object) deviceState);
                    list.add(unit);
                    index = indexOfDevice;
                }
                return unit;
            default:
                kc.a expected3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                Iterable manageItems = (Iterable) viewModel.manageState.getValue();
                ArrayList list2 = new ArrayList(gc.n_2.D0(manageItems, 10));
                int index2 = 0;
                for (Object manageItem : manageItems) {
                    int indexOfItem = index2 + 1;
                    if (index2 < 0) {
                        gc.m_2.C0();
                        throw null;
                    }
                    ManageItemUiData manageItemUiData = (ManageItemUiData) manageItem;
                    // Mirrors the device branch for item states; the key is still the itemState's
                    // deviceId, so item states are cached per device id.
                    manageItemUiData.itemState.order = index2;
                    ItemState itemState = manageItemUiData.itemState;
                    ConcurrentMapWrapper concurrentMapWrapper2 = ItemStateCache.cache;
                    String str2 = itemState.deviceId;
                    concurrentMapWrapper2.getClass();
                    uc.k_2.f(str2, "key");
                    ((ConcurrentHashMap) concurrentMapWrapper2.map).put((Object) str2, (Object) itemState);
                    list2.add(unit);
                    index2 = indexOfItem;
                }
                return unit;
        }
    }
}
