/*
 * Migration 19 to 20 that creates recommended_safe_place_location.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v19→v20: recommended_safe_place_location 테이블 생성. */
public final class CreateRecommendedSafePlaceLocationTable extends androidx.room.migration.Migration {
    public CreateRecommendedSafePlaceLocationTable() {
        super(19, 20);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Because time is the primary key, two rows with the same time value conflict;
        // RebuildRecommendedSafePlaceLocationTable renames deviceId to hashId at 21 to 22.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recommended_safe_place_location` (`time` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`time`))");
    }
}
