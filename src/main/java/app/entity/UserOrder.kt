package app.entity

/**
 * Row of the user_order table: the position a user (person) has in the people list, and when it
 * was last changed.
 */
data class UserOrder(
    val userId: String,
    val order: Int,
    val updatedTime: Long
)
