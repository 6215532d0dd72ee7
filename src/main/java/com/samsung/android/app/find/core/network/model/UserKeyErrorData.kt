/*
 * Carries an error code and message; neither has a default, so decoding fails if either is
 * missing.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UserKeyErrorData(
    val code: String,
    val message: String
)
