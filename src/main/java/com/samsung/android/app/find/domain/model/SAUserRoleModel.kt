/*
 * Holds a user's id, group, status and roles in mutable fields; toString prints each one
 * unaltered, with roles shown as a list like [a, b].
 */
package com.samsung.android.app.find.domain.model

data class SAUserRoleModel(
    var userId: String,
    var groupId: String,
    var userStatus: String,
    var roles: List<String>
) {
    override fun toString(): String {
        return "SAUserRoleModel(" +
                "userId=$userId, " +
                "groupId=$groupId, " +
                "userStatus=$userStatus, " +
                "roles=$roles" +
                ")"
    }
}
