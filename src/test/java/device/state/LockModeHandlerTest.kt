/*
 * Checks LockModeHandler.update against a real request chain whose settings hold a signed-out
 * account. The update must end in an IllegalStateException and leave the model in lockModes under
 * its device id. SignedOut answers only isSignedIn and the profile name, and its other members
 * throw.
 */
package device.state

import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import app.account2.AccountInfo
import app.account2.AuthCode
import app.find.network.ApiServiceHolder
import app.find.network.NetworkDataSource
import app.find.network.Settings
import app.find.repository.RequestRegistry
import com.samsung.android.app.find.core.model.lostmode.LockModeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LockModeHandlerTest {
    private class SignedOut : AccountManager2 {
        override val isSignedIn = false
        override val state: SignInState get() = throw UnsupportedOperationException()
        override suspend fun waitForSAInfo(): AccountInfo = throw UnsupportedOperationException()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName(): String = ""
        override fun buildAccountInfo(): AccountInfo = throw UnsupportedOperationException()
    }

    @Test
    fun lockRequestWithoutAccountFailsAndKeepsTheModel() = runBlocking {
        // The registry, network source and service holder are real objects; only the account is
        // replaced.
        val registry = RequestRegistry(NetworkDataSource(ApiServiceHolder(null, Settings(SignedOut()))))
        val handler = LockModeHandler(registry, CoroutineScope(Dispatchers.Default))
        val model = LockModeModel("device-1", message = "call me", password = "1234")

        // runCatching turns whatever the update throws into the value checked below, and the
        // timeout caps the wait at five seconds.
        val error = runCatching { withTimeout(5000) { handler.update(model) } }.exceptionOrNull()

        assertTrue(error is IllegalStateException)
        // The model is still stored under "device-1" after the failed request.
        assertEquals(model, handler.lockModes["device-1"])
    }
}
