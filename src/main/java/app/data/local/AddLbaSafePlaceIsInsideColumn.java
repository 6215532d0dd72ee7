package app.data.local;

import androidx.fragment.app.T;

/** v30→v31: lba_safe_place 테이블에 isInside 컬럼 추가. */
public final class AddLbaSafePlaceIsInsideColumn extends Z0.b_2 {
    public AddLbaSafePlaceIsInsideColumn() {
        super(30, 31);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `lba_safe_place` ADD COLUMN `isInside` TEXT NOT NULL DEFAULT ''", connection);
    }
}
