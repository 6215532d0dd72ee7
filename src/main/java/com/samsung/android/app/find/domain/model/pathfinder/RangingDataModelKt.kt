/*
 * Adds validity checks to RangingDataModel: a distance sentinel test and an out-of-range test on
 * both axes. JvmName makes Java callers see RangingDataModelKt instead of the default name.
 */
@file:JvmName("RangingDataModelKt")

package com.samsung.android.app.find.domain.model.pathfinder

private const val UWB_AOA_NOT_FOV_ANGLE = 255.0

/**
 * Invalid state if distance equals 65535.0.
 */
fun RangingDataModel.hasInvalidDistance() = this.distance == 65535.0

@Suppress("MagicNumber")
fun RangingDataModel.hasNotFov(): Boolean {
    // Both axes must be out of range, and the bounds are inclusive; e.g. portrait 120.0 with
    // landscape 50.0 returns false.
    return (this.portrait >= 100.0 || this.portrait <= -100.0) &&
        (this.landscape >= 100.0 || this.landscape <= -100.0)
}
