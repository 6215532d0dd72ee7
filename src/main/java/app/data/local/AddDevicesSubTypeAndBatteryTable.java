package app.data.local;

import androidx.fragment.app.T;

/** v22→v23: devices 테이블에 subType 컬럼 추가 + battery 테이블 생성. */
public final class AddDevicesSubTypeAndBatteryTable extends Z0.b_2 {
    public AddDevicesSubTypeAndBatteryTable() {
        super(22, 23);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `devices` ADD COLUMN `subType` TEXT NOT NULL DEFAULT ''", connection);
        // units, value and timeUpdated are nullable, so a battery row may hold only hashId.
        T.r("CREATE TABLE IF NOT EXISTS `battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hashId` TEXT NOT NULL, `units` TEXT, `value` INTEGER, `timeUpdated` INTEGER)", connection);
    }
}
