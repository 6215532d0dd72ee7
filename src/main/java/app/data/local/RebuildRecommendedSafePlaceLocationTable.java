package app.data.local;

import androidx.fragment.app.T;

/** v21→v22: recommended_safe_place_location 테이블의 deviceId 컬럼을 hashId로 rename. */
public final class RebuildRecommendedSafePlaceLocationTable extends Z0.b_2 {
    private final Z0.a callback = new DefaultMigrationCallback();

    public RebuildRecommendedSafePlaceLocationTable() {
        super(21, 22);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("CREATE TABLE IF NOT EXISTS `_new_recommended_safe_place_location` (`time` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `hashId` TEXT NOT NULL, PRIMARY KEY(`time`))", connection);
        // The values copy by position, so each old deviceId lands in hashId unchanged.
        T.r("INSERT INTO `_new_recommended_safe_place_location` (`time`,`lat`,`lng`,`hashId`) SELECT `time`,`lat`,`lng`,`deviceId` FROM `recommended_safe_place_location`", connection);
        T.r("DROP TABLE `recommended_safe_place_location`", connection);
        T.r("ALTER TABLE `_new_recommended_safe_place_location` RENAME TO `recommended_safe_place_location`", connection);
        Z0.a callback = this.callback;
        callback.getClass();
        // The callback runs only when the connection is a g1.a. Otherwise it is skipped without
        // error.
        if (connection instanceof g1.a) {
            callback.b(((g1.a) connection).a);
        }
    }
}
