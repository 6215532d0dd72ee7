/*
 * Checks how each HTTP outcome of FindApi arrives as a kotlin.Result. A 200 is a success holding
 * the raw ResponseBody. An error status is a failure whose message is the status code and whose
 * cause is a ServerErrorResponse picked from the body's code. An unreachable server is an
 * IOException failure. The helpers below build the holder from domain_url.dat. SignedOut reports
 * signed out and throws from every member except isSignedIn and getProfileName.
 */
package app.find.network

import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import app.account2.AccountInfo
import app.account2.AuthCode
import app.find.server.LocalFindServer
import com.samsung.android.app.find.core.network.model.ServerErrorResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The find server's answers reach FindApi's callers as kotlin.Result values (ResultCallAdapterFactory(1),
 * DelegatingCall, ServerResponseCallback), against the server stand-in. FindApi comes from the app's own holder
 * (ApiServiceHolder), which reads the server address from the app's setting (domain_url.dat).
 */
@RunWith(RobolectricTestRunner::class)
class FindServerResultCallTest {
    /**
     * findApiAt reads server.baseUrl(), so the server must exist first.
     */
    private val server = LocalFindServer()
    private val api = findApiAt(server)

    @After
    fun tearDown() = server.close()

    @Test
    fun okAnswerIsASuccessWithTheBody() = runBlocking {
        server.answer("DELETE", "/devices/dev-1", 200, "{\"deleted\":true}")
        val result = api.deleteDevice("dev-1")
        assertEquals("{\"deleted\":true}", result.getOrThrow().string())
        assertEquals("DELETE /devices/dev-1", server.requests().last().let { it.method + " " + it.path })
    }

    @Test
    fun badRequestKeepsOnlyTheListedServerCodes() = runBlocking {
        // Both ids get status 400 and differ only in the code inside the body.
        server.answer("DELETE", "/devices/dev-2", 400, "{\"code\":\"FIND400N101\",\"message\":\"m\"}")
        server.answer("DELETE", "/devices/dev-3", 400, "{\"code\":\"FIND400N999\",\"message\":\"m\"}")
        val listed = api.deleteDevice("dev-2").exceptionOrNull()!!
        // The outer failure carries only the status; the server code is kept in its cause.
        assertEquals("400", listed.message)
        // FIND400N101 becomes a BadRequestErrorCode carrying the code as its message. FIND400N999
        // maps to the DeviceOwnerNotMatch object, and assertSame checks it is that very object.
        assertTrue(listed.cause is ServerErrorResponse.BadRequestErrorCode)
        assertEquals("FIND400N101", listed.cause!!.message)
        assertSame(ServerErrorResponse.DeviceOwnerNotMatch, api.deleteDevice("dev-3").exceptionOrNull()!!.cause)
    }

    @Test
    fun notFoundCodeAndUnreachableServerAreFailures() = runBlocking {
        server.answer("DELETE", "/devices/dev-4", 404, "{\"code\":\"FIND404N003\",\"message\":\"m\"}")
        // A 404 with FIND404N003 maps to the OptInNotFound object.
        assertSame(ServerErrorResponse.OptInNotFound, api.deleteDevice("dev-4").exceptionOrNull()!!.cause)
        // With the server closed the connection fails, and the failure is the IOException itself,
        // not a wrapped one.
        server.close()
        assertTrue(api.deleteDevice("dev-5").exceptionOrNull() is IOException)
    }
}

/** The app's FindApi, pointed at [server] through the server-address setting, for a signed-out account. */
fun findApiAt(server: LocalFindServer): FindApi = apiServiceHolderAt(server).getApi()

/**
 * Mode 0 is MODE_PRIVATE and overwrites the file, so each call replaces the address and the latest
 * server wins.
 */
fun apiServiceHolderAt(server: LocalFindServer): ApiServiceHolder {
    val context = RuntimeEnvironment.getApplication()
    // use() closes the writer, flushing the address before ApiServiceHolder reads it.
    context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
    return ApiServiceHolder(context, Settings(SignedOut))
}

private object SignedOut : AccountManager2 {
    override val isSignedIn = false
    override val state: SignInState get() = throw UnsupportedOperationException()
    override suspend fun waitForSAInfo(): AccountInfo = throw UnsupportedOperationException()
    override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
    override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState =
        throw UnsupportedOperationException()
    override fun getProfileName() = ""
    override fun buildAccountInfo(): AccountInfo = throw UnsupportedOperationException()
}
