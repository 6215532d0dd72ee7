/*
 * Replaces the stored user list. It casts the given DAO to LocalUserDao, which fails for any other
 * type, deletes every user, then inserts a copy of the supplied array.
 */
package app.data;

import app.entity.LocalUserEntity;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class UserListUpdater {
    public static void updateUserList(LocalPeopleEntityDao userDao, LocalUserEntity... userList) {
        Intrinsics.checkNotNullParameter(userList, "userList");
        LocalUserDao localUserDao = (LocalUserDao) userDao;
        localUserDao.deleteAllUsers();
        localUserDao.insert(Arrays.copyOf(userList, userList.length));
    }
}
