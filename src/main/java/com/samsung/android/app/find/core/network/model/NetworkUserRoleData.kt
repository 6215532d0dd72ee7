/*
 * Serializable role record whose roles and sa_group_id fall back to null when absent.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkUserRoleData(
    val roles: String? = null,
    val sa_group_id: String? = null
)
