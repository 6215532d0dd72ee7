/*
 * Holds dine-in reservation options decoded from JSON, and each flag is false when its key is
 * absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Visible only within its own module.
 */
@Serializable
internal data class DineIn (
    val reservations: Boolean = false,
    @SerialName("online_reservations")
    val onlineReservations: Boolean = false,
    @SerialName("groups_only_reservations")
    val groupsOnlyReservations: Boolean = false
)
