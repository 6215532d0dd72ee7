package app.data.local;

import androidx.fragment.app.T;

/** v15→v16: family_share 테이블 생성. */
public final class CreateObtaZoTable extends Z0.b_2 {
    public CreateObtaZoTable() {
        super(15, 16);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("CREATE TABLE IF NOT EXISTS `family_share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `familyGroupId` TEXT NOT NULL, `guardianId` TEXT NOT NULL, `guardianSetting` INTEGER NOT NULL, `childId` TEXT NOT NULL, `childSetting` INTEGER NOT NULL)", connection);
    }
}
