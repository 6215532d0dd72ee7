/*
 * Writes UserOrder rows into user_order with INSERT OR REPLACE, binding userId, order and
 * updatedTime for each entity.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.UserOrder;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class UserOrderInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object value) {
        bind(statement, (UserOrder) value);
    }

    @Override
    public String createQuery() {
        // A row that conflicts on a unique constraint is replaced, so saving an order again
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `user_order` (`userId`,`order`,`updatedTime`) VALUES (?,?,?)";
    }

    public void bind(SQLiteStatement statement, UserOrder entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The bindings follow the column list order; order and updatedTime are bound as longs.
        statement.bindText(1, entity.getUserId());
        statement.bindLong(2, entity.getOrder());
        statement.bindLong(3, entity.getUpdatedTime());
    }
}
