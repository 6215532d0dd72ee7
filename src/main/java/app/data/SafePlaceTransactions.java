/*
 * Replaces every stored safe place with a given set by making two DAO calls in a fixed order.
 */
package app.data;

import app.entity.SafePlaceEntity;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class SafePlaceTransactions {

    // Removes all stored safe places, then inserts the given ones.
    public static void clearAndInsertSafePlaces(SafePlaceDao dao, SafePlaceEntity... safePlaces) {
        Intrinsics.checkNotNullParameter(safePlaces, "safePlaces");
        // The dao must be a SafePlaceDaoImpl; any other SafePlaceDao throws ClassCastException
        // before the delete runs.
        SafePlaceDaoImpl safePlaceDao = (SafePlaceDaoImpl) dao;
        safePlaceDao.deleteAllSafePlaces();
        // Arrays.copyOf gives insertSafePlace a fresh array instead of the caller's varargs array.
        safePlaceDao.insertSafePlace(Arrays.copyOf(safePlaces, safePlaces.length));
    }
}
