/*
 * Runs one of two steps chosen by caseIndex. Case 0 works on a PeopleFragment: it builds a second
 * instance with case 1 and runs it on the IO dispatcher. That instance calls requestShare on the
 * view model's repository. When sharing is enabled, case 0 then runs ShareRepCoroutine and opens
 * the share-location dialog if the check returns true.
 */
package app.find.coroutine3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareLocationCoroutine(
    private val target: Any,
    private val userId: String,
    private val tag: String,
    private val shareEnabled: Boolean,
    private val startTime: Long,
    private val endTime: Long,
    private val caseIndex: Int
) {
    /**
     * target must be a PeopleFragment for case 0 and a PeopleViewModel for any other case, or the
     * cast throws.
     */
    suspend fun run(): Any? {
        if (caseIndex == 0) {
            val fragment = target as PeopleFragment
            val startValue = 0L
            val startValue2: Long
            val endValue2: Long
            var viewModel = fragment.getViewModel()

            // The time range is only sent while sharing is enabled
            val shareEnabled = this.shareEnabled
            // For example, with sharing off the request goes out with start and end both 0,
            // whatever times were given.
            if (shareEnabled) {
                startValue2 = this.startTime
                endValue2 = this.endTime
            } else {
                startValue2 = startValue
                endValue2 = startValue
            }

            withContext(Dispatchers.IO) {
                // The nested instance gets the view model as its target, so it takes the
                // repository branch. Its return value is dropped.
                ShareLocationCoroutine(viewModel, userId, tag, shareEnabled, startValue2, endValue2, 1).run()
            }

            // With sharing off, sending the request is the whole job.
            if (!shareEnabled) {
                return Unit
            }

            viewModel = fragment.getViewModel()
            val repValue = withContext(Dispatchers.IO, ShareRepCoroutine(false, viewModel, userId, null))

            // The dialog opens only when the check returns true; otherwise case 0 ends silently.
            if (repValue) {
                fragment.showShareLocationDialog(userId)
            }
            return Unit
        }

        // Sends the share request through the view model's repository
        val viewModel = target as PeopleViewModel
        // requestShare's result is returned unchanged, while case 0 always returns Unit.
        return viewModel.shareRepository.requestShare(userId, tag, shareEnabled, startTime, endTime, false)
    }
}
