/*
 * Data for a share from one user to another, with creation and expiry times and Int fields;
 * accepted and isSocialId default to 0.
 */
package com.samsung.android.app.find.core.model.share

data class PeopleShareModel(
    val fromUserId: String,
    val fromUserName: String,
    val toUserId: String,
    val createdTime: Long,
    val expireTime: Long,
    val accepted: Int = 0,
    val notificationId: Int,
    val supressNoti: Int,
    val isSocialId: Int = 0,
)
