/*
 * Serializable entry giving one device ID and one user ID for a geolocation report body.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GeolocationReportItem(val deviceId: String, val userId: String)
