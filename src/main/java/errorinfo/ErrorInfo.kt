package errorinfo

import app.exception.LeftBehindException
import app.exception.NearbyException

/**
 * What the left behind alert screen tells the user when turning an item's alert on or off failed:
 * the kind of failure (nearby connection or alert step), its code, its message and the item's name.
 */
data class ErrorInfo(
    val nearby: Boolean,
    val code: Int,
    val message: String?,
    val deviceName: String,
) {
    companion object {
        /** A nearby connection failure; code is the NearbyErrorCode's ordinal. */
        @JvmStatic
        fun of(exception: NearbyException, deviceName: String) =
            ErrorInfo(true, exception.code?.ordinal ?: -1, exception.message, deviceName)

        /** A left behind alert step failure; code as LeftBehindException gives it (1 to 5). */
        @JvmStatic
        fun of(exception: LeftBehindException, deviceName: String) =
            ErrorInfo(false, exception.code, exception.message, deviceName)
    }
}
