package app.data.local;

import androidx.fragment.app.T;

/** v29→v30: share_data, history 테이블에 isSocialId 플래그 컬럼 추가. */
public final class AddSocialIdFlagColumns extends Z0.b_2 {
    public AddSocialIdFlagColumns() {
        super(29, 30);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `share_data` ADD COLUMN `isSocialId` INTEGER NOT NULL DEFAULT 0", connection);
        T.r("ALTER TABLE `history` ADD COLUMN `isSocialId` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
