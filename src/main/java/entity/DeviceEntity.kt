package entity

/**
 * A stored row of the Find SDK's database: one piece of data (geolocation, lost mode, link share,
 * feature) kept per device id.
 */
interface DeviceEntity {
    val deviceId: String
    val data: Any
}
