package app.data.local;

import androidx.fragment.app.T;

/** v14→v15: history 테이블에 units 컬럼 추가. */
public final class AddHistoryUnitsColumn extends Z0.b_2 {
    public AddHistoryUnitsColumn() {
        super(14, 15);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `history` ADD COLUMN `units` TEXT DEFAULT NULL", connection);
    }
}
