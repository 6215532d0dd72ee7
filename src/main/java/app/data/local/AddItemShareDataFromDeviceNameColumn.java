/*
 * Schema step 26 to 27 that extends item_share_data with one required text column.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v26→v27: item_share_data 테이블에 fromDeviceName 컬럼 추가 (보낸 기기 이름). */
public final class AddItemShareDataFromDeviceNameColumn extends androidx.room.migration.Migration {
    public AddItemShareDataFromDeviceNameColumn() {
        super(26, 27);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The DEFAULT fills rows that are already stored, which SQLite needs before it allows a
        // NOT NULL column to be appended.
        SQLite.execSQL(connection, "ALTER TABLE `item_share_data` ADD COLUMN `fromDeviceName` TEXT NOT NULL DEFAULT ''");
    }
}
