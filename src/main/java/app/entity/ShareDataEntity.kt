package app.entity

/**
 * Row of the share_data table: one location share between two people. id 0 lets SQLite pick the
 * row id; accepted, suppressNoti and isSocialId are stored as 0/1.
 */
data class ShareDataEntity(
    val id: Int = 0,
    val fromUserId: String,
    val fromUserName: String,
    val toUserId: String,
    val createdTime: Long,
    val expireTime: Long,
    val accepted: Int,
    val notificationId: Int,
    val suppressNoti: Int = 0,
    val isSocialId: Int = 0
)
