/*
 * Merges five inputs into one ItemModel per tracked device: the device list, a device-id to
 * connection-state map, manage-item records, and two optional share lists. invoke is the
 * six-argument entry, five values plus the continuation. It copies the values into a fresh builder
 * and runs invokeSuspend straight away. That body never suspends and returns the finished list.
 * The holder supplies the account manager, whose user id decides ownership and which shares apply.
 */
package app.tagsettings;

import account.SAManager;
import app.attrs.SdkUtils;
import account.AccountManager2;
import app.finddevice.model.ConnectionState;
import app.finddevice.model.FindDevice;

import com.samsung.android.app.find.core.model.items.ItemShareModel;
import com.samsung.android.app.find.core.model.items.ManageItemModel;
import com.samsung.android.app.find.domain.model.ItemModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ItemModelBuilder extends SuspendLambda implements Function6 {
    /**
     * Manage-item records. invokeSuspend indexes them by device id to look up favorite and order.
     */
    public List deviceList;
    public final ItemFlowCombiner holder;
    public List items;
    public Map map;
    /**
     * Both share lists may be null. A null list gives every model an empty share list on that
     * side.
     */
    public List sharedFrom;
    public List sharedTo;

    public ItemModelBuilder(ItemFlowCombiner itemFlowCombiner, Continuation continuation) {
        super(6, continuation);
        this.holder = itemFlowCombiner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SdkUtils.throwIfFailed(result);
        List items = this.items;
        Map stateMap = this.map;
        List manageItems = this.deviceList;
        List sharedFromList = this.sharedFrom;
        List sharedToList = this.sharedTo;
        // Pre-sizes the id index, with a floor of 16. For example, 3 records give Kotlin's map
        // capacity 3/0.75+1 = 5, which is below 16, so 16 is used. collectionSizeOrDefault falls
        // back to 10 for a non-Collection.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(manageItems, 10));
        LinkedHashMap manageItemsById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator manageIterator = manageItems.iterator();
        // If two records share a device id, the later one replaces the earlier, so the last
        // duplicate wins.
        while (manageIterator.hasNext()) {
            Object next = manageIterator.next();
            manageItemsById.put(((ManageItemModel) next).getDeviceId(), next);
        }
        AccountManager2 accountManager2 = this.holder.getConfig();
        ArrayList itemModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator deviceIterator = items.iterator();
        while (deviceIterator.hasNext()) {
            FindDevice findDevice = (FindDevice) deviceIterator.next();
            // The signed-in user id is rebuilt for each device. The owner flag is true only when
            // it equals the device's owner id.
            String accountId = ((SAManager) accountManager2).buildAccountInfo().userId;
            String ownerId = findDevice.owner;
            String deviceId = findDevice.id;
            boolean equals = accountId.equals(ownerId);
            ConnectionState outOfRange = ConnectionState.OutOfRange;
            // A device missing from the state map counts as OutOfRange, so inRange is false unless
            // some other state was reported for it.
            Object connectionState = stateMap.getOrDefault(deviceId, outOfRange);
            boolean inRange = connectionState != outOfRange;
            ManageItemModel manageItemModel = (ManageItemModel) manageItemsById.get(deviceId);
            // Without a manage record, a device defaults to favorite true and order
            // Integer.MAX_VALUE, the largest possible order value.
            boolean favorite = manageItemModel != null ? manageItemModel.getFavorite() : true;
            ManageItemModel manageItemModel2 = (ManageItemModel) manageItemsById.get(deviceId);
            int order = manageItemModel2 != null ? manageItemModel2.getOrder() : Integer.MAX_VALUE;
            List fromAccount = EmptyList.INSTANCE;
            List toAccount = EmptyList.INSTANCE;
            // Keeps only the shares whose sender is the current user. The user id is rebuilt again
            // for every share checked.
            if (sharedFromList != null) {
                ArrayList filteredFrom = new ArrayList();
                for (Object share : sharedFromList) {
                    if (Intrinsics.areEqual(((ItemShareModel) share).getFromUserId(), ((SAManager) accountManager2).buildAccountInfo().userId)) {
                        filteredFrom.add(share);
                    }
                }
                fromAccount = filteredFrom;
            }
            // Keeps only the shares addressed to the current user, matched on the receiver id.
            if (sharedToList != null) {
                List filteredTo = new ArrayList();
                for (Object share : sharedToList) {
                    if (Intrinsics.areEqual(((ItemShareModel) share).getToUserId(), ((SAManager) accountManager2).buildAccountInfo().userId)) {
                        filteredTo.add(share);
                    }
                }
                toAccount = filteredTo;
            }
            // Owner id is passed twice in effect: as the boolean match against the current user
            // and as the raw owner string.
            itemModels.add(new ItemModel(findDevice, inRange, favorite, order, equals, findDevice.owner, fromAccount, toAccount));
        }
        return itemModels;
    }

    @Override
    public final Object invoke(Object itemsArg, Object stateMapArg, Object manageItemsArg, Object sharedFromArg, Object sharedToArg, Object continuation) {
        // Each call gets its own builder, so this instance's argument fields are never
        // overwritten.
        ItemModelBuilder itemModelBuilder = new ItemModelBuilder(this.holder, (Continuation) continuation);
        itemModelBuilder.items = (List) itemsArg;
        itemModelBuilder.map = (Map) stateMapArg;
        itemModelBuilder.deviceList = (List) manageItemsArg;
        itemModelBuilder.sharedFrom = (List) sharedFromArg;
        itemModelBuilder.sharedTo = (List) sharedToArg;
        // Called directly with Unit because the body has no suspension point. The return value is
        // the list of ItemModels.
        return itemModelBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
