/*
 * Only when the result reports success, it saves false for both flags of the given group, member
 * and device, the same values DisableLeftBehindCoroutine writes; otherwise nothing is stored.
 */
package app.family

import kotlinx.coroutines.CoroutineScope
import com.samsung.android.app.find.core.model.type.ObtaZoType

class ResetLeftBehindCoroutine(
    private val result: ObtaZoType.Result,
    private val viewModel: ObtaZoSyncer,
    private val groupId: String,
    private val memberId: String,
    private val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        result.run {
            if (isSuccess) viewModel.obtaZoRepository.saveObtaZo(groupId, memberId, false, deviceId, false)
        }
        return
    }
}
