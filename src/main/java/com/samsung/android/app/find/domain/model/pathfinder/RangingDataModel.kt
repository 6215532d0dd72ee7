/*
 * Carries one ranging sample: two axis values, a distance, and the technique that produced it.
 */
package com.samsung.android.app.find.domain.model.pathfinder

data class RangingDataModel(
    val portrait: Double,
    val landscape: Double,
    val distance: Double,
    val measureType: MeasureType,
) {

    enum class MeasureType {
        ArCore, Uwb, ChannelSounding, WifiRtt
    }

    /**
     * Replaces the data-class default with a labelled line, e.g. "RangingData - [measureType]Uwb
     * [distance]1.5 [port]10.0 [land]-3.0".
     */
    override fun toString(): String {
        return "RangingData - " +
            "[measureType]$measureType " +
            "[distance]$distance " +
            "[port]$portrait " +
            "[land]$landscape"
    }
}
