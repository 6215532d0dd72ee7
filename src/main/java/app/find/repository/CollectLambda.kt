/*
 * Starts a suspending collection on the repository's wearable service, chosen by kind: 0 sends the
 * request channel to a PairCollector, and any other value sends the event channel to a
 * DispatchingCollector.
 */
package app.find.repository

import app.devicedetail.DispatchingCollector

class CollectLambda(val kind: Int, private val repository: D2dRepositoryImpl) {
    suspend fun invoke() {
        when(kind){
            0 -> {
                repository.run {
                    fmmWearableService.requestChannel.collect(PairCollector(repository))
                }
            } else -> {
                repository.run {
                    fmmWearableService.eventChannel.collect(DispatchingCollector(repository, 29))
                }
            }
        }
    }
}
