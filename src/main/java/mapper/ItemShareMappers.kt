package mapper

import app.entity.ItemShareDataEntity
import com.samsung.android.app.find.core.network.model.NetworkItemShareData

/**
 * The server's item share record as the local item_share row (a new row: id 0, no notification
 * yet, not started).
 */
fun NetworkItemShareData.mapToItemShareDataEntity(): ItemShareDataEntity =
    ItemShareDataEntity(
        0, request_device_id, request_user_id, request_user_name, request_device_name,
        target_user_id, request_time ?: 0L, is_location_shared, 0, false
    )
