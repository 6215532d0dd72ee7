/*
 * Binds an ItemHistoryEntity to an INSERT OR REPLACE into item_history, filling nineteen
 * placeholders in createQuery's column order. The Object overload casts its argument and forwards
 * to the typed bind.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.ItemHistoryEntity;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ItemHistoryInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (ItemHistoryEntity) obj);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL instead of 0, while a nonzero id that matches an
        // existing row replaces that row.
        return "INSERT OR REPLACE INTO `item_history` (`id`,`deviceId`,`date`,`start`,`end`,`count`,`sumLatitude`,`sumLongitude`,`latitude`,`longitude`,`baseLatitude`,`baseLongitude`,`lastLatitude`,`lastLongitude`,`dirty`,`cc`,`address`,`addressFailed`,`hasConnectedInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, ItemHistoryEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDeviceId());
        statement.bindLong(3, entity.getDate());
        statement.bindLong(4, entity.getStart());
        statement.bindLong(5, entity.getEnd());
        statement.bindLong(6, entity.getCount());
        // The sum, current, base and last coordinates are all bound as text, not as numbers.
        statement.bindText(7, entity.getSumLatitude());
        statement.bindText(8, entity.getSumLongitude());
        statement.bindText(9, entity.getLatitude());
        statement.bindText(10, entity.getLongitude());
        statement.bindText(11, entity.getBaseLatitude());
        statement.bindText(12, entity.getBaseLongitude());
        statement.bindText(13, entity.getLastLatitude());
        statement.bindText(14, entity.getLastLongitude());
        // The booleans dirty, addressFailed and hasConnectedInfo are stored as 1 or 0.
        statement.bindLong(15, entity.getDirty() ? 1L : 0L);
        statement.bindText(16, entity.getCc());
        statement.bindText(17, entity.getAddress());
        statement.bindLong(18, entity.getAddressFailed() ? 1L : 0L);
        statement.bindLong(19, entity.getHasConnectedInfo() ? 1L : 0L);
    }
}
