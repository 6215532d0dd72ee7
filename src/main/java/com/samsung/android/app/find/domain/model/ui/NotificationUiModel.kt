/*
 * Immutable holder for one notification entry; every field has a default, and dataType defaults to
 * "share".
 */
package com.samsung.android.app.find.domain.model.ui

data class NotificationUiModel(
    val userId: String = "",
    val name: String = "",
    val createdTime: Long = 0,
    val expireTime: Long = 0,
    val notificationId: Int = 0,
    val suppressNoti: Boolean = false,
    val dataType: String = "share"
)
