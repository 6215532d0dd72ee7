/*
 * Schema step 38 to 39 that creates address_cache, whose rows are keyed by language together with
 * a lat/lng pair stored as text.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** 좌표별 주소 로컬 캐시 테이블. */
public final class CreateAddressCacheTable extends androidx.room.migration.Migration {
    public CreateAddressCacheTable() {
        super(38, 39);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The composite primary key allows one address per language and coordinate pair, and
        // expire is stored as a required integer.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `address_cache` (`language` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `address` TEXT NOT NULL, `expire` INTEGER NOT NULL, PRIMARY KEY(`language`, `lat`, `lng`))");
    }
}
