package app.data.local;

import androidx.fragment.app.T;

/** v16→v17: item_history 테이블에 dirty 컬럼 추가. */
public final class AddItemHistoryDirtyColumn extends Z0.b_2 {
    public AddItemHistoryDirtyColumn() {
        super(16, 17);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `item_history` ADD COLUMN `dirty` INTEGER NOT NULL DEFAULT 0", connection);
    }
}
