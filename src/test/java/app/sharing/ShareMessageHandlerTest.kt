/*
 * Runs a people-share request push through ShareMessageHandler against real repositories built
 * over the test database, local store and stub server from StoreSetUp. The init block sets up
 * WorkManager, the account system properties and the account content provider before the property
 * initializers below construct the account, repositories and handler, because Kotlin runs init
 * blocks and initializers in declaration order. Collaborators this push never touches are dynamic
 * proxies that fail on any call. Each test then reads the stored share, the posted notification
 * and the history back through the same objects the handler wrote to.
 */
package app.sharing

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.onMainLooper
import com.samsung.android.app.find.workers.helper.dropWorkManager
import account.SAManager
import account.SAManagerTest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.work.Configuration
import androidx.work.WorkManager
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.find.network.FindApiRepository
import app.find.network.apiServiceHolderAt
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.repository.HistoryRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.flow3.DeviceIdentityProvider
import app.sync.BuddyManager
import com.samsung.android.app.find.core.model.push.SmpMessage
import find.share.consent.ShareConsentCoordinator
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserIdMapRepository
import social.buddy.BuddyContactFinder

/** A people-share push for this account: stored share, request notification and history, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class ShareMessageHandlerTest : StoreSetUp() {
    init {
        // HistoryRepositoryImpl schedules its notify-time worker when it is made
        dropWorkManager()
        // Called after dropWorkManager because WorkManager.initialize throws when an instance
        // already exists, and it has to happen here, before history is constructed further down.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        // Both account properties are set before SAManager is constructed below, and tearDown
        // clears them so no later test inherits them.
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
    }
    private val account = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
    @Suppress("UNCHECKED_CAST")
    private val prefs = AppPreferencesDataSource(userSettingsStore(context, scope))
    private val identity = DeviceIdentityProvider(prefs, account)
    private val api = FindApiRepository(apiServiceHolderAt(server))
    private val userIds = UserIdMapRepository(local, api)
    private val shares = PeopleShareRepository(context, local, api, userIds, account, identity)
    private val notifications = FindNotificationManager(NotificationBuilder(context))
    private val history = HistoryRepositoryImpl(local, prefs, context, notifications)
    /**
     * Three unused() arguments here and one inside ShareConsentCoordinator are proxies, so if the
     * push path ever calls any of them the test fails with that method's name.
     */
    private val handler = ShareMessageHandler(
        userIds, shares, PeopleRepositoryImpl(local, BuddyManager(BuddyContactFinder(context), userIds), userIds, identity, context),
        history, unused(), unused(), notifications, account, unused(),
        ShareConsentCoordinator(shares, unused(), userIds, account), Dispatchers.IO,
    )
    /**
     * Robolectric's shadow of the system NotificationManager, used to look posted notifications up
     * by id.
     */
    private val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() {
        listOf("user_id", "access_token").forEach { System.clearProperty("find.sa.$it") }
        dropWorkManager()
    }

    /**
     * The created and expire times are 3_600_000 ms (one hour) apart, and the first test expects
     * notification id 123_456, the last six digits of the created time.
     */
    private val request = SmpMessage.SmpShareOperationMessage("SHARE_REQUEST", "u2", "Bo", null, null, "", "me",
        1_700_000_123_456L, 1_700_003_723_456L, 0, 1, "", 0)

    @Test
    fun receivedRequestIsStoredNotifiedAndRecorded() {
        onMainLooper { handler.onShareReceived(request) }

        val stored = onMainLooper { shares.getUserShareData("u2", "me") }
        assertEquals(123_456, stored!!.notificationId)
        assertEquals("Bo", stored.fromUserName)
        assertNotNull(shown.getNotification(123_456))
        // Exactly one history entry is expected, of type SHARE_RECEIVE for the sender, so an extra
        // entry or a different type fails the list comparison.
        assertEquals(listOf("SHARE_RECEIVE" to "u2"), onMainLooper { history.getAllHistoryFlow().first() }.map { it.historyType to it.userId })
    }

    @Test
    fun cancelledPendingRequestTakesItsNotificationAway() {
        onMainLooper { handler.onShareReceived(request) }

        // The cancel reuses the same message, so it names the same sender and receiver as the
        // stored request.
        onMainLooper { handler.onShareCanceled(request) }

        assertNull(shown.getNotification(123_456))
    }

    /** A collaborator this push never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T
}
