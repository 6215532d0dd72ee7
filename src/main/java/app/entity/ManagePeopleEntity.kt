/*
 * Immutable value pairing a user identifier with an integer order value.
 */
package app.entity

data class ManagePeopleEntity(
    val userId: String,
    val order: Int
)
