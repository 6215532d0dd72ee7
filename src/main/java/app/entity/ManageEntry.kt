package app.entity

/**
 * A managed_data row with the user_order row of its owner (null when that user has no order).
 */
data class ManageEntry(
    val manage: ManageDeviceEntity,
    val userOrder: UserOrder?
)
