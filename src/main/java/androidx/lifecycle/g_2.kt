/*
 * Runs a JobHolder's work from two overrides: g cancels any pending job and starts the main job at
 * most once, and h launches a pending job that awaits cancellation.
 */
package androidx.lifecycle

import jobs.JobHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class g_2 : M_2<Unit>() {

    var m: JobHolder? = null

    override fun g() {
        super.g()

        m?.let { jobHolder ->
            jobHolder.pendingJob?.cancel()
            jobHolder.pendingJob = null

            // A job that already exists is kept, so repeated g calls never start a second one.
            if (jobHolder.job == null) {
                jobHolder.job = jobHolder.scope.launch { jobHolder.run() }
            }
        }
    }

    override fun h() {
        super.h()

        m?.run {
            if (pendingJob != null) {
                // h throws here if an earlier pending job is still set.
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }

            pendingJob = scope.launch(Dispatchers.Main.immediate) { awaitCancel() }
        }
    }

    // Completes without suspending.
    suspend fun m() {
    }
}
