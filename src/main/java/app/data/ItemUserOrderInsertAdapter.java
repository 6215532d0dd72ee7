/*
 * Gives Room's insert adapter the INSERT OR REPLACE statement and bindings for one
 * ItemUserOrderEntity row.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.ItemUserOrderEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ItemUserOrderInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `item_user_order` (`userId`,`userOrder`,`updatedTime`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // Untyped entry that Room calls; anything that is not an ItemUserOrderEntity fails the
        // cast.
        this.bind(statement, (ItemUserOrderEntity) entity);
    }

    public void bind(SQLiteStatement statement, ItemUserOrderEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Indexes 1 to 3 follow the column list userId, userOrder, updatedTime; changing one order
        // without the other stores values in the wrong columns.
        statement.bindText(1, entity.getUserId());
        statement.bindLong(2, entity.getUserOrder());
        statement.bindLong(3, entity.getUpdatedTime());
    }
}
