package app.data.local;

import androidx.fragment.app.T;

/** v33→v34: devices 테이블에 supportFeatures 컬럼 추가. */
public final class AddDevicesSupportFeaturesColumn extends Z0.b_2 {
    public AddDevicesSupportFeaturesColumn() {
        super(33, 34);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `devices` ADD COLUMN `supportFeatures` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
