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
public final class KeyIndexUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseIndex;
    public final ManageDataViewModel viewModel;

    public KeyIndexUpdater(ManageDataViewModel viewModel, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new KeyIndexUpdater(this.viewModel, continuation, 0);
            default:
                return new KeyIndexUpdater(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        switch (caseIndex) {
            case 0:
                KeyIndexUpdater updater = (KeyIndexUpdater) create(coroutineScope, continuation);
                kotlin.Unit result = kotlin.Unit.INSTANCE;
                updater.invokeSuspend(result);
                return result;
            default:
                KeyIndexUpdater updater2 = (KeyIndexUpdater) create(coroutineScope, continuation);
                kotlin.Unit result2 = kotlin.Unit.INSTANCE;
                updater2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ManageDataViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons expected = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The current on-screen order is the source of truth; position i becomes order i
                // for every entry.
                Iterable deviceItems = (Iterable) viewModel.devicesState.getValue();
                // The list only collects a unit per element and is never read; the 10 is the
                // default size hint used when the source size is unknown.
                ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(deviceItems, 10));
                int index = 0;
                for (Object deviceItem : deviceItems) {
                    int indexOfDevice = index + 1;
                    // Guards against index overflow after Integer.MAX_VALUE elements; the call
                    // reports it and throw null is never reached.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ManageDeviceUiData manageDeviceUiData = (ManageDeviceUiData) deviceItem;
                    manageDeviceUiData.deviceState.order = index;
                    DeviceState deviceState = manageDeviceUiData.deviceState;
                    ConcurrentMapWrapper concurrentMapWrapper = DeviceStateCache.cache;
                    String str = deviceState.deviceId;
                    concurrentMapWrapper.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
                    ((ConcurrentHashMap) concurrentMapWrapper.map).put((Object) str, (Object) deviceState);
                    list.add(unit);
                    index = indexOfDevice;
                }
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons expected3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable manageItems = (Iterable) viewModel.manageState.getValue();
                ArrayList list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(manageItems, 10));
                int index2 = 0;
                for (Object manageItem : manageItems) {
                    int indexOfItem = index2 + 1;
                    if (index2 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ManageItemUiData manageItemUiData = (ManageItemUiData) manageItem;
                    manageItemUiData.itemState.order = index2;
                    ItemState itemState = manageItemUiData.itemState;
                    ConcurrentMapWrapper concurrentMapWrapper2 = ItemStateCache.cache;
                    // Item states are also keyed by their deviceId field, so items sharing an id
                    // overwrite one another in the cache.
                    String str2 = itemState.deviceId;
                    concurrentMapWrapper2.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "key");
                    ((ConcurrentHashMap) concurrentMapWrapper2.map).put((Object) str2, (Object) itemState);
                    list2.add(unit);
                    index2 = indexOfItem;
                }
                return unit;
        }
    }
}
