/*
 * Logs the failure, waits attempt × 30000 ms capped at WORK_RECHECK_MAX_RETRY_INTERVAL_MS, then
 * returns true.
 */
package app.sync2

import Od.C_2
import t1.t_2

class UnfinishedWorkChecker {

    suspend operator fun invoke(collector: Rd.i<*>, cause: Throwable, attempt: Long): Boolean {
        t_2.d().c(WORK_RECHECK_TAG, "Cannot check for unfinished work", cause)

        val durationMs = kotlin.math.min(attempt * 30000, WORK_RECHECK_MAX_RETRY_INTERVAL_MS)

        C_2.j(durationMs)
        return true
    }
}
