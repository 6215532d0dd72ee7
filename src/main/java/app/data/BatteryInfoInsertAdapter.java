/*
 * Supplies Room's insert adapter with the SQL and parameter binding for one BatteryInfo row,
 * replacing any row that conflicts on a unique key.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.BatteryInfo;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfoInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without the
        // literal key 0, while any other id overwrites that row.
        return "INSERT OR REPLACE INTO `battery` (`id`,`hashId`,`units`,`value`,`timeUpdated`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // Room calls this untyped overload; anything other than a BatteryInfo fails the cast with
        // ClassCastException.
        this.bind(statement, (BatteryInfo) entity);
    }

    public void bind(SQLiteStatement statement, BatteryInfo entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getHashId());
        String units = entity.getUnits();
        // Nullable fields get bindNull, so a missing value is stored as NULL rather than as 0 or
        // an empty string.
        if (units == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, units);
        }

        if (entity.getValue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, (long)entity.getValue().intValue());
        }

        if (entity.getTimeUpdated() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getTimeUpdated());
        }
    }
}
