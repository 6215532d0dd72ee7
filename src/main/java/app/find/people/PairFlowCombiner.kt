package app.find.people

import app.devices.CombinedFlow
import app.find.repository.ObtaZoRepositoryImpl
import app.find.repository.PeopleShareRepository
import repository.UserIdMapRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.NotifyTimeRepositoryHolder
import account.AccountManager2

/**
 * firstSource and thirdStage must be the concrete repository implementations, or the casts in
 * combinePair fail.
 */
internal class PairFlowCombiner(
    val firstSource: NotifyTimeRepositoryHolder,
    val helper: PeopleSyncUseCase,
    val uiMapper: AccountManager2,
    val stageSource: UserIdMapRepository,
    val thirdStage: ObtaZoRepository
) {
    /**
     * Only share data and family shares are combined here; a change in either one produces a new
     * pair result.
     */
    public final suspend fun combinePair() = CombinedFlow(
        (firstSource as PeopleShareRepository).getAllShareDataFlow(),
        (thirdStage as ObtaZoRepositoryImpl).observeFamilyShares(),
        PeopleSuspendLambda(this, null, 1)
    )
}
