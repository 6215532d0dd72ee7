/*
 * Joins the all-users, share data and family share flows into one flow whose values come from a
 * ReceiveShareWaitingCollector holding this combiner. Each repository is cast to its
 * implementation class, so any other implementation throws ClassCastException when combineStates
 * runs.
 */
package app.find.people

import kotlinx.coroutines.flow.Flow
import account2.GetAccountId
import app.find.repository.ObtaZoRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import kotlinx.coroutines.flow.combine

internal class ResultCombiner(
    val sourceFlow: PeopleRepository,
    val firstStage: NotifyTimeRepositoryHolder,
    val stateHolder: PeopleSyncUseCase,
    val coroutineScope: GetAccountId,
    val thirdStage: ObtaZoRepository
) {
    public final suspend fun combineStates(): Flow<*> {
        // Combines the users, share data and family share flows
        @Suppress("UNCHECKED_CAST")
        val users = (sourceFlow as PeopleRepositoryImpl).getAllUsersFlow() as Flow<List<com.samsung.android.app.find.core.model.people.PeopleModel>>
        val shareData = (firstStage as PeopleShareRepository).getAllShareDataFlow()
        val familyShares = (thirdStage as ObtaZoRepositoryImpl).observeFamilyShares()

        // combine waits until all three flows have emitted once, then reruns the transform with
        // the latest value of each whenever any of them emits.
        return combine(users, shareData, familyShares, ReceiveShareWaitingCollector(this, null))
    }
}
