/*
 * Declares the group-user contract: flows of the stored users and their roles, one user's role, an
 * update of this user's role and clearing of the user store.
 */
package app.sharing3

import app.entity.GroupUserEntity
import app.entity.GroupUserRoleEntity
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import kotlinx.coroutines.flow.Flow

/** The repository interface that SAGroupRepository implements. */
interface GroupRepository {
    suspend fun clearUserDB()
    fun observeRoles() : Flow<List<GroupUserRoleEntity>>
    fun observeSAUsers() : Flow<List<GroupUserEntity>>
    /**
     * userSAGroupId may be null while userRole is required.
     */
    suspend fun updateMyRole(userSAGroupId: String?, userRole: String)
    /**
     * The flow's role values are nullable.
     */
    fun getUserRole(userId: String): Flow<SAUserRoleModel?>
}
