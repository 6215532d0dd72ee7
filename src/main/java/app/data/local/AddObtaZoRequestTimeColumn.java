package app.data.local;

import androidx.fragment.app.T;

/** v18→v19: family_share 테이블에 requestTime 컬럼 추가. */
public final class AddObtaZoRequestTimeColumn extends Z0.b_2 {
    public AddObtaZoRequestTimeColumn() {
        super(18, 19);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `family_share` ADD COLUMN `requestTime` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
