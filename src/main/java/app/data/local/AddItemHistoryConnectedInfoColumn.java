package app.data.local;

import androidx.fragment.app.T;

/** v31→v32: item_history 테이블에 hasConnectedInfo 컬럼 추가. */
public final class AddItemHistoryConnectedInfoColumn extends Z0.b_2 {
    public AddItemHistoryConnectedInfoColumn() {
        super(31, 32);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `item_history` ADD COLUMN `hasConnectedInfo` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
