/*
 * Runs one of HomeViewModel's background jobs, picked by the index fixed at construction: 0 and 1
 * stream updates, 2 returns the first ready result, and any other index stores the location
 * allowance.
 */
package app.find.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class BackgroundTaskLambda(private val owner: HomeViewModel, private val index: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (index) {
            0 -> {
                // Suspends until the flow completes; a newer state cancels a handler that is still
                // running.
                owner.deviceRepository.stateFlow.collectLatest { owner.onStateChanged(it) }
                return Unit
            }
            1 -> {
                val settingsFlow = owner.settingsRepository.getSettingsFlow()
                settingsFlow.collectLatest { owner.onSettingsChanged(it) }
                return Unit
            }
            2 -> {
                return owner.deviceRepository.resultFlow.first { owner.isResultReady(it) }
            }
            else -> {
                owner.appPreferencesDataSource.setLocationAllow(true)
                return Unit
            }
        }
    }
}
