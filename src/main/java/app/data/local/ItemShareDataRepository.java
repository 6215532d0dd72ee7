/*
 * Repository over the item share data DAO: each method casts the stored DAO to
 * ItemShareDataDaoImpl and forwards the call. Write methods return Unit and read methods return
 * the DAO's Flow. The Continuation parameters are accepted but never used, so every call runs
 * directly without suspending.
 */
package app.data.local;

import app.data.ItemShareDataDaoBase;
import app.data.ItemShareDataDaoImpl;
import app.entity.ItemShareDataEntity;

import java.util.List;

public final class ItemShareDataRepository implements LocalItemHistorySource {
    public static final ItemShareDataCompanion Companion = new ItemShareDataCompanion(null);
    /**
     * Must be an ItemShareDataDaoImpl at runtime, because every method casts it to that type and
     * any other implementation would throw ClassCastException on first use.
     */
    private final ItemShareDataDaoBase itemShareDataEntityDao;

    public ItemShareDataRepository(ItemShareDataDaoBase itemShareDataEntityDao) {
        // A null DAO is rejected here, at construction time.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemShareDataEntityDao, "itemShareDataEntityDao");
        this.itemShareDataEntityDao = itemShareDataEntityDao;
    }

    /**
     * Hands the whole list to the DAO's delete-all-then-update call and returns Unit once that
     * call returns.
     */
    public Object deleteAllThenUpdateItemShareDataList(List<ItemShareDataEntity> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).deleteAllThenUpdateItemShareDataList(list);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * All three ids are passed to the DAO delete; how they select rows is defined by that DAO
     * method.
     */
    public Object deleteItemShareData(String itemId, String fromUserId, String toUserId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).delete(itemId, fromUserId, toUserId);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the DAO's Flow itself rather than a list, so results arrive only when the caller
     * collects it.
     */
    public Object getItemShareDataFromMe(String userId, kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<? extends List<ItemShareDataEntity>>> continuation) {
        return ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).getAllItemShareDataFromMe(userId);
    }

    public Object getItemShareDataToMe(String userId, kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<? extends List<ItemShareDataEntity>>> continuation) {
        return ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).getAllItemShareDataToMe(userId);
    }

    /**
     * Writes through the DAO's insert, so an update here is an insert, and conflict handling is
     * whatever that insert defines.
     */
    public Object updateItemShareData(ItemShareDataEntity itemShareDataEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).insert(itemShareDataEntity);
        return kotlin.Unit.INSTANCE;
    }
}
