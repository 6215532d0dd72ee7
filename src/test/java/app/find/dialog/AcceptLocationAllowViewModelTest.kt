/*
 * Runs AcceptLocationAllowViewModel on the real preferences, settings repository and privacy
 * client, all pointed at `server`, and checks both outcomes of the opt-in POST. A 200 answer ends
 * in DialogDone with the location-allow flag true. A 500 answer ends in an ErrorState with the
 * flag false. Each test scripts the answer before building the view model, then waits with settle
 * until the UI state changes. Adult is a signed-in, non-kid account whose other members throw, so
 * neither path calls them.
 */
package app.find.dialog

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.KeyPair
import app.data.prefs.KeyPairSerializer
import app.data.prefs.UseOfLocationCache
import app.data.prefs.UserSettings
import app.env.ServerEnvReader
import app.find.network.FindPrivacyRepository
import app.find.network.NetworkDataSource
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import app.find.network.apiServiceHolderAt
import app.find.repository.ConfigurationRepository
import app.find.repository.SettingsRepository
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import com.samsung.android.app.find.settle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The location-allow dialog's view model on the app's own preferences, settings repository and find-server client
 * (pointed at the server stand-in): accepting stores the allow flag the server reports.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptLocationAllowViewModelTest : StoreSetUp() {
    @Suppress("UNCHECKED_CAST")
    private val settingsStore = userSettingsStore(context, scope)
    /**
     * The view model and the settings repository share this instance, so the flag the tests read
     * is the one the repository wrote.
     */
    private val prefs = AppPreferencesDataSource(settingsStore)

    private fun viewModel(): AcceptLocationAllowViewModel {
        // The client, and both repositories built on it, send their requests to the test server,
        // so its scripted answer decides each outcome.
        val holder = apiServiceHolderAt(server)
        val env = ServerEnvReader(context)
        val privacy = FindPrivacyRepository(ServerConfig(env, Json), holder, ServerEnvHolder(env))
        @Suppress("UNCHECKED_CAST")
        val keyStore = DataStoreFactory.create(KeyPairSerializer() as Serializer<KeyPair>, scope = scope) {
            File(context.filesDir, "datastore/key_pair.pb")
        }
        val settings = SettingsRepository(settingsStore, keyStore, NetworkDataSource(holder), privacy, prefs)
        // Location-use URLs come from a configuration repository over the same privacy client,
        // with a cache whose work runs on Dispatchers.IO.
        val urls = UseOfLocationUrlUseCase(ConfigurationRepository(privacy, UseOfLocationCache(context, Dispatchers.IO)))
        return AcceptLocationAllowViewModel(urls, DeviceIdUseCase(prefs), prefs, Adult, settings)
    }

    @Test
    fun acceptedOptInAllowsLocationAndClosesTheDialog() {
        server.answer("POST", "/users/optin", 200, "{}")
        val viewModel = viewModel()
        // Before any call, the state is DialogIdle.
        assertEquals(DialogIdle, viewModel.uiState.value)

        viewModel.acceptLocationAllow()
        // Waits until the state becomes DialogDone. The assert after it fails if the wait gave up
        // first.
        settle { viewModel.uiState.value == DialogDone }

        assertEquals(DialogDone, viewModel.uiState.value)
        // Reads the first value of the stored flag, blocking until the store emits.
        assertTrue(runBlocking { prefs.getLocationAllow().first() })
        // The opt-in call is the last request the server saw.
        assertEquals("POST /users/optin", server.requests().last().let { it.method + " " + it.path })
    }

    @Test
    fun refusedOptInTurnsLocationAllowBackOff() {
        server.answer("POST", "/users/optin", 500, "{}")
        val viewModel = viewModel()

        viewModel.acceptLocationAllow()
        settle { viewModel.uiState.value is ErrorState }

        assertTrue(viewModel.uiState.value is ErrorState)
        // After the error the flag reads false, as the test's name says: turned back off.
        assertFalse(runBlocking { prefs.getLocationAllow().first() })
    }

    /**
     * Signed in, with an empty profile name, and not a kid account. Auth, consent and account-info
     * calls throw, so these tests never go through them.
     */
    private object Adult : AccountManager2 {
        override val isSignedIn = true
        override val state: SignInState get() = SignInState.SIGNED_IN
        override suspend fun waitForSAInfo(): AccountInfo = throw UnsupportedOperationException()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState =
            throw UnsupportedOperationException()
        override fun getProfileName() = ""
        override fun buildAccountInfo(): AccountInfo = throw UnsupportedOperationException()
        override fun isKidAccount() = false
    }
}
