/*
 * Refreshes the current user's stored group id and role string by comparing the role record from
 * the network data source with the family-user result, updating only on a difference. A failure
 * whose message is "404" clears the role instead.
 */
package app.find.people

import app.find.repository.SAGroupRepository
import app.sharing3.GroupRepository

class RoleSyncRepository(
        private val groupRepository: GroupRepository
) {
    suspend fun syncUserRoles() {
        val networkRole = (groupRepository as SAGroupRepository).networkDataSource.fetchMyRole()
        val old_group_id = networkRole?.sa_group_id
        val old_group_roles = networkRole?.roles
        val result = (groupRepository as SAGroupRepository).fetchFamilyUsers(
            "com.example.finder", "1.9.01.11"
        )
        if (result.isSuccess) {
            val familyUsers = result.getOrNull()
            val new_group_id = familyUsers?.first
            // Roles are joined with ", ", so ["a","b"] becomes "a, b" and is compared as text with
            // the old value.
            val new_group_roles = familyUsers?.second?.joinToString(", ") ?: ""
            if (new_group_id != old_group_id || old_group_roles == null || new_group_roles != old_group_roles) {
                (groupRepository as SAGroupRepository).updateMyRole(new_group_id, new_group_roles)
            }
        }
        result.exceptionOrNull()?.let {
            if (it.message == "404") {
                // Clears only when old roles are missing or non-empty, so an already empty role is
                // not rewritten.
                if (old_group_roles == null || old_group_roles.isNotEmpty()) {
                    (groupRepository as SAGroupRepository).updateMyRole(null, "")
                }
            }
        }
    }
}
