/*
 * Writes ManagePeopleEntity rows into managed_people_data, binding userId and order through Room's
 * insert adapter.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.ManagePeopleEntity;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class ManagedPeopleInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object value) {
        bind(statement, (ManagePeopleEntity) value);
    }

    @Override
    public String createQuery() {
        // OR ABORT means a row that breaks a uniqueness constraint fails the statement with an
        // error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `managed_people_data` (`userId`,`order`) VALUES (?,?)";
    }

    public void bind(SQLiteStatement statement, ManagePeopleEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The bindings follow the column order: userId as text, order as a long.
        statement.bindText(1, entity.getUserId());
        statement.bindLong(2, entity.getOrder());
    }
}
