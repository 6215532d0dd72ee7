/*
 * Runs PkiScspManager.fetchProducts against a local HTTP server that answers both the product
 * listing and the image download, then checks the returned PkiData, the saved image and the
 * unregistered list. The system property find.scsp.url points the manager at that server. It is
 * set before the manager is used and cleared in tearDown, so later tests start without it. The
 * download callback decides where each image file goes. The manager fills in the file name itself.
 */
package app.pki

import app.find.server.LocalFindServer
import app.pki2.PkiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Product images (PKI): the products of the asked models are listed, their images downloaded, unknown models reported. */
@RunWith(RobolectricTestRunner::class)
class PkiScspManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LocalFindServer()

    @After
    fun tearDown() {
        System.clearProperty("find.scsp.url")
        server.close()
    }

    @Test
    fun productImagesAreListedDownloadedAndUnknownModelsReported() = runBlocking(Dispatchers.IO) {
        System.setProperty("find.scsp.url", server.baseUrl())
        // The listing names one known product with a single image whose downloadApi is
        // /files/front.png. The next answer shows that this path is fetched under the /dev prefix.
        server.answer("GET", "/dev/odm/dos/v2/products", 200,
            "{\"unregistered\":[\"SM-UNKNOWN\"],\"products\":{\"EI-T5300\":{\"modelCode\":\"EI-T5300\",\"modelName\":\"Tag\"," +
                "\"modifiedAt\":\"2024\",\"division\":\"tag\",\"color\":\"white\",\"marketingName\":\"Tag 2\",\"keySpec\":\"\"," +
                "\"images\":[{\"type\":\"front\",\"name\":\"front\",\"file\":{\"downloadApi\":\"/files/front.png\"," +
                "\"extension\":\"png\",\"mimeType\":\"image/png\",\"size\":7,\"revision\":3}}]}}}")
        server.answer("GET", "/dev/files/front.png", 200, "PNGDATA")

        // The callback receives each PkiData and returns the path its image is written to: a file
        // in the cache directory named by pki.fileName. That is the file the assertion below reads
        // back.
        val response = PkiScspManager(context).fetchProducts(listOf("EI-T5300", "SM-UNKNOWN"), listOf("id1", "id2")) { pki ->
            File(context.cacheDir, pki.fileName).path
        }

        val pki = response.products.single() as PkiData
        // The name joins the model code, front, the revision 3 and the png extension.
        assertEquals("EI-T5300_front_3.png", pki.fileName)
        assertEquals("PNGDATA", File(context.cacheDir, pki.fileName).readText())
        // SM-UNKNOWN comes back exactly as the server listed it, so EI-T5300 is the only product.
        assertEquals(listOf("SM-UNKNOWN"), response.unregistered)
        // The requested model codes travel as a modelCode query parameter of the first request,
        // the listing.
        assertTrue(server.requests().first().path.contains("modelCode=EI-T5300"))
    }
}
