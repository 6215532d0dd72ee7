/*
 * Deletes a product_info row by its model_code alone, ignoring every other field on the entity.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.ProductInfoEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `product_info` WHERE `model_code` = ?";
    }

    /**
     * Binds only model_code, with no null branch. Entities that differ only in other fields all
     * delete the same row.
     */
    public void bind(SQLiteStatement _statement, ProductInfoEntity entity) {
        Intrinsics.checkNotNullParameter(_statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        _statement.bindText(1, entity.getModelCode());
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (ProductInfoEntity) obj);
    }
}
