/*
 * Builds log strings for SMP message payloads, passing each device and user id through
 * DeviceIdMasker.mask with false.
 */
package com.samsung.android.app.find.core.model.push

import app.util.DeviceIdMasker

/**
 * The device is formatted by its own privacy() extension rather than by mask, and the string ends
 * with a space.
 */
fun SmpMessage.TagGelocationCheck.privacy(): String = "TagGelocationCheck(category=$category, device=${device.privacy()}, requestUser=${DeviceIdMasker.mask(requestUser, false)}) "

fun SmpMessage.ItemShareLinkLocationCheck.privacy(): String = "ItemShareLinkLocationCheck(category=$category, device=${DeviceIdMasker.mask(device.deviceId, false)}, requestUser=${DeviceIdMasker.mask(requester.id, false)}) "

/**
 * Each id is mapped through mask, and the resulting list prints in Kotlin's bracketed List form.
 */
fun SmpMessage.SmpDevices.privacy(): String = "SmpDevices(deviceIds: ${deviceIds.map { DeviceIdMasker.mask(it, false) }}, userId: ${DeviceIdMasker.mask(userId, false)})"
