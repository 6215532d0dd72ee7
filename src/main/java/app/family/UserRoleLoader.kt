package app.family

import app.sharing3.GroupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRoleLoader(
    private val userRepository: GroupRepository,
) {

    /**
     * The user's role keys; a user with no stored role gives an empty list. The flow follows the
     * stored role.
     */
    suspend fun loadUserRole(userId: String): Flow<List<String>> {
        val userRole = userRepository.getUserRole(userId)
        return userRole.map { it?.roles ?: emptyList() }
    }
}
