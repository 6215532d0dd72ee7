package app.data.local;

import androidx.fragment.app.T;

/**
 * v20→v21: devices 테이블에 saDeviceId 컬럼 추가.
 */
public final class AddDevicesSaDeviceIdColumn extends Z0.b_2 {
    public AddDevicesSaDeviceIdColumn() {
        super(20, 21);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `devices` ADD COLUMN `saDeviceId` TEXT NOT NULL DEFAULT ''", connection);
    }
}
