/*
 * Tests DeviceModelRepository in two ways. The first gives it a recording PkiManager and an
 * in-memory PkiRepository, and checks how syncAllDeviceModels splits the stored devices into
 * requests and stores each answer. The second takes the repository from the application's
 * generated component and points it at a local HTTP server through find.scsp.url. It checks that
 * requestModelInfo writes the model image into filesDir/products/images.
 */
package app.session2

import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.entity.LocalDeviceEntity
import app.find.server.LocalFindServer
import app.pki2.PkiData
import app.pki2.PkiManager
import app.pki2.PkiResponse
import app.sharing3.PkiRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.pki.PkiModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * PkiWorker's sync: all stored devices are asked for in batches of at most 100, each stored; a
 * device's model image is downloaded into a new file of the image directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class DeviceModelRepositoryTest {

    /**
     * Records each batch of model codes and answers with an empty response, so the sync's loop
     * runs without any network.
     */
    private class RecordingManager : PkiManager {
        val batches = mutableListOf<List<String?>>()
        override suspend fun fetchProducts(codeList: List<String?>, idList: List<String?>, downloadImage: suspend (PkiData) -> String): PkiResponse {
            batches += codeList
            return PkiResponse(emptyList<PkiData>(), ArrayList<String>())
        }
        override fun setAccount(accountId: String, accountToken: String) {}
    }

    /**
     * Serves a fixed device list and counts updatePki calls. Its other operations do nothing or
     * return empty results.
     */
    private class Store(override val allDevices: List<LocalDeviceEntity>) : PkiRepository {
        var updates = 0
        override suspend fun deleteAllPki() {}
        override suspend fun deletePki(modelCode: String) {}
        override suspend fun getAllPkis(): Flow<List<PkiModel>> = flowOf(emptyList())
        override suspend fun getPki(modelCode: String): PkiModel? = null
        override suspend fun updatePki(pkiResponse: PkiResponse) { updates++ }
    }

    /**
     * Builds device i with model code SM-i and model id idi unless overridden. All other fields
     * are fixed.
     */
    private fun device(i: Int, modelCode: String = "SM-$i", modelId: String = "id$i") =
        LocalDeviceEntity("dev$i", "sa$i", "hash$i", "ME", "user", modelId, modelCode, "name", "brand", "PHONE", "", "", "", 0)

    @Test
    fun syncAllDeviceModels_asksInBatchesOfHundred_skippingDevicesWithoutCodeAndId() = runBlocking {
        // 251 devices: 250 with a code and an id, plus device 250 with both empty, which the sync
        // is expected to leave out.
        val devices = (0 until 250).map { device(it) } + device(250, modelCode = "", modelId = "")
        val manager = RecordingManager()
        val store = Store(devices)

        DeviceModelRepository(manager, store).syncAllDeviceModels()

        // The 250 valid devices in batches of 100 give 100, 100 and 50. Had the empty device been
        // kept, the last batch would hold 51.
        assertEquals(listOf(100, 100, 50), manager.batches.map { it.size })
        // The third batch starts with the 201st device, SM-200, so device order is kept across
        // batches.
        assertEquals("SM-200", manager.batches[2].first())
        // updatePki runs once per batch, even though every answer is empty.
        assertEquals(3, store.updates)
    }

    /** The image goes to a new file under filesDir/products/images (ScanCoroutine kind 4 makes it). */
    @Test
    fun requestModelInfo_downloadsTheModelImageIntoTheImageDirectory() = runBlocking(Dispatchers.IO) {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        // The repository comes from the application's real component, so the image path below is
        // the one the app itself uses.
        val repository = (context.componentManager.generatedComponent() as AppComponent).deviceModelRepository()
        val imageDir = File(context.filesDir, "products/images")
        // Removing the directory first means the assertion below can only pass through this run's
        // download.
        imageDir.deleteRecursively()
        LocalFindServer().use { server ->
            System.setProperty("find.scsp.url", server.baseUrl())
            try {
                // The listing offers one front image, revision 3, of 7 bytes. Its download path is
                // answered just below under /dev.
                server.answer("GET", "/dev/odm/dos/v2/products", 200,
                    "{\"unregistered\":[],\"products\":{\"EI-T5300\":{\"modelCode\":\"EI-T5300\",\"modelName\":\"Tag\"," +
                        "\"modifiedAt\":\"2024\",\"division\":\"tag\",\"color\":\"white\",\"marketingName\":\"Tag 2\",\"keySpec\":\"\"," +
                        "\"images\":[{\"type\":\"front\",\"name\":\"front\",\"file\":{\"downloadApi\":\"/files/front.png\"," +
                        "\"extension\":\"png\",\"mimeType\":\"image/png\",\"size\":7,\"revision\":3}}]}}}")
                server.answer("GET", "/dev/files/front.png", 200, "PNGDATA")

                repository.requestModelInfo("EI-T5300", "id1")

                // The file name joins model code, image name, revision and extension: EI-T5300,
                // front, 3, png.
                assertEquals("PNGDATA", File(imageDir, "EI-T5300_front_3.png").readText())
            } finally {
                // Cleared before the server closes, whether or not the assertions passed.
                System.clearProperty("find.scsp.url")
            }
        }
    }
}
