/*
 * Maps an `ItemHistorySyncStatusEntity` onto the nine `?` placeholders of an insert into
 * `item_history_sync_status`.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.ItemHistorySyncStatusEntity;

public final class ItemHistorySyncStatusInsertAdapter extends EntityInsertAdapter<ItemHistorySyncStatusEntity> {

    @Override
    public void bind(SQLiteStatement statement, ItemHistorySyncStatusEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The bind positions 1–9 must follow the column order in `createQuery`. The five flags are
        // stored as 1 for true and 0 for false.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDeviceId());
        statement.bindLong(3, entity.getDate());
        statement.bindLong(4, entity.getLastSyncTime());
        statement.bindLong(5, (long)(entity.getCompleted() ? 1 : 0));
        statement.bindLong(6, (long)(entity.getChecking() ? 1 : 0));
        statement.bindLong(7, (long)(entity.getSyncing() ? 1 : 0));
        statement.bindLong(8, (long)(entity.getHasEncrypted() ? 1 : 0));
        statement.bindLong(9, (long)(entity.getHasHistory() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL. `OR REPLACE` overwrites a row that clashes on
        // a unique key instead of failing.
        return "INSERT OR REPLACE INTO `item_history_sync_status` (`id`,`deviceId`,`date`,`lastSyncTime`,`completed`,`checking`,`syncing`,`hasEncrypted`,`hasHistory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
