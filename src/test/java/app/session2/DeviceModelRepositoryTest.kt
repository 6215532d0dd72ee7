package app.session2

import app.entity.LocalDeviceEntity
import app.pki2.PkiData
import app.pki2.PkiManager
import app.pki2.PkiResponse
import app.sharing3.PkiRepository
import com.samsung.android.app.find.core.model.pki.PkiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** PkiWorker's sync: all stored devices are asked for in batches of at most 100, each stored. */
class DeviceModelRepositoryTest {

    private class RecordingManager : PkiManager {
        val batches = mutableListOf<List<String?>>()
        override suspend fun fetchProducts(codeList: List<String?>, idList: List<String?>, downloadImage: suspend (PkiData) -> String): PkiResponse {
            batches += codeList
            return PkiResponse(emptyList<PkiData>(), ArrayList<String>())
        }
        override fun setAccount(accountId: String, accountToken: String) {}
    }

    private class Store(override val allDevices: List<LocalDeviceEntity>) : PkiRepository {
        var updates = 0
        override suspend fun deleteAllPki() {}
        override suspend fun deletePki(modelCode: String) {}
        override suspend fun getAllPkis(): Flow<List<PkiModel>> = flowOf(emptyList())
        override suspend fun getPki(modelCode: String): PkiModel? = null
        override suspend fun updatePki(pkiResponse: PkiResponse) { updates++ }
    }

    private fun device(i: Int, modelCode: String = "SM-$i", modelId: String = "id$i") =
        LocalDeviceEntity("dev$i", "sa$i", "hash$i", "ME", "user", modelId, modelCode, "name", "brand", "PHONE", "", "", "", 0)

    @Test
    fun syncAllDeviceModels_asksInBatchesOfHundred_skippingDevicesWithoutCodeAndId() = runBlocking {
        val devices = (0 until 250).map { device(it) } + device(250, modelCode = "", modelId = "")
        val manager = RecordingManager()
        val store = Store(devices)

        DeviceModelRepository(manager, store).syncAllDeviceModels()

        assertEquals(listOf(100, 100, 50), manager.batches.map { it.size })
        assertEquals("SM-200", manager.batches[2].first())
        assertEquals(3, store.updates)
    }
}
