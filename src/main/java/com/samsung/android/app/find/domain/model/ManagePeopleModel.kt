/*
 * Pairs a user ID with that user's order value.
 */
package com.samsung.android.app.find.domain.model

data class ManagePeopleModel(
    val userId: String,
    val order: Int
)
