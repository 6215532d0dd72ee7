/*
 * Pairs a user ID with an integer order; as a data class, equality compares both fields.
 */
package com.samsung.android.app.find.core.model.people

data class ManagePeopleModel (
    val userId: String,
    val order: Int
)
