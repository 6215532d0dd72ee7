/*
 * Writes one ObtaZo2 back to its family_share row. createQuery supplies an UPDATE that sets all
 * seven columns and matches on id, and bind fills its eight placeholders from the entity.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.entity.ObtaZo2;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ObtaZoUpdateAdapter extends EntityDeleteOrUpdateAdapter {

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `family_share` SET `id` = ?,`familyGroupId` = ?,`guardianId` = ?,`guardianSetting` = ?,`childId` = ?,`childSetting` = ?,`requestTime` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // Bridges from the general signature with a cast, so passing anything other than an
        // ObtaZo2 throws ClassCastException.
        bind(statement, (ObtaZo2) entity);
    }

    public void bind(SQLiteStatement statement, ObtaZo2 entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getFamilyGroupId());
        statement.bindText(3, entity.getGuardianId());
        // Booleans are stored as 1 or 0, because SQLite has no boolean type.
        statement.bindLong(4, entity.getGuardianSetting() ? 1L : 0L);
        statement.bindText(5, entity.getChildId());
        statement.bindLong(6, entity.getChildSetting() ? 1L : 0L);
        statement.bindLong(7, entity.getRequestTime());
        // The id is bound a second time for the WHERE clause, so the row is matched by the
        // entity's own id.
        statement.bindLong(8, entity.getId());
    }
}
