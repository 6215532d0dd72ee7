/*
 * Holds a user's group, status and role list in mutable fields, compared by value.
 */
package com.samsung.android.app.find.core.model.people

data class SAUserRoleModel (
    var userId: String,
    var groupId: String,
    var userStatus: String,
    var roles: List<String>
)
