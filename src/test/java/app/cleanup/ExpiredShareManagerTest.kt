/*
 * Runs the start-up share cleanup against a local store and a fake server. It signs in as "me"
 * through the same system properties and provider that SAManagerTest uses, and builds the share
 * repositories and controllers around that account. It then stores an expired share from me to u2
 * and runs PeopleShareExpiryCoroutine over it. The test expects a single /shares/STOP request and
 * the stored share to be gone. Collaborators the cleanup should not reach are proxies from stub(),
 * which throw UnsupportedOperationException for any method not named.
 */
package app.cleanup

import account.SAManager
import account.SAManagerTest
import androidx.work.Configuration
import androidx.work.WorkManager
import app.data.prefs.AppPreferencesDataSource
import app.find.network.FindApiRepository
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.flow3.DeviceIdentityProvider
import app.sharing.PeopleShareController
import app.sharing.ShareSyncController
import app.sharing.SharingStopChecker
import app.sharing3.ObtaZoRepository
import app.sharing3.WeltaTroRepository
import app.sync.BuddyManager
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.workers.helper.dropWorkManager
import find.share.consent.ShareConsentCoordinator
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reporting.ShareEventReporter
import repository.UserIdMapRepository
import social.buddy.BuddyContactFinder

/** The expired-share cleanup at start (PeopleShareExpiryCoroutine -> ExpiredShareManager): an expired share of this account is stopped. */
@RunWith(RobolectricTestRunner::class)
class ExpiredShareManagerTest : StoreSetUp() {
    /**
     * The init block runs before the property initializers below. That way WorkManager, the
     * sign-in properties and the provider are ready before SAManager and the rest are built.
     */
    init {
        // Clears any WorkManager set up by an earlier test before initialize, which throws when
        // WorkManager is already initialized.
        dropWorkManager()
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token")
        // Registers the account-app provider from SAManagerTest, whose single row makes the
        // account valid.
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
    }
    /**
     * Unconfined dispatchers run the account's coroutine work in the calling thread.
     */
    private val account = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val prefs = AppPreferencesDataSource(userSettingsStore(context, scope))
    private val identity = DeviceIdentityProvider(prefs, account)
    private val api = FindApiRepository(apiServiceHolderAt(server))
    private val userIds = UserIdMapRepository(local, api)
    private val shares = PeopleShareRepository(context, local, api, userIds, account, identity)
    private val people = PeopleRepositoryImpl(local, BuddyManager(BuddyContactFinder(context), userIds), userIds, identity, context)
    /**
     * The family-share repository answers only getFamilyShares, with an empty list.
     */
    private val stopped = SharingStopChecker(shares, stub<ObtaZoRepository>("getFamilyShares" to flowOf(emptyList<ObtaZo>())))
    /**
     * Remote consents are answered with null; any other call on this repository throws.
     */
    private val consent = ShareConsentCoordinator(shares, stub<WeltaTroRepository>("observeAllRemoteConsents" to null), userIds, account)
    private val reporter = ShareEventReporter(context)
    private val controller = PeopleShareController(shares, people, userIds, account,
        ShareSyncController(shares, people, userIds, account, stopped, reporter, consent), stopped, reporter, consent)
    /**
     * A stub() with no answers throws on every call, so the expiry run fails if it reaches that
     * collaborator.
     */
    private val manager = ExpiredShareManager(context, controller, shares, stub(), FindNotificationManager(NotificationBuilder(context)), Dispatchers.IO)

    @After
    fun tearDown() {
        // Only the two properties set in init need clearing.
        listOf("user_id", "access_token").forEach { System.clearProperty("find.sa.$it") }
        dropWorkManager()
    }

    @Test
    fun expiredShareIsStoppedOnTheServerAndRemoved() {
        // A share from me to u2, stored first so that the cleanup has a row to stop and remove.
        val expired = PeopleShareModel("me", "Me", "u2", 1_000L, 2_000L, accepted = 1, notificationId = 42, supressNoti = 0)
        onMainLooper { shares.updateShareData(expired) }
        // The fake server answers the stop call with 200 and an empty JSON object.
        server.answer("POST", "/shares/STOP", 200, "{}")

        onMainLooper { PeopleShareExpiryCoroutine(manager).run(listOf(expired)) }

        // Requests outside /shares are filtered out. The check is that the cleanup sent exactly
        // one share request, the stop.
        assertEquals(listOf("/shares/STOP"), server.requests().map { it.path }.filter { it.startsWith("/shares") })
        // The local row for me and u2 is gone after the run.
        assertNull(onMainLooper { shares.getUserShareData("me", "u2") })
    }

    /** A collaborator that answers only the named calls (suspend ones return at once). */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            val answer = answers.firstOrNull { it.first == m.name } ?: throw UnsupportedOperationException(m.name)
            // The first pair whose name matches wins, and its value goes back as it is, null
            // included. Overloads with the same name therefore get the same answer.
            answer.second
        } as T
}
