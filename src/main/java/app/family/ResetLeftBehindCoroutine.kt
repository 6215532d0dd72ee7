package app.family

import app.find.repository.ObtaZoRepositoryImpl
import com.samsung.android.app.find.core.model.type.ObtaZoType

class ResetLeftBehindCoroutine(
    private val result: ObtaZoType.Result,
    private val viewModel: ObtaZoSyncer,
    private val groupId: String,
    private val memberId: String,
    private val deviceId: String
) {
    suspend operator fun invoke(): Unit {
        result.run {
            // On success both the guardian and protected flags are stored as false; a failed
            // result writes nothing.
            if (isSuccess) (viewModel.obtaZoRepository as ObtaZoRepositoryImpl).saveObtaZo(groupId, memberId, false, deviceId, false)
        }
        return
    }
}
