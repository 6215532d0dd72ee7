package app.family

import app.find.items.DelegatingFlow
import app.sharing3.GroupRepository
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import kotlinx.coroutines.flow.Flow

class UserRoleLoader(
    private val userRepository: GroupRepository,
) {

    /**
     * Wraps the fetched role in a DelegatingFlow built with 13; the role is read once at call
     * time.
     */
    suspend fun loadUserRole(userId: String): Flow<SAUserRoleModel> {
        val userRole = userRepository.getUserRole(userId)
        return DelegatingFlow(userRole, 13)
    }
}
