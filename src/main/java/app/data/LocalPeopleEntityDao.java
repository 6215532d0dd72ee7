package app.data;

import app.entity.LocalUserEntity;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access calls of the app database that LocalUserDao carries out.
 */
public interface LocalPeopleEntityDao {
    void insert(LocalUserEntity... userList);
    void updateUserList(LocalUserEntity... userList);
    void updateUser(LocalUserEntity user);
    LocalUserEntity getUser(String userId);
    Flow getAllUsers();
    Flow getAllUserIds();
    void deleteUser(String userId);
    void deleteAllUsers();
}
