/*
 * Fetches family shares for the group of the first role emitted by the group repository, passing a
 * handler built from EventHandlerFunction(8). It returns Unit once the fetch is requested, and
 * null when there is no role or no emission.
 */
package app.family

import app.e2ee.EventHandlerFunction
import app.log.Logger2
import com.samsung.android.app.find.core.model.type.ObtaZoType
import kotlinx.coroutines.flow.first

class FetchFamilySharesUseCase(private val useCase: ObtaZoUseCase) {

    suspend operator fun invoke(): Unit? {
        try {
            // first() throws NoSuchElementException on an empty flow, which is caught below; an
            // empty role list returns null directly instead.
            val groupId = (useCase.saGroupRepository.observeRoles().first()).firstOrNull()?.groupId ?: return null

            useCase.obtaZoRepository.fetchFamilyShares(groupId, EventHandlerFunction(8) as (ObtaZoType.Result) -> Unit)
        } catch (e: NoSuchElementException) {
            Logger2.logDebug(TAG, "NoSuchElementException", "Not Family Member")
            return null
        }
        return Unit
    }

    companion object {
        private const val TAG = "FetchFamilySharesUseCase"
    }
}
