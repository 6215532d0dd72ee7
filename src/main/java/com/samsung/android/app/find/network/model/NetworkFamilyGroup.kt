/*
 * Holds one group's ID, name, type, owner list and creation and modification times as plain
 * values.
 */
package com.samsung.android.app.find.network.model

data class NetworkFamilyGroup(
    val groupId: String,
    val groupName: String,
    val createdTime: Long,
    val lastModifiedTime: Long,
    val groupType: String,
    val groupOwners: List<String>
)
