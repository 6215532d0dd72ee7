package app.data.local;

import androidx.fragment.app.T;

/** v24→v25: notice 테이블에 country, exclude 컬럼 추가. */
public final class AddNoticeCountryAndExcludeColumns extends Z0.b_2 {
    public AddNoticeCountryAndExcludeColumns() {
        super(24, 25);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `notice` ADD COLUMN `country` TEXT NOT NULL DEFAULT ''", connection);
        T.r("ALTER TABLE `notice` ADD COLUMN `exclude` TEXT NOT NULL DEFAULT ''", connection);
    }
}
