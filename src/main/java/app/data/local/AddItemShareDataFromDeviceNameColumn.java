package app.data.local;

import androidx.fragment.app.T;

/** v26→v27: item_share_data 테이블에 fromDeviceName 컬럼 추가 (보낸 기기 이름). */
public final class AddItemShareDataFromDeviceNameColumn extends Z0.b_2 {
    public AddItemShareDataFromDeviceNameColumn() {
        super(26, 27);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `item_share_data` ADD COLUMN `fromDeviceName` TEXT NOT NULL DEFAULT ''", connection);
    }
}
