/*
 * Holds a user's id, group id, profile, status string and role strings.
 */
package com.samsung.android.app.find.core.network.model

data class ResponseUser(
    val userId: String,
    val groupId: String,
    val profile: UserProfile,
    val userStatus: String,
    val roles: List<String>
)
