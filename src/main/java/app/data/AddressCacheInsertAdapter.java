/*
 * Writes AddressCache entities into address_cache. Room's insert adapter prepares createQuery and
 * calls bind once per entity.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.AddressCache;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class AddressCacheInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object value) {
        bind(statement, (AddressCache) value);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique constraint is removed and the new one
        // written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `address_cache` (`language`,`lat`,`lng`,`address`,`expire`) VALUES (?,?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, AddressCache entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The five bindings follow the column list order; expire is the only value bound as a
        // long.
        statement.bindText(1, entity.getLanguage());
        statement.bindText(2, entity.getLat());
        statement.bindText(3, entity.getLng());
        statement.bindText(4, entity.getAddress());
        statement.bindLong(5, entity.getExpire());
    }
}
