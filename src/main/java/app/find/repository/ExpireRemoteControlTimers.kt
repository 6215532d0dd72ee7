/*
 * Handles requested-state records whose timers have expired and reports the next one due. Records
 * are kept only if their content id passes the component check. Expired ones are fetched again or
 * marked unrecognized. The earliest unexpired record is sent to the callback as a delay, or zero
 * with empty ids when none remains.
 */
package app.find.repository

import app.data.prefs.ConsentState
import app.entity.WeltaTroEntity
import app.log.Logger2
import app.sharing2.AppComponents

class ExpireRemoteControlTimers (private val callback: OnLocationToggleListener , private val remoteRepository: WeltaTroRepositoryImpl) {

    suspend operator fun invoke(items: List<WeltaTroEntity>)
    {
        val localWeltaTro = remoteRepository
        val localAppComponents = AppComponents
        val weltaTro = items.filter {
           localAppComponents.isValid(it.contentId) && it.state == ConsentState.REQUESTED.number
        }
        Logger2.logInfo("WeltaTroRepositoryImpl", "expireRemoteControlTimer", "${weltaTro.size}")
        val now = System.currentTimeMillis()
        // A timer equal to now counts as expired here, and the strict comparison later keeps it
        // out of the active set.
        val expiredTimers = weltaTro.filter { it.expireTime <= now }

        expiredTimers.forEach {
            // requests that lived less than one day (in milliseconds) are fetched again
            if (it.expireTime - it.requestedTime < 86400000L)
            localWeltaTro.fetchConsentData(it.targetUserId,localAppComponents.componentsFor(it.contentId))
            else
            localWeltaTro.setPeopleShareConsentState(it.contentId, ConsentState.UNRECOGNIZED, it.targetUserId)
        }

        // 30000000000000L marks a timer that is left out of scheduling
        val activeTimers = weltaTro.filter { it.expireTime != 30000000000000L && now < it.expireTime }
        val soonTimer = activeTimers.minByOrNull { it.expireTime }
        soonTimer?.let {
            // For example, an expireTime 5000 ms after now gives a delay of 5000.
            callback.onWeltaTroTimer(it.expireTime - now,it.contentId,it.targetUserId)
        } ?: callback.onWeltaTroTimer(0,"","")
    }
}
