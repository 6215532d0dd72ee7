/*
 * Removes cached address rows by binding an AddressCache's language, lat and lng to a
 * three-placeholder DELETE. Room's delete adapter prepares the statement from createQuery and
 * calls bind once for each entity.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.entity.AddressCache;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class AddressCacheDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object value) {
        // The untyped bind casts its value, so anything other than an AddressCache throws
        // ClassCastException.
        bind(statement, (AddressCache) value);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `address_cache` WHERE `language` = ? AND `lat` = ? AND `lng` = ?";
    }

    public void bind(SQLiteStatement statement, AddressCache entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Indices are 1-based and follow the placeholder order in createQuery; lat and lng are
        // bound as text.
        statement.bindText(1, entity.getLanguage());
        statement.bindText(2, entity.getLat());
        statement.bindText(3, entity.getLng());
    }
}
