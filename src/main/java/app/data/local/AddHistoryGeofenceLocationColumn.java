package app.data.local;

import androidx.fragment.app.T;

/** v17→v18: history 테이블에 geofenceLocation 컬럼 추가. */
public final class AddHistoryGeofenceLocationColumn extends Z0.b_2 {
    public AddHistoryGeofenceLocationColumn() {
        super(17, 18);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `history` ADD COLUMN `geofenceLocation` TEXT DEFAULT NULL", connection);
    }
}
