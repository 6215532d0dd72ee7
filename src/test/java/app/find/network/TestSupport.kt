package app.find.network

import account.AccountManager2
import account.SAManagerTest
import account.RequiredConsentState
import account.SignInState
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.test.core.app.ApplicationProvider
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesSerializer
import app.data.local.DatabaseDataSource
import app.data.prefs.UserSettings
import app.di.DatabaseModule
import app.di3.AppComponent
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.google.gson.Gson
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
    if (!settle { result.isCompleted }) throw AssertionError("did not finish")
    return runBlocking { result.await() }
}

/** The app's user-settings store, kept in datastore/[name].pb of [context]'s files. */
@Suppress("UNCHECKED_CAST")
fun userSettingsStore(context: Context, scope: CoroutineScope, name: String = "app_preferences"): DataStore<UserSettings> =
    DataStoreFactory.create(AppPreferencesSerializer() as Serializer<UserSettings>, scope = scope) {
        File(context.filesDir, "datastore/$name.pb")
    }

/**
 * The store set-up the tests share: the application context, the in-memory key store, a scope for the data stores, and,
 * made when first used, the app's database (DatabaseModule), its local data source and the local server stand-in;
 * all closed after each test.
 */
abstract class StoreSetUp {
    protected val context: Application = RuntimeEnvironment.getApplication()
    init {
        InMemoryAndroidKeyStore.install()
    }
    private val started = lazy { LocalFindServer() }
    protected val server by started
    protected val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val opened = lazy { DatabaseModule().providesAppDatabase(context, Gson()) }
    protected val db by opened
    protected val local by lazy { DatabaseDataSource(db, context) }

    @After
    fun closeStore() {
        scope.cancel()
        if (opened.isInitialized()) db.close()
        if (started.isInitialized()) server.close()
    }
}

/**
 * The set-up the tests on the app's own DI component share: the application, its component, the local server stand-in
 * (made when first used), [pointAtServer] and [signIn]; after each test the sign-in is undone and the server closed.
 */
abstract class AppSetUp {
    protected val context: FindApplication = ApplicationProvider.getApplicationContext()
    protected val component get() = context.componentManager.generatedComponent() as AppComponent
    private val started = lazy { LocalFindServer() }
    protected val server by started

    /** Points the app's Find client at [server]. */
    protected fun pointAtServer(server: LocalFindServer = this.server) =
        context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }

    /** Signs "me" in through the account app (in [cc]/[mcc] where given), with the key store and the app pointed at [server]. */
    protected fun signIn(server: LocalFindServer = this.server, cc: String? = "GBR", mcc: String? = "234") {
        InMemoryAndroidKeyStore.install()
        listOf("user_id" to "me", "access_token" to "token-1", "cc" to cc, "mcc" to mcc).forEach { (k, v) -> if (v != null) System.setProperty("find.sa.$k", v) }
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        pointAtServer(server)
        setUpLibraryManifests(context)
        onMainLooper { (component.accountManagerProvider.get() as AccountManager2).waitForSAInfo() }
    }

    @After
    fun closeApp() {
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
        if (started.isInitialized()) server.close()
    }
}
