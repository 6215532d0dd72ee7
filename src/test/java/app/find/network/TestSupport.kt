package app.find.network

import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A signed-in account of [userId] for the repositories' tests. */
class SignedIn(val userId: String = "me") : AccountManager2 {
    private val info = AccountInfo(userId, 0L, 3600L, DeviceIdState(userId, "token", null, null), "$userId@example.com",
        "", "KR", "450", 450, false, false)
    override val isSignedIn = true
    override val state: SignInState get() = throw UnsupportedOperationException()
    override suspend fun waitForSAInfo(): AccountInfo = info
    override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
    override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
    override fun getProfileName() = userId
    override fun buildAccountInfo(): AccountInfo = info
}

/** Runs [block] off the main thread while idling the main looper, which Room's flows post to. */
fun <T> onMainLooper(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}

/** The app's user-settings store, kept in datastore/[name].pb of [context]'s files. */
@Suppress("UNCHECKED_CAST")
fun userSettingsStore(context: Context, scope: CoroutineScope, name: String = "app_preferences"): DataStore<UserSettings> =
    DataStoreFactory.create(AppPreferencesSerializer() as Serializer<UserSettings>, scope = scope) {
        File(context.filesDir, "datastore/$name.pb")
    }
