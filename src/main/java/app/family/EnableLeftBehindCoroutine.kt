/*
 * Only when the result reports success, it saves true for both flags of the given group, member
 * and device through the syncer's obtaZo repository; a failed result changes nothing.
 */
package app.family

import kotlinx.coroutines.CoroutineScope
import com.samsung.android.app.find.core.model.type.ObtaZoType

class EnableLeftBehindCoroutine(
    private val result: ObtaZoType.Result,
    private val viewModel: ObtaZoSyncer,
    private val groupId: String,
    private val memberId: String,
    private val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        result.run {
            if (isSuccess) viewModel.obtaZoRepository.saveObtaZo(groupId, memberId, true, deviceId, true)
        }
        return
    }
}
