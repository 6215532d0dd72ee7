package app.family

import repository.UserIdMapRepository
import app.sharing3.GroupRepository
import kotlinx.coroutines.flow.first

class FamilyMemberChecker(
    private val userRoleRepository: GroupRepository,
    private val memberRepository: UserIdMapRepository,
) {

    /**
     * True when any role's user id, mapped to its social id, equals the given member
     * id.
     */
    suspend fun isFamilyMember(memberId: String): Boolean {
        // Reads a single snapshot of the roles; later role changes are not seen. No roles gives
        // false.
        val roles = userRoleRepository.observeRoles().first()
        return roles.any { role ->
            val userId = role.userId
            memberRepository.getSocialId(userId, false) == memberId
        }
    }
}
