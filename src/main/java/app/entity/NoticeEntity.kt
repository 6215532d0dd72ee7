/*
 * Holds one notice's id, title, timestamp, URL, content and integer status fields, compared by
 * value.
 */
package app.entity

data class NoticeEntity(
    val id: Int,
    val title: String,
    val timestamp: String,
    val url: String,
    val content: String,
    val unread: Int,
    val newNotice: Int,
    val country: String,
    val exclude: String
)
