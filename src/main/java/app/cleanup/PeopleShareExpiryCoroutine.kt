/*
 * Deletes people-share entries whose expiry has passed and arranges for the next pending expiry to
 * be handled. The list is filtered, ordered by ItemComparator(3), and split at the current time.
 * Past items are deleted, then a one-time WorkManager job is enqueued and the coroutine itself
 * suspends until the next expiry. When nothing is pending, the unique work is cancelled.
 */
package app.cleanup

import app.find.people.ItemComparator
import app.log.Logger2
import com.samsung.android.app.find.core.data.alarm.PeopleShareWakeUpWorker
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class PeopleShareExpiryCoroutine(private val repository: ExpiredShareManager) {

    /**
     * The current time is read once, so every comparison and the computed delay use the same
     * instant.
     */
    suspend fun run(peopleShareList: List<PeopleShareModel>) {
        val currentTime = System.currentTimeMillis()
        // Items whose expireTime equals 30000000000000L take no part in expiry handling.
        val triggerExpire = peopleShareList
            .filter { item ->
                item.expireTime != 30000000000000L
            }
            .sortedWith(ItemComparator(3))
        val expiredItems = triggerExpire.filter { it.expireTime <= currentTime }

        for (data in expiredItems) {
            repository.deleteExpiredShare(data)
        }

        // Takes the first future item in comparator order; with now = 1000 and that item expiring
        // at 1500, the delay is 500 ms.
        val nextExpiry = triggerExpire.filter { it.expireTime > currentTime }
            .firstOrNull()
        if (nextExpiry != null) {
            val delay = nextExpiry.expireTime - currentTime

            Logger2.logDebug(
                "RemoveExpireDataUseCase",
                "expireShareTimer",
                "expireTimer delay: $delay"
            )
            if (delay > 0) {

                val tagTag = "PeopleShareWakeUpWorker"
                Logger2.logDebug(tagTag, "start", "duration : $delay")
                // unique work, existing-work policy 1
                WorkManager.getInstance(repository.context).enqueueUniqueWork(
                    tagTag,
                    androidx.work.ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(PeopleShareWakeUpWorker::class.java)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .build())

                // Only this one item is deleted after waiting; later expiries need another call to
                // run.
                delay(delay)
                repository.deleteExpiredShare(nextExpiry)
            }
        } else {

            Logger2.logDebug(
                "PeopleShareWakeUpWorker",
                "stop",
                ">> HIT <<"
            )
            WorkManager.getInstance(repository.context).cancelUniqueWork("PeopleShareWakeUpWorker")
        }
    }
}
