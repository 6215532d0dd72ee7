/*
 * Schema step 15 to 16 that creates family_share, which AddObtaZoRequestTimeColumn extends at 18
 * to 19.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v15→v16: family_share 테이블 생성. */
public final class CreateObtaZoTable extends androidx.room.migration.Migration {
    public CreateObtaZoTable() {
        super(15, 16);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // id auto-increments, so inserts can leave it out; guardianSetting and childSetting are
        // required integers, each paired with a text id for its side.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `family_share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyGroupId` TEXT NOT NULL, `guardianId` TEXT NOT NULL, `guardianSetting` INTEGER NOT NULL, `childId` TEXT NOT NULL, `childSetting` INTEGER NOT NULL)");
    }
}
