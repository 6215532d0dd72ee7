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
import app.find.items.ItemsDetailFragment
import app.find.items.ItemsFragment
import app.history2.FindClientProvider
import findclient.FindClient
import findclient.itemApi
import findclient.repositories
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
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

/**
 * A SmartTag as the Find server keeps it (its record, RemoteDevice): onboarded by [owner], with its battery reading
 * ([battery] level, [batteryTime] in epoch seconds) and, when given, its last location ([location], latitude and longitude).
 */
class ServedTag(val id: String, val name: String, val owner: String = "me", val battery: String = "FULL",
    val batteryTime: Long = System.currentTimeMillis() / 1000, val location: Pair<String, String>? = null) {
    val record get() = """{"deviceId":"$id","label":"$name","ocfDeviceType":"x.com.st.d.tag",""" +
        """"components":[{"id":"main","capabilities":[{"id":"tag.tagStatus"}]}],"bleD2D":{"metadata":{""" +
        """"vendor":{"mnId":"0AFD","setupId":"430"},"firmware":{"version":"1.0","specVersion":"0.5.3"},"battery":{"level":"$battery","updated":$batteryTime},""" +
        """"onboardedBy":{"saGuid":"$owner"}}}}"""
}

/**
 * The server lists [tags] as the account's SmartTags and answers each one's record, their model's firmware metadata
 * ([features], its supportedFeatures, and [tagType]) and the last locations of those that have one.
 */
fun LocalFindServer.serveTags(vararg tags: ServedTag, features: String = """"ringTheTag":true,"nfc":true,"leftBehindAlert":true""",
    tagType: String = "UWB") {
    answer("GET", "/devices", 200, """{"items":[${tags.joinToString(",") { it.record }}]}""")
    tags.forEach { answer("GET", "/tag/devices/${it.id}", 200, """{"item":${it.record}}""") }
    answer("GET", "/tag/vendor/firmware/metadata", 200, """{"item":{"modelName":"EI-T7300","supportedFeatures":{$features},"tagType":"$tagType"}}""")
    val located = tags.mapNotNull { tag -> tag.location?.let { (lat, lng) ->
        """{"deviceId":"${tag.id}","resultCode":"200","geolocations":[{"latitude":"$lat","longitude":"$lng",""" +
            """"lastUpdateTime":${System.currentTimeMillis()},"accuracy":"10"}]}""" } }
    answer("GET", "/tag/geolocations", 200, """{"items":[${located.joinToString(",")}]}""")
}

/** The tags the Find SDK's searching operations scan for now, with the end of each scan (epoch ms). */
val FindClient.scanning: Map<String, Long>
    get() = repositories.searchingOperations.devices.associate { it.deviceId to it.startTime + it.duration }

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

    /** The Find SDK's client, as FindApplication's SDK graph built it at the app's start. */
    protected val findClient get() = (component.findClientProviderProvider.get() as FindClientProvider).getFindClient()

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

    /** Signs in with the server holding [tags], which the Find SDK's device manager then reads (as the Items tab's sync does). */
    protected fun signInWithTags(vararg tags: ServedTag) {
        server.serveTags(*tags)
        signIn()
        onMainLooper { findClient.itemApi().deviceManager.syncDevices() }
    }

    /**
     * Signs in (in [cc]/[mcc]) with the server holding [tags] and opens the Items tab in MainActivity; its list once it
     * shows them all (by name).
     */
    protected fun openItems(vararg tags: ServedTag, cc: String? = "GBR", mcc: String? = "234"): Pair<MainActivity, RecyclerView> {
        server.serveTags(*tags)
        signIn(cc = cc, mcc = mcc)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val items = ItemsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, items).commitNow()
        val list = items.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(settle { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == tags.size })
        return activity to list
    }

    /** Expands the item card in [row] of the Items tab's [list] and taps its [action] (a view of the expanded card). */
    protected fun tapItemAction(list: RecyclerView, row: Int, action: Int) {
        list.getChildAt(row).findViewById<View>(R.id.items_card_content)!!.performClick()
        ShadowLooper.idleMainLooper()
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(row).findViewById<View>(action)!!.performClick()
    }

    /** Opens the detail of the item in [row] of the Items tab's [list] (its card's "more" action). */
    protected fun openItemDetail(activity: MainActivity, list: RecyclerView, row: Int): ItemsDetailFragment {
        tapItemAction(list, row, R.id.items_action_more_layout)
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.fragments.filterIsInstance<ItemsDetailFragment>().single()
    }

    @After
    fun closeApp() {
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
        if (started.isInitialized()) server.close()
    }
}
