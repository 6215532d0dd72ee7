/*
 * Pairs a device id with its TagGeolocation record, filling in the deviceId and data members of
 * DeviceEntity.
 */
package com.samsung.android.sdk.find.internal.resource.db.entity

import androidx.annotation.Keep

import com.samsung.android.sdk.find.internal.entity.TagGeolocation

import entity.DeviceEntity

@Keep
data class GeolocationEntity(
    override val deviceId: String,
    override val data: TagGeolocation
) : DeviceEntity
