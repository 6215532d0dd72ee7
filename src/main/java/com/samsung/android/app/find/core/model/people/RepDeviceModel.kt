/*
 * Links a user ID to a device ID; as a plain class, instances compare by identity, not by field
 * values.
 */
package com.samsung.android.app.find.core.model.people

class RepDeviceModel (
    val userId: String,
    val deviceId: String
)
