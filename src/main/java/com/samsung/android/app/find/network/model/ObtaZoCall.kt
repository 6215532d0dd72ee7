/*
 * Serializable record of four required strings under snake_case keys; because none has a default,
 * decoding fails when any key is missing.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObtaZoCall (
    @SerialName("family_group_id")
    val familyGroupId: String,

    @SerialName("guardian_user_id")
    val guardianUserId: String,

    @SerialName("child_user_id")
    val childUserId: String,

    @SerialName("call_from")
    val callFromType: String,
)
