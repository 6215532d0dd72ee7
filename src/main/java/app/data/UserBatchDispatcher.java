package app.data;

import app.entity.LocalUserEntity;
import d1.Connection;
import tc.CameraChangeListener;

/**
 * Runs a user batch on a connection: kind 0 replaces the list, any other kind inserts.
 */
public final class UserBatchDispatcher implements CameraChangeListener {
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
        switch (this.kind) {
            case 0:
                return LocalUserDao.runUpdateUserList(this.dao, this.users, (Connection) obj);
            default:
                return LocalUserDao.runInsert(this.dao, this.users, (Connection) obj);
        }
    }
}
