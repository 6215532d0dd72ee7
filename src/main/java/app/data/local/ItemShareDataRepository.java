package app.data.local;

import app.data.ItemShareDataDaoBase;
import app.data.ItemShareDataDaoImpl;
import app.entity.ItemShareDataEntity;

import java.util.List;

/**
 * Every call casts the DAO to ItemShareDataDaoImpl, so any other ItemShareDataDaoBase
 * implementation fails with ClassCastException on first use.
 */
public final class ItemShareDataRepository implements LocalItemHistorySource {
    public static final ItemShareDataCompanion Companion = new ItemShareDataCompanion(null);
    private final ItemShareDataDaoBase itemShareDataEntityDao;

    public ItemShareDataRepository(ItemShareDataDaoBase itemShareDataEntityDao) {
        uc.k_2.f(itemShareDataEntityDao, "itemShareDataEntityDao");
        this.itemShareDataEntityDao = itemShareDataEntityDao;
    }

    /**
     * The continuation is unused. The DAO call finishes before the method returns its completion
     * value.
     */
    public Object deleteAllThenUpdateItemShareDataList(List<ItemShareDataEntity> list, jc.c_2<? super fc.y_2> continuation) {
        ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).deleteAllThenUpdateItemShareDataList(list);
        return fc.y_2.a;
    }

    /**
     * Removes the share entry identified by the item, sender and receiver together.
     */
    public Object deleteItemShareData(String itemId, String fromUserId, String toUserId, jc.c_2<? super fc.y_2> continuation) {
        ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).delete(itemId, fromUserId, toUserId);
        return fc.y_2.a;
    }

    /**
     * Returns the DAO result directly, without waiting on the continuation.
     */
    public Object getItemShareDataFromMe(String userId, jc.c_2<? super Rd.h_2> continuation) {
        return ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).getAllItemShareDataFromMe(userId);
    }

    public Object getItemShareDataToMe(String userId, jc.c_2<? super Rd.h_2> continuation) {
        return ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).getAllItemShareDataToMe(userId);
    }

    /**
     * Delegates to the DAO insert. Conflict handling on an existing row is decided by the DAO.
     */
    public Object updateItemShareData(ItemShareDataEntity itemShareDataEntity, jc.c_2<? super fc.y_2> continuation) {
        ((ItemShareDataDaoImpl) this.itemShareDataEntityDao).insert(itemShareDataEntity);
        return fc.y_2.a;
    }
}
