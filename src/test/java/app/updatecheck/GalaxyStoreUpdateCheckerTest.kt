/*
 * Runs GalaxyStoreUpdateChecker against an HttpServer on a loopback port that the system picks,
 * which answers with whatever XML the test has put in answer and records the raw query of the last
 * request. Each test sets the answer, builds a checker with its preferences, and collects the
 * checker's flow to the end. It then checks the emitted result types and, where shown, the query
 * and the stored version code. The server's base URL is put in the "find.galaxystore.url" system
 * property in start, before any checker is built, and cleared in stop along with the coroutine
 * scope.
 */
package app.updatecheck

import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

/** The Galaxy Store update check against a store on this machine that answers in XML. */
@RunWith(RobolectricTestRunner::class)
class GalaxyStoreUpdateCheckerTest {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other work; stop cancels
     * the scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: HttpServer
    /**
     * Stays empty until a test sets it, and then the server sends a zero-length body.
     */
    private var answer = ""
    /**
     * Empty when the request carried no query string.
     */
    private var lastQuery = ""

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/stub/stubUpdateCheck.as") { exchange ->
            lastQuery = exchange.requestURI.rawQuery ?: ""
            val body = answer.toByteArray()
            // The declared length must equal the bytes written, so it is taken from the encoded
            // body and not from answer's character count.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("find.galaxystore.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("find.galaxystore.url")
        scope.cancel()
    }

    @Suppress("UNCHECKED_CAST")
    private fun checker(): Pair<GalaxyStoreUpdateChecker, AppPreferencesDataSource> {
        val context = RuntimeEnvironment.getApplication()
        // The same preferences object goes into the checker and back to the test, so the test
        // reads exactly what the checker wrote.
        val prefs = AppPreferencesDataSource(userSettingsStore(context, scope, "update_check"))
        return GalaxyStoreUpdateChecker(context, prefs, SignedIn("user"), Dispatchers.IO) to prefs
    }

    @Test
    fun newerStoreVersionIsAnUpdateAndIsStored() = runBlocking {
        // resultCode 2 with versionCode 999999999 is expected to yield UPDATE_AVAILABLE and no
        // other emission.
        answer = "<result><appId>x</appId><resultCode>2</resultCode><resultMsg>update available</resultMsg>" +
            "<versionCode>999999999</versionCode><versionName>9.9</versionName></result>"
        val (checker, prefs) = checker()
        // Collected to the end: the check time and versions are saved after the result is emitted.
        assertEquals(listOf(GalaxyStoreResultType.UPDATE_AVAILABLE), checker.checkForUpdate().toList())
        // The whole query is the failure message, so a missing cc=KR shows what was actually sent.
        assertTrue(lastQuery, lastQuery.contains("cc=KR"))
        // The stored code is the XML's versionCode, kept as text.
        assertEquals("999999999", prefs.getLatestVersionCode().first())
    }

    @Test
    fun criticalVersionFromExtraValueWins() = runBlocking {
        // Same resultCode and versionCode as above, plus an extraValue JSON with a "CU" entry.
        // With that entry the emission becomes CRITICAL_UPDATE instead of UPDATE_AVAILABLE.
        answer = "<result><resultCode>2</resultCode><versionCode>999999999</versionCode>" +
            "<extraValue>{\"CU\":\"9.9.9\"}</extraValue></result>"
        val (checker, _) = checker()
        assertEquals(listOf(GalaxyStoreResultType.CRITICAL_UPDATE), checker.checkForUpdate().toList())
    }
}
