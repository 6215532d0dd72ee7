package app.family

import app.find.repository.ObtaZoRepositoryImpl
import com.samsung.android.app.find.core.model.type.ObtaZoType

class DisableLeftBehindCoroutine(
    private val result: ObtaZoType.Result,
    private val viewModel: ObtaZoSyncer,
    private val groupId: String,
    private val memberId: String,
    private val deviceId: String
) {
    suspend operator fun invoke(): Unit {
        result.run {
            // A failed result writes nothing; on success both the guardian and protected flags are
            // stored as false.
            if (isSuccess) {
                (viewModel.obtaZoRepository as ObtaZoRepositoryImpl).saveObtaZo(groupId, memberId, false, deviceId, false)
            }
        }
        return
    }
}
