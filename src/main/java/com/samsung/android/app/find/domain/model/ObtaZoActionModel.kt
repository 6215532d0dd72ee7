/*
 * Immutable holder for the family group, guardian and child user ids, plus call source and type
 * strings.
 */
package com.samsung.android.app.find.domain.model

data class ObtaZoActionModel(
    val familyGroupId: String,
    val guardianUserId: String,
    val childUserId: String,
    val callFrom: String,
    val callType: String
)
