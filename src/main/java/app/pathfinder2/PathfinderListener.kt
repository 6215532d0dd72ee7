package app.pathfinder2

import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel

/**
 * The finding screen's side of a path finder: ranging samples, the first valid sample, and the
 * direction/accuracy and distance values it shows (-1000 and -1.0 when the path is cleared).
 */
interface PathfinderListener {
    fun onRangingUpdate(data: RangingDataModel)

    fun onRangingStarted()

    fun onAccuracyChanged(angle: Int, level: AccuracyLevel)

    fun onRssiChanged(value: Double)
}
