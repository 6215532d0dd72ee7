package app.family

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block ObtaZoUseCase.loadShares runs on the IO dispatcher: fetches the family shares of the
 * user's family group (FetchFamilySharesUseCase); null when the user is in no family group.
 */
class LoadFamilySharesTask(
    private val useCase: ObtaZoUseCase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? = FetchFamilySharesUseCase(useCase)()
}
