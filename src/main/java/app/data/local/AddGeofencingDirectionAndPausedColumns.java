package app.data.local;

import androidx.fragment.app.T;

/** v23→v24: geofencing 테이블에 lastDirection, paused 컬럼 추가. */
public final class AddGeofencingDirectionAndPausedColumns extends Z0.b_2 {
    public AddGeofencingDirectionAndPausedColumns() {
        super(23, 24);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `geofencing` ADD COLUMN `lastDirection` TEXT NOT NULL DEFAULT ''", connection);
        T.r("ALTER TABLE `geofencing` ADD COLUMN `paused` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
