package app.sync2

import t1.t_2
import kotlinx.coroutines.delay

class UnfinishedWorkChecker {

    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        t_2.d().c(WORK_RECHECK_TAG, "Cannot check for unfinished work", cause)

        // Backoff grows by 30 seconds per attempt and is capped, e.g. attempt 3 gives 90000 ms
        // unless the cap is lower.
        val durationMs = kotlin.math.min(attempt * 30000, WORK_RECHECK_MAX_RETRY_INTERVAL_MS)

        delay(durationMs)
        return true
    }
}
