package app.data.local;

import androidx.fragment.app.T;

/** NULL 컬럼 타입 정리를 위한 lba_safe_place 테이블 재생성. */
public final class RebuildSafePlaceTable extends Z0.b_2 {
    public RebuildSafePlaceTable() {
        super(37, 38);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        // Here address, ssid and bssids are nullable. Old rows with empty values copy over
        // unchanged.
        T.r("CREATE TABLE IF NOT EXISTS `_new_lba_safe_place` (`placeId` TEXT NOT NULL, `title` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `isInside` TEXT NOT NULL DEFAULT '', `ssid` TEXT, `bssids` TEXT, PRIMARY KEY(`placeId`))", connection);
        // Column lists are matched by position, so both lists must stay in the same order.
        T.r("INSERT INTO `_new_lba_safe_place` (`placeId`,`title`,`lat`,`lng`,`radius`,`address`,`lastUpdatedTime`,`isInside`,`ssid`,`bssids`) SELECT `placeId`,`title`,`lat`,`lng`,`radius`,`address`,`lastUpdatedTime`,`isInside`,`ssid`,`bssids` FROM `lba_safe_place`", connection);
        T.r("DROP TABLE `lba_safe_place`", connection);
        T.r("ALTER TABLE `_new_lba_safe_place` RENAME TO `lba_safe_place`", connection);
    }
}
