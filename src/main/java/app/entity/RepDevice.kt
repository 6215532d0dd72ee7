package app.entity

/**
 * Row of the rep_device table: the device chosen to represent a user's location.
 */
data class RepDevice(
    val userId: String,
    val deviceId: String
)
