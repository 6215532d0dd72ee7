/*
 * Serializable request body of four required strings, each written under a snake_case JSON key.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present.
 */
@Serializable
data class ObtaZoCall(
    @SerialName("family_group_id") val familyGroupId: String,
    @SerialName("guardian_user_id") val guardianUserId: String,
    @SerialName("child_user_id") val childUserId: String,
    @SerialName("call_from") val callFromType: String
)
