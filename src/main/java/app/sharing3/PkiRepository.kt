package app.sharing3

import app.entity.LocalDeviceEntity
import app.pki2.PkiResponse
import com.samsung.android.app.find.core.model.pki.PkiModel
import kotlinx.coroutines.flow.Flow

/** The repository interface that PkiRepositoryImpl implements. */
interface PkiRepository {
    suspend fun deleteAllPki()
    suspend fun deletePki(modelCode: String)
    suspend fun getAllPkis() : Flow<List<PkiModel>>
    suspend fun getPki(modelCode: String) : PkiModel?
    suspend fun updatePki(pkiResponse: PkiResponse)

    /** The devices stored locally, whose model codes and ids the PKI sync asks for. */
    val allDevices: List<LocalDeviceEntity>
}
