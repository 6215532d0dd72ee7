package app.pathfinder2

import com.google.ar.sceneform.Camera
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Vector helpers of the AR path finders, in ARCore's world frame (Y up, the camera looks along -Z):
 * positions are float[3], bearings are degrees clockwise from straight ahead, 0..359.
 */
object PathVectors {
    /** A position counts when it is finite and not the origin (the "no fix" value). */
    @JvmStatic
    fun isValid(position: FloatArray): Boolean =
        position.all { it.isFinite() } && position.any { it != 0.0f }

    /** True when the position differs from the reference, or there is no reference yet. */
    @JvmStatic
    fun differs(position: FloatArray, reference: FloatArray?): Boolean =
        reference == null || !position.contentEquals(reference)

    @JvmStatic
    fun format(position: FloatArray?): String = position?.contentToString() ?: "null"

    /** Bearing from one position to another on the horizontal plane. */
    @JvmStatic
    fun angleTo(from: FloatArray, to: FloatArray): Int =
        toBearing(atan2((to[0] - from[0]).toDouble(), -(to[2] - from[2]).toDouble()))

    @JvmStatic
    fun distanceTo(from: FloatArray, to: FloatArray): Double {
        val dx = (to[0] - from[0]).toDouble()
        val dy = (to[1] - from[1]).toDouble()
        val dz = (to[2] - from[2]).toDouble()
        return sqrt(dx * dx + dy * dy + dz * dz)
    }

    /** The bearing the scene camera faces: its forward axis (-Z) turned by its world rotation. */
    @JvmStatic
    fun yawOf(camera: Camera): Int {
        val q = camera.worldRotation
        val forwardX = -2.0 * (q.x * q.z + q.w * q.y)
        val forwardZ = -(1.0 - 2.0 * (q.x * q.x + q.y * q.y))
        return toBearing(atan2(forwardX, -forwardZ))
    }

    private fun toBearing(radians: Double): Int = (Math.toDegrees(radians).roundToInt() + 360) % 360
}
