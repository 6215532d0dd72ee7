package app.data;

import app.entity.ItemShareDataEntity;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the stored shared item data with a given list: deleteAll clears every row, then
 * updateItemShareDataList writes the list. These are two separate DAO calls, and this method opens
 * no transaction of its own.
 */
public abstract class ItemShareDataTransactions {
    public static final void deleteAllThenUpdateItemShareDataList(ItemShareDataDaoBase dao, List<ItemShareDataEntity> deviceShareDataList) {
        Intrinsics.checkNotNullParameter(deviceShareDataList, "deviceShareDataList");
        // The cast needs the concrete ItemShareDataDaoImpl; any other implementation throws
        // ClassCastException.
        ItemShareDataDaoImpl itemShareDataDaoImpl = (ItemShareDataDaoImpl) dao;
        itemShareDataDaoImpl.deleteAll();
        // With an empty list, the table is only cleared and no update call is made.
        if (!deviceShareDataList.isEmpty()) {
            // The items are copied into a list sized to the input, so they can become a typed
            // array for the varargs update.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(deviceShareDataList, 10));
            Iterator<ItemShareDataEntity> it = deviceShareDataList.iterator();
            while (it.hasNext()) {
                ItemShareDataEntity item = it.next();
                destination.add(item);
            }
            ItemShareDataEntity[] entities = (ItemShareDataEntity[]) destination.toArray(new ItemShareDataEntity[0]);
            itemShareDataDaoImpl.updateItemShareDataList(Arrays.copyOf(entities, entities.length));
        }
    }
}
