/*
 * Bundles a user's id, group id, profile, status and role names.
 */
package com.samsung.android.app.find.network.model

data class ResponseUser(
    val userId: String,
    val groupId: String,
    val profile: UserProfile,
    val userStatus: String,
    val roles: List<String>
)
