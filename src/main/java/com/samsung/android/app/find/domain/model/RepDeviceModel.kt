/*
 * Plain holder pairing a user id with a device id, compared by identity since it is not a data
 * class.
 */
package com.samsung.android.app.find.domain.model

class RepDeviceModel(
    val userId: String,
    val deviceId: String
)
