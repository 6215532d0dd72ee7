/*
 * Supplies Room's delete adapter with a statement that removes one notice by id, binding only the
 * entity's id.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.NoticeEntity;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `notice` WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // Untyped overload that Room invokes; input that is not a NoticeEntity fails the cast.
        this.bind(statement, (NoticeEntity) entity);
    }

    public void bind(SQLiteStatement statement, NoticeEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Only the id reaches the statement, so two entities with the same id delete the same row.
        statement.bindLong(1, entity.getId());
    }
}
