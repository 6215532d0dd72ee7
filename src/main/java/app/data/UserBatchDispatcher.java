/*
 * Wraps a batch write of LocalUserEntity rows as a function of a SQLite connection. The kind
 * selects which static LocalUserDao routine receives the DAO, the captured array and the
 * connection.
 */
package app.data;

import app.entity.LocalUserEntity;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class UserBatchDispatcher implements Function1 {
    public final int kind;
    public final LocalUserDao dao;
    public final LocalUserEntity[] users;

    public UserBatchDispatcher(LocalUserDao localUserDao, LocalUserEntity[] localUserEntityArr, int i) {
        this.kind = i;
        this.dao = localUserDao;
        this.users = localUserEntityArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 updates the list; any other value inserts.
        switch (this.kind) {
            case 0:
                return LocalUserDao.performUpdateUserList(this.dao, this.users, (SQLiteConnection) obj);
            default:
                return LocalUserDao.performInsert(this.dao, this.users, (SQLiteConnection) obj);
        }
    }
}
