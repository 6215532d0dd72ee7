/*
 * Binds one ObtaZo2 to the seven placeholders of an insert-or-replace into the family_share table.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import app.entity.ObtaZo2;
import androidx.sqlite.SQLiteStatement;

public final class ObtaZoInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (ObtaZo2) entity);
    }

    public void bind(SQLiteStatement statement, ObtaZo2 entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getFamilyGroupId());
        statement.bindText(3, entity.getGuardianId());
        // Booleans are stored as integers, true as 1 and false as 0, and childSetting below
        // follows the same rule.
        statement.bindLong(4, entity.getGuardianSetting() ? 1 : 0);
        statement.bindText(5, entity.getChildId());
        statement.bindLong(6, entity.getChildSetting() ? 1 : 0);
        statement.bindLong(7, entity.getRequestTime());
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written with a NULL id
        // while id 5 is written as 5.
        return "INSERT OR REPLACE INTO `family_share` (`id`,`familyGroupId`,`guardianId`,`guardianSetting`,`childId`,`childSetting`,`requestTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
