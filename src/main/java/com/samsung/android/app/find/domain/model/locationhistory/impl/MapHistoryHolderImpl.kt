/*
 * Keeps the history state in plain mutable fields with no synchronisation. Setting history writes
 * a debug log line and replaces the backing list that the region check scans. The check makes two
 * linear passes over that list.
 */
package com.samsung.android.app.find.domain.model.locationhistory.impl

import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import com.samsung.android.app.find.domain.model.locationhistory.MapHistoryHolder
import geo.model.Geolocation
import app.finddevice.model.FindLocation
import app.geo.ServiceAreas
import app.log.Logger2

class MapHistoryHolderImpl : MapHistoryHolder {
    companion object {
        private const val TAG = "MapHistoryHolderImpl"
    }
    override var focusId: Long = 0L
    override var dateIndex: Int = 0
    /**
     * Backing list behind the public history property, which only reads and writes it.
     */
    private var mapHistory: List<ItemHistoryModel> = emptyList()
    override var groupHistory: List<FindLocation> = emptyList()
    override var history: List<ItemHistoryModel>
        get() = mapHistory
        set(value) {
            Logger2.logDebug(TAG, "setHistory", ">> HIT <<")
            mapHistory = value
        }

    // True when the history holds valid points both inside and outside the ServiceAreas region.
    override fun existHistoryWorlds(): Boolean {
        // A point whose coordinates are not valid falls through to false here and in the next
        // search, so it counts as neither inside nor outside.
        val insideIndex = mapHistory.indexOfFirst { model ->
            Geolocation(model.latitude, model.longitude).takeIf { it.valid }
                ?.let { ServiceAreas.isInArea(it.latitude, it.longitude) } ?: false
        }
        val outsideIndex = mapHistory.indexOfFirst { model ->
            Geolocation(model.latitude, model.longitude).takeIf { it.valid }
                ?.let { !ServiceAreas.isInArea(it.latitude, it.longitude) } ?: false
        }
        // Example: two valid points, one inside and one outside, give indices 0 and 1 and so true;
        // an empty list gives -1 twice and false.
        val exist = insideIndex != -1 && outsideIndex != -1
        return exist
    }
}
