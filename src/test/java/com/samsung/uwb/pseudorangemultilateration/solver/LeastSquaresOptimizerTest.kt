/*
 * Checks the time-of-arrival path from end to end. Exact distances from a known tag to four anchor
 * positions go into the optimizer, and the planar fix it returns must match the tag's x and y.
 */
package com.samsung.uwb.pseudorangemultilateration.solver

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TOA solver: exact ranges from four devices give back the tag's position. */
@RunWith(RobolectricTestRunner::class)
class LeastSquaresOptimizerTest {
    @Test
    fun solve2DGivesThePlanePositionOfThePreparedModel() {
        val tag = Vector3D(1.0, 2.0, 0.5)
        val devices = arrayOf(Vector3D(0.0, 0.0, 0.0), Vector3D(4.0, 0.0, 1.0), Vector3D(0.0, 4.0, 2.0), Vector3D(4.0, 4.0, 0.0))
        val optimizer = LeastSquaresOptimizer(LeastSquaresOptimizer.LOCATION_TYPE_TOA)
        // With no noise each range is exact; for example, the device at the origin gets sqrt(1 + 4
        // + 0.25) ≈ 2.291. So the fit should land on the tag to within 1e-6.
        optimizer.prepare3dToaModel(devices, devices.map { Vector3D.distance(it, tag) }.toDoubleArray())
        // The !! fails the test if solve2D returns null. The tag's z of 0.5 is not compared.
        val p = optimizer.solve2D()!!
        assertEquals(1.0, p.x, 1e-6)
        assertEquals(2.0, p.y, 1e-6)
    }
}
