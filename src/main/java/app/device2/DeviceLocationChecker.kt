package app.device2

import app.finddevice.model.FindLocation

/**
 * Tells whether a reported location is final. An encrypted location has no readable coordinates
 * yet (it waits for the E2EE decryption), so the item history keeps it as a dirty group of its
 * own, which is deleted and rebuilt once the location can be read.
 */
object DeviceLocationChecker {
    fun isDirty(location: FindLocation): Boolean = location.encrypted
}
