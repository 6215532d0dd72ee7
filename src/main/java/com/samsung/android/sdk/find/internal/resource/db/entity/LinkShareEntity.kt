/*
 * Pairs a device id with its TagLinkShare record, filling in the deviceId and data members of
 * DeviceEntity.
 */
package com.samsung.android.sdk.find.internal.resource.db.entity

import androidx.annotation.Keep

import com.samsung.android.sdk.find.internal.entity.TagLinkShare

import entity.DeviceEntity

@Keep
data class LinkShareEntity(
    override val deviceId: String,
    override val data: TagLinkShare
) : DeviceEntity
