/*
 * Builds a real coordinator over a geofence repository that is backed by a local test server and
 * the local store, then sends a transition event through notifyTransition on the main looper. The
 * stored lastDirection of the geofence row decides the outcome. If it differs from the event, the
 * transition is posted to /geo-fencing/PUSH, recorded through the History fake with the name that
 * Kid returns, and the stored direction is updated. If it matches, no geofence request is made and
 * no history entry is recorded. Account identity comes from find.sa.* system properties:
 * coordinator() sets them and tearDown clears them.
 */
package app.geofence

import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.data2.GeofenceLocationHelper
import app.find.network.NetworkDataSource
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.people.PeopleSyncUseCase
import app.find.prefs.NearbyRepository
import app.find.repository.GeofencingRepositoryImpl
import app.flow3.DeviceIdentityProvider
import app.geofence3.GeofencingServiceImpl
import app.sharing.SharingStopChecker
import app.sharing3.HistoryRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.ObtaZoRepository
import app.sharing3.PeopleRepository
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofenceType
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.core.model.geofence.TransitDirection
import com.samsung.android.app.find.core.model.geofence.TransitionEvent
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.ShareOperationType
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.type.ObtaZoType
import app.sharing2.AppComponents
import com.samsung.android.location.SemLocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/**
 * Arrive/leave notifications: a platform transition on this device (SemGeofenceReceiver ->
 * ObtaZoCoordinator.notifyTransition, the constructor the DI core uses) is pushed to the server for
 * the person the geofence reports to, and kept in the history as sent.
 */
@RunWith(RobolectricTestRunner::class)
class ObtaZoCoordinatorTest : StoreSetUp() {
    /**
     * The companion init runs when the class is first loaded, so the build property is already set
     * before any test builds platform objects.
     */
    companion object {
        init {
            System.setProperty("ro.build.version.sem", "3602")
        }
    }

    /**
     * History.saveGeofenceHistory appends the place id, history type and user name here, so a test
     * can assert exactly which entries were saved. Each test gets a new instance, so the list
     * starts empty.
     */
    private val saved = mutableListOf<Triple<String, GeofenceType, String>>()

    /**
     * Clears only the account properties that coordinator() sets. The build property from the
     * companion stays set for the whole class.
     */
    @After
    fun tearDown() {
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
    }

    @Test
    fun enterAfterExitIsPushedAndKeptAsSent() {
        val (coordinator, repository) = coordinator()
        insert(repository, lastDirection = "EXIT")
        // The answer is registered before the event because the coordinator posts while
        // notifyTransition runs.
        server.answer("POST", "/geo-fencing/PUSH", 200, """{"requesttime":"20261215"}""")

        // The event coordinates equal the stored geofence's centre.
        onMainLooper { coordinator.notifyTransition(TransitionEvent("school", TransitDirection.ENTER, 37.5665, 126.978)) }

        // single fails if the coordinator pushed zero times or more than once.
        val push = server.requests().single { it.path == "/geo-fencing/PUSH" }
        assertEquals("POST", push.method)
        // The body is passed as the failure message, so a failing run shows what was sent.
        assertTrue(push.body, push.body.contains("school") && push.body.contains("ENTER"))
        // SEND matches the model's CallType.SEND. The name comes from Kid.fetchUserModel, which
        // answers "Kid" for any id.
        assertEquals(listOf(Triple("school", GeofenceType.SEND, "Kid")), saved)
        assertEquals("ENTER", onMainLooper { repository.getGeofence("school") }!!.lastDirection)
    }

    @Test
    fun repeatedDirectionIsNotPushedAgain() {
        val (coordinator, repository) = coordinator()
        insert(repository, lastDirection = "ENTER")

        onMainLooper { coordinator.notifyTransition(TransitionEvent("school", TransitDirection.ENTER, 37.5665, 126.978)) }

        // startsWith catches every geofence endpoint, not only PUSH.
        assertTrue(server.requests().none { it.path.startsWith("/geo-fencing") })
        assertTrue(saved.isEmpty())
    }

    /**
     * Stores one SEND geofence with a 200 radius and then sets its last direction, so the row
     * exists before its direction is written.
     */
    private fun insert(repository: GeofencingRepositoryImpl, lastDirection: String) {
        val school = GeofenceModel("school", CallType.SEND, NotificationType.ALL, "me", "kid", "School", 37.5665, 126.978, 200)
        onMainLooper {
            repository.insertGeofence(school)
            repository.updateLastDirection(school, lastDirection)
        }
    }

    /**
     * Follows the coordinator's wiring with real classes where possible. The account properties
     * and the provider are in place before SAManager waits for its info. Device id d1 is stored
     * before DeviceIdentityProvider is used. The location service is registered before
     * GeofencingServiceImpl is built.
     */
    private fun coordinator(): Pair<ObtaZoCoordinator, GeofencingRepositoryImpl> {
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        System.setProperty("find.sa.cc", "KOR")
        System.setProperty("find.sa.mcc", "450")
        // Registers the account provider under this authority, so SAManager can query it in the
        // test.
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        // Unconfined dispatchers run the manager's work in the calling thread.
        val accountManager = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
        onMainLooper { accountManager.waitForSAInfo() }
        val store = userSettingsStore(context, scope)
        // Stores current device id d1 in the user settings that DeviceIdentityProvider reads
        // through prefs.
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("d1").build() as UserSettings } }
        val prefs = AppPreferencesDataSource(store)
        val repository = GeofencingRepositoryImpl(NetworkDataSource(apiServiceHolderAt(server)), local, DeviceIdentityProvider(prefs, accountManager))
        (Shadow.extract(context.baseContext) as ShadowContextImpl).setSystemService("sec_location", SemLocationManager(context))
        val service = GeofencingServiceImpl(context)
        val getAccountId = GetAccountId(accountManager)
        val nearby = NearbyRepository(service, repository, getAccountId)
        // History records into saved. SharingStopChecker receives Shares, an accepted share for
        // any pair, and NoFamily, which has no family shares.
        val coordinator = ObtaZoCoordinator(
            repository, GeofenceLocationHelper(repository, getAccountId, nearby, Dispatchers.IO), PeopleSyncUseCase(Kid),
            nearby, prefs, History(), FindNotificationManager(NotificationBuilder(context)), Dispatchers.IO, accountManager,
            SharingStopChecker(Shares, NoFamily),
        )
        return coordinator to repository
    }

    /** The person the geofence reports to. */
    private object Kid : PeopleRepository {
        /**
         * Returns a model named "Kid" for any user id. Every other member does nothing or returns
         * an empty flow.
         */
        override suspend fun fetchUserModel(userId: String, isFromEternal: Boolean) = PeopleModel(userId, "Kid", "")
        override fun getAllUsersFlow(): Flow<Any?> = flowOf(null)
        override suspend fun updateUser(userId: String, userName: String) = Unit
        override suspend fun updateAllUsers() = Unit
        override suspend fun deleteUser(userId: String, checkShareData: Boolean) = Unit
    }

    /** This user shares the location with the kid (accepted). */
    private object Shares : NotifyTimeRepositoryHolder {
        /**
         * Every pair of users has an accepted share (accepted = 1) with zero times, and
         * notifications are not suppressed.
         */
        override suspend fun getUserShareData(fromUserId: String, toUserId: String) =
            PeopleShareModel(fromUserId, "Me", toUserId, 0L, 0L, accepted = 1, notificationId = 0, supressNoti = 0)
        override suspend fun acceptPeopleSharing(requestUserId: String, requestUserName: String, isAccepted: Boolean, expireTime: Long, requestTime: Long, suppressNoti: Boolean) = Result.success(Unit)
        override suspend fun getAllShareDataFlow(): Flow<List<PeopleShareModel>> = flowOf(emptyList())
        override suspend fun deleteShareDataOfUser(id: String, isSocialId: Boolean) = Unit
        override suspend fun getSocialId(userId: String) = userId
        override suspend fun getUserId(socialId: String) = socialId
        override suspend fun handleShareOperation(data: PeopleShareModel, operationType: ShareOperationType, isExpired: Boolean) = Unit
        override fun isFamilyUser(userId: String) = false
        override suspend fun startPeopleSharing(otherUserId: String, expireTime: Long, requestTime: Long, suppressNoti: Boolean, isSocialId: Boolean) = Result.success(Unit)
        override suspend fun stopPeopleSharing(fromUserId: String, toId: String, isSocialId: Boolean) = Result.success(Unit)
        override suspend fun syncPeopleShareData() = Unit
        override suspend fun updatePeopleSharing(otherId: String, expireTime: Long, requestTime: Long, isAccepted: Boolean, suppressNoti: Boolean) = Result.success(Unit)
    }

    /** No family (guardian/child) shares. */
    private object NoFamily : ObtaZoRepository {
        /**
         * An empty family share list. The callback-taking members return without invoking their
         * callbacks.
         */
        override suspend fun getFamilyShares(): Flow<List<ObtaZo>> = flowOf(emptyList())
        override suspend fun acceptObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, callback: (ObtaZoType.Result) -> Unit) = Unit
        override suspend fun cancelObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, resultHandler: (ObtaZoType.Result) -> Unit) = Unit
        override suspend fun cancelWeltaTro(appComponents: AppComponents) = Unit
        override suspend fun checkWeltaTro(familyGroupId: String, appComponents: AppComponents) = Unit
        override suspend fun fetchFamilyShares(familyGroupId: String, callback: (ObtaZoType.Result) -> Unit) = Unit
        override suspend fun finishObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, callback: (ObtaZoType.Result) -> Unit) = Unit
        override suspend fun rejectObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, callback: (ObtaZoType.Result) -> Unit) = Unit
        override suspend fun requestObtaZo(familyGroupId: String, guardianId: String, childId: String, who: ObtaZoType.Who, resultHandler: (ObtaZoType.Result) -> Unit) = Unit
        override suspend fun stopSharing(guardianId: String, childId: String) = Unit
        override suspend fun saveObtaZo(familyGroupId: String, guardianId: String, guardianSetting: Boolean?, childId: String, childSetting: Boolean?) = Unit
    }

    /**
     * Declared inner so that it can append to the test instance's saved list. Only
     * saveGeofenceHistory records anything.
     */
    private inner class History : HistoryRepository {
        override suspend fun saveGeofenceHistory(item: GeofenceModel, type: GeofenceType, userName: String) {
            saved += Triple(item.placeId, type, userName)
        }
        override suspend fun getAllHistoryFlow(): Flow<List<HistoryModel>> = flowOf(emptyList())
        override fun getUserDisplayName(userId: String): String? = null
        override suspend fun handleLocationCheck(msg: SmpMessage.SmpLocationCheck) = Unit
        override suspend fun handleTagGeolocationCheck(msg: SmpMessage.TagGelocationCheck) = Unit
        override suspend fun restoreData(data: JSONObject) = Unit
        override suspend fun saveHistoryModel(historyModel: HistoryModel) = Unit
    }
}
