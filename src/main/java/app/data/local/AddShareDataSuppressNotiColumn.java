package app.data.local;

import androidx.fragment.app.T;

/** v27→v28: share_data 테이블에 suppressNoti 컬럼 추가. */
public final class AddShareDataSuppressNotiColumn extends Z0.b_2 {
    public AddShareDataSuppressNotiColumn() {
        super(27, 28);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `share_data` ADD COLUMN `suppressNoti` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
