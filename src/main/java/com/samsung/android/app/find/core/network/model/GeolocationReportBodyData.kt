/*
 * Serializable request body that pairs a list of device and user report items with the requesting
 * user's name.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GeolocationReportBodyData(val items: List<GeolocationReportItem>, val requestUserName: String)
