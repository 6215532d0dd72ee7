package app.data.local;

import androidx.fragment.app.T;

/** v32→v33: geofencing 테이블에 notificationBlocking 컬럼 추가. */
public final class AddGeofencingNotificationBlockingColumn extends Z0.b_2 {
    public AddGeofencingNotificationBlockingColumn() {
        super(32, 33);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `geofencing` ADD COLUMN `notificationBlocking` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
