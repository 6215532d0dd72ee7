/*
 * Holds mutable location-history state: a focus id, a date index, item and group points, and a
 * region check.
 */
package com.samsung.android.app.find.domain.model.locationhistory

import app.finddevice.model.FindLocation
import com.samsung.android.app.find.core.model.items.ItemHistoryModel

interface MapHistoryHolder {
    var focusId: Long
    var dateIndex: Int
    var history: List<ItemHistoryModel>
    var groupHistory: List<FindLocation>
    fun existHistoryWorlds(): Boolean
}
