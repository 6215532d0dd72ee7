/*
 * Renames a column the SQLite way: create a copy table with the new column name, copy the rows
 * across, drop the old table, rename the copy, then pass the database to a post-migration
 * callback.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v21→v22: recommended_safe_place_location 테이블의 deviceId 컬럼을 hashId로 rename. */
public final class RebuildRecommendedSafePlaceLocationTable extends androidx.room.migration.Migration {
    /**
     * Callback with no extra work; it is invoked only after the copy and rename are complete.
     */
    private final androidx.room.migration.AutoMigrationSpec callback = new DefaultMigrationCallback();

    public RebuildRecommendedSafePlaceLocationTable() {
        super(21, 22);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The copy has the same shape as the old table except that deviceId becomes hashId, and
        // time stays the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_recommended_safe_place_location` (`time` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `hashId` TEXT NOT NULL, PRIMARY KEY(`time`))");
        // The column lists pair deviceId with hashId by position, so each row's old value carries
        // over unchanged.
        SQLite.execSQL(connection, "INSERT INTO `_new_recommended_safe_place_location` (`time`,`lat`,`lng`,`hashId`) SELECT `time`,`lat`,`lng`,`deviceId` FROM `recommended_safe_place_location`");
        // The old table is dropped only after the copy, so the rows already exist in the new table
        // before the original is removed.
        SQLite.execSQL(connection, "DROP TABLE `recommended_safe_place_location`");
        // After the rename, later code sees the original table name with the new column.
        SQLite.execSQL(connection, "ALTER TABLE `_new_recommended_safe_place_location` RENAME TO `recommended_safe_place_location`");
        androidx.room.migration.AutoMigrationSpec callback = this.callback;
        // Calling getClass() throws NullPointerException if the callback field is null, so it
        // serves as a null check.
        callback.getClass();
        // The callback runs only when the connection is a SupportSQLiteConnection. Otherwise it is skipped without
        // error.
        if (connection instanceof androidx.room.driver.SupportSQLiteConnection) {
            callback.onPostMigrate(((androidx.room.driver.SupportSQLiteConnection) connection).getDb());
        }
    }
}
