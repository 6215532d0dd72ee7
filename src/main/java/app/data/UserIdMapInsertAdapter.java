/*
 * Binds a `UserIdMapEntity` into an insert into `user_id_map`. Both keys go through the owning
 * DAO's converter, so the table holds only converted text.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.UserIdMapEntity;

public final class UserIdMapInsertAdapter extends EntityInsertAdapter<UserIdMapEntity> {

    @Override
    public void bind(SQLiteStatement statement, UserIdMapEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        // The converter is resolved through the DAO at bind time, so its first use here can
        // trigger the lazy lookup and its possible failure.
        statement.bindText(2, daoImpl.converter().encrypt(entity.getSocialId()));
        statement.bindText(3, daoImpl.converter().encrypt(entity.getGuid()));
    }

    @Override
    public String createQuery() {
        // An id of 0 is written as NULL. A row clashing on a unique key is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `user_id_map` (`id`,`socialId`,`guid`) VALUES (nullif(?, 0),?,?)";
    }

    public UserIdMapInsertAdapter(UserIdMapDaoImpl daoImpl) {
        super();
        this.daoImpl = daoImpl;
    }

    final UserIdMapDaoImpl daoImpl;
}
