/*
 * Declares storage calls for group users and their roles: varargs updates, one direct lookup by
 * userId, Flow-returning reads, and deletes by user or of everything, for both users and roles.
 */
package app.data;

import app.entity.GroupUserEntity;
import app.entity.GroupUserRoleEntity;
import kotlinx.coroutines.flow.Flow;

/**
 * The SAUserDao data access calls, as the database hands them out.
 */
public interface StoreMarker {
    void updateSAUserList(GroupUserEntity... userList);
    void updateUserRoleList(GroupUserRoleEntity... userRoleList);
    GroupUserEntity getSAUser(String userId);
    Flow getAllSAUsers();
    Flow getAllRoles();
    Flow getUserRole(String userId);
    void deleteSAUser(String userId);
    void deleteUserRole(String userId);
    void deleteAll();
    void deleteAllUserRole();
}
