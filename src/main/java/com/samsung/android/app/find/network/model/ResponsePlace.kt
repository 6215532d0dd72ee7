package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

/**
 * Same fields as RequestPlace but without an id, so responses are not tied to a notification.
 */
@Serializable
data class ResponsePlace(
    val name: String,   // 장소 이름
    val lat: Double,    // 위도
    val lng: Double,    // 경도
    val radius: Int,    // 반경
    val cycle: String,  // 알림 사이클
)
