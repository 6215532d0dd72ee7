/*
 * Moves the schema from 18 to 19 by adding an integer requestTime column to family_share, the
 * table that CreateObtaZoTable creates at 15 to 16.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v18→v19: family_share 테이블에 requestTime 컬럼 추가. */
public final class AddObtaZoRequestTimeColumn extends androidx.room.migration.Migration {
    public AddObtaZoRequestTimeColumn() {
        super(18, 19);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // After this step, existing family_share rows read 0 for requestTime.
        SQLite.execSQL(connection, "ALTER TABLE `family_share` ADD COLUMN `requestTime` INTEGER NOT NULL DEFAULT 0");
    }
}
