/*
 * Migration from 13 to 14 that creates the geofencing table keyed by placeId; later migrations in
 * this package add more columns to it.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v13→v14: geofencing 테이블 생성. */
public final class CreateGeofencingTable extends androidx.room.migration.Migration {
    public CreateGeofencingTable() {
        super(13, 14);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Coordinates are REAL here, while lba_safe_place stores them as TEXT. Every column is NOT
        // NULL, so inserts must supply each one, and requestTime is text rather than an integer.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `geofencing` (`placeId` TEXT NOT NULL, `callType` TEXT NOT NULL, `notiType` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `placeName` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` INTEGER NOT NULL, `cycle` TEXT NOT NULL, `requestTime` TEXT NOT NULL, PRIMARY KEY(`placeId`))");
    }
}
