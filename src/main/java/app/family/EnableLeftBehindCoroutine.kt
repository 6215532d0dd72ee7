package app.family

import app.find.repository.ObtaZoRepositoryImpl
import com.samsung.android.app.find.core.model.type.ObtaZoType

class EnableLeftBehindCoroutine(
    private val result: ObtaZoType.Result,
    private val viewModel: ObtaZoSyncer,
    private val groupId: String,
    private val memberId: String,
    private val deviceId: String
) {
    suspend operator fun invoke(): Unit {
        result.run {
            // On success both the guardian and protected flags are stored as true; a failed result
            // leaves local data unchanged.
            if (isSuccess) (viewModel.obtaZoRepository as ObtaZoRepositoryImpl).saveObtaZo(groupId, memberId, true, deviceId, true)
        }
        return
    }
}
