package app.device2

import java.time.ZonedDateTime

/** Times the server sends as ISO-8601 date-times (with offset or zone). */
object TimeUtils {
    /** Epoch milliseconds of an ISO-8601 date-time such as "2024-05-01T10:15:30Z". */
    @JvmStatic
    fun toMillis(time: String): Long = ZonedDateTime.parse(time).toInstant().toEpochMilli()
}
