/*
 * Tests PeopleListViewModel over real repositories and use cases, built on the local store, a
 * find-server client aimed at the test's `server`, and a signed-in account whose details come from
 * system properties and a registered content provider. Interfaces the tests don't otherwise use
 * are reflection proxies that answer only the method names given to them and throw on any other
 * call, so an unexpected call fails the test. Each test first scripts server answers or writes
 * local data, then calls viewModel(), which builds the whole graph and assigns `locations`. Calls
 * into the code go through onMainLooper, and asynchronous results are awaited with settle on a
 * condition.
 */
package app.find.coroutine3

import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import address.AddressRepository
import address.LocationDecryptHelper
import address.MapType
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.AccountHolder
import app.account.AccountStatus
import app.adapter.DelegatingAdapter
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppStateBuilder
import app.data.prefs.KeyPair
import app.data.prefs.KeyPairSerializer
import app.data.prefs.UserSettings
import app.device.DeviceLocationRepository
import app.device.plugin.DecryptServiceImpl
import app.device.plugin.FmmConnectorImpl
import app.device3.DevicePresenceResolver
import app.device4.ValueHolder
import app.entity.RepDevice
import app.entity.ShareDataEntity
import app.env.ServerEnvReader
import app.family.ShareSourceHolder
import app.find.network.FindApiRepository
import app.find.network.FindPrivacyRepository
import app.find.network.NetworkDataSource
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.people.GroupPeopleUseCase
import app.find.people.PairFlowCombiner
import app.find.people.PeopleListUseCase
import app.find.people.PeopleSyncUseCase
import app.find.people.ResultCombiner
import app.find.people.RoleSyncRepository
import app.find.repository.LocationRepository
import app.find.repository.ManagePeopleRestorer
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.find.repository.SAGroupRepository
import app.find.repository.SettingsRepository
import app.flow3.DeviceIdentityProvider
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.geofence3.GeofencingServiceImpl
import app.location2.FetchLastKnownLocationUseCase
import app.location2.GetRepLocationUseCase
import app.location2.RequestLocationUseCase
import app.location3.LocationInfo
import app.sharing.ShareUseCases
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceOwnerRepository
import app.sharing3.DeviceRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.PresenceRepository
import app.sync.BuddyManager
import binding.ActivityBinding
import com.samsung.android.app.find.core.model.type.PeopleListType
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.settle
import geo.model.Geolocation
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.UserIdMapRepository
import social.buddy.BuddyContactFinder

/** The People tab's view model: the family the server returns is listed without the user; the rep-device check. */
@RunWith(RobolectricTestRunner::class)
class PeopleListViewModelTest : StoreSetUp() {
    /**
     * A settings store under its own name. prefs, the settings repository and the rep-device
     * test's direct updateData calls all share it, so a write through any one of them is seen by
     * the others.
     */
    private val store = userSettingsStore(context, scope, "people_list_vm_test")
    private val prefs = AppPreferencesDataSource(store)

    /**
     * Properties initialise in declaration order, so this block runs after store and prefs but
     * before holder and account. The account properties and the provider are therefore in place
     * before SAManager is built and waited on below.
     */
    init {
        // Each pair becomes a find.sa.* system property. The user id "me" is the same id that the
        // server's user list and the stored shares use in the tests. tearDown clears the same four
        // keys.
        listOf("user_id" to "me", "access_token" to "token-1", "cc" to "KOR", "mcc" to "450").forEach { System.setProperty("find.sa." + it.first, it.second) }
        // Registers SAManagerTest's provider class under this authority before any account lookup
        // runs.
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
    }
    private val holder = apiServiceHolderAt(server)
    private val api = FindApiRepository(holder)
    private val network = NetworkDataSource(holder)
    /**
     * Both dispatchers are Unconfined, so the account's work starts on the calling thread instead
     * of on a pool.
     */
    private val account = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * waitForSAInfo finishes before GetAccountId takes the account, so the id it reads is already
     * known.
     */
    private val getAccountId = GetAccountId(account.also { onMainLooper { it.waitForSAInfo() } })
    private val identity = DeviceIdentityProvider(prefs, account)
    private val userIds = UserIdMapRepository(local, api)
    private val buddies = BuddyManager(BuddyContactFinder(context), userIds)
    private val people = PeopleRepositoryImpl(local, buddies, userIds, identity, context)
    private val shares = PeopleShareRepository(context, local, api, userIds, account, identity)
    private val groups = SAGroupRepository(local, network, shares, userIds, identity, context)
    /**
     * Only getFamilyShares is answered, with a flow of one empty list. Any other call on this
     * proxy throws UnsupportedOperationException.
     */
    private val obtaZo = proxy<ObtaZoRepository>("getFamilyShares" to flowOf(emptyList<Any>()))
    /**
     * The proxy lambda below reads this on each loadRepDevice call, not once at construction, so a
     * test can set it before calling viewModel().
     */
    private var repDevice: RepDevice? = null
    /**
     * Every rep-device observation reports u1's device as dev1. The location test relies on this
     * when it saves a fix for dev1 and expects it on u1's row.
     */
    private val owners = proxy<DeviceOwnerRepository>("observeAllRepDevices" to flowOf(listOf(RepDeviceModel("u1", "dev1")))) { repDevice }
    /**
     * Assigned only inside viewModel(). Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locations: LocationRepository

    @After
    fun tearDown() {
        // Clears the four properties set in init, so they don't carry over to later tests in the
        // same JVM.
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
    }

    /**
     * Each call builds a fresh graph over the shared store, database and server. Anything a test
     * wants seen at construction, such as repDevice or stored shares, must be set before this
     * call.
     */
    private fun viewModel(): PeopleListViewModel {
        val env = ServerEnvReader(context)
        // The geocoder client always fails, so address lookups never get an answer from the
        // network here.
        val address = AddressRepository(FindLocationServiceImpl(context, object : GeocodeClient {
            override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
                Result.failure(UnsupportedOperationException())
        }), db.addressCacheDao(), Dispatchers.IO, env)
        locations = LocationRepository(local, network, identity, obtaZo, address)
        // Empty proxies: no answers are given, so any call made on them throws.
        val devices = proxy<DeviceRepository>()
        val details = proxy<DeviceDetailRepository>()
        val d2d = proxy<D2dRepository>()
        val presence = proxy<PresenceRepository>()
        val current = DeviceLocationRepository(d2d, locations, presence, DelegatingAdapter(null), prefs, address, context)
        val decrypt = LocationDecryptHelper(store, DecryptServiceImpl(FmmConnectorImpl(context)), local, network)
        val request = RequestLocationUseCase(context, devices, details, locations, d2d, presence, prefs, account, address,
            FetchLastKnownLocationUseCase(locations, devices, details, d2d, DelegatingAdapter(null), address, decrypt, context),
            current, Dispatchers.IO)
        // The cast types the serializer for DataStoreFactory. The key-pair file name differs from
        // the one in the dialog test.
        @Suppress("UNCHECKED_CAST")
        val keyStore = DataStoreFactory.create(KeyPairSerializer() as Serializer<KeyPair>, scope = scope) {
            File(context.filesDir, "datastore/people_list_vm_key_pair.pb")
        }
        val settings = SettingsRepository(store, keyStore, network, FindPrivacyRepository(ServerConfig(env, Json), holder, ServerEnvHolder(env)), prefs)
        val sync = PeopleSyncUseCase(people)
        // The view model gets its own PeopleListUseCase. The first test builds a second one over
        // the same repositories to fetch the data it passes in.
        return PeopleListViewModel(
            PeopleListUseCase(people, ManagePeopleRestorer(local, prefs), shares, owners, getAccountId, userIds, obtaZo, groups),
            shares, ShareUseCases(shares, owners, proxy(), people, account), ShareSourceHolder(shares),
            GetRepLocationUseCase(request, owners), DevicePresenceResolver(presence, d2d), locations, prefs, ValueHolder(owners),
            DeviceIdUseCase(prefs), GroupPeopleUseCase(groups, people, account), AccountHolder(account),
            PairFlowCombiner(shares, sync, account, userIds, obtaZo), buddies, sync, userIds, settings,
            ResultCombiner(people, shares, sync, getAccountId, obtaZo), getAccountId, DelegatingAdapter(null), AccountStatus(account),
            ActivityBinding(GeofencingServiceImpl(context), 10), account, FindNotificationManager(NotificationBuilder(context)))
    }

    @Test
    fun familyTheServerReturnsIsListedWithoutTheUser() {
        // Empty roles and group id. The role sync in the test then posts to /users/roles, answered
        // by the fourth scripted answer.
        server.answer("GET", "/users/roles", 200, "{\"roles\":\"\",\"sa_group_id\":\"\"}")
        server.answer("GET", "/v1/family/groups", 200,
            "{\"groups\":[{\"groupId\":\"g1\",\"groupName\":\"Home\",\"createdTime\":1,\"lastModifiedTime\":2," +
                "\"groupType\":\"FAMILY\",\"groupOwners\":[\"u2\"]}]}")
        // The group has two active members, u2 (Ann, owner) and "me" (Kim). The expected list
        // keeps only u2.
        server.answer("GET", "/v1/group/users", 200,
            "{\"users\":[{\"userId\":\"u2\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\",\"givenName\":\"Ann\",\"imageUrl\":\"\",\"age\":40}," +
                "\"userStatus\":\"ACTIVE\",\"roles\":[\"OWNER\"]},{\"userId\":\"me\",\"groupId\":\"g1\",\"profile\":{\"familyName\":\"K\"," +
                "\"givenName\":\"Kim\",\"imageUrl\":\"\",\"age\":12},\"userStatus\":\"ACTIVE\",\"roles\":[\"MEMBER\"]}]}")
        server.answer("POST", "/users/roles", 200, "{}")
        val vm = viewModel()
        val useCase = PeopleListUseCase(people, ManagePeopleRestorer(local, prefs), shares, owners, getAccountId, userIds, obtaZo, groups)

        val list = onMainLooper {
            // Runs before fetchPeopleData in the same block, so whatever the role sync stores from
            // the scripted answers is in place when the people data is read.
            RoleSyncRepository(groups).syncUserRoles()
            // The first argument is true and the three trailing lists are empty. The people data
            // is the first value the use case's flow emits.
            vm.loadPeopleList(true, useCase.fetchPeopleData().first(), emptyList(), emptyList(), emptyList())
        }

        // The failure message lists each entry as id/type/name, which shows what was listed when
        // the ids don't match.
        assertEquals(list.map { it.userId + "/" + it.listType + "/" + it.displayName }.toString(), listOf("u2"), list.map { it.userId })
        assertEquals(PeopleListType.FAMILY, list.single().listType)
        assertTrue(list.single().displayName, list.single().displayName.contains("Ann"))
    }

    @Test
    fun repDeviceIsReportedOnlyWhenThisDeviceIsAnotherOne() {
        // The representative device belongs to "me" and is "rep". It is set before viewModel(), so
        // the owners proxy returns it.
        repDevice = RepDevice("me", "rep")
        // The current device id equals the representative device's id, so checkRepDevice(true)
        // must report false.
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("rep").build() as UserSettings } }
        val vm = viewModel()
        assertFalse(onMainLooper { vm.checkRepDevice(true) })

        // Now this device is "other", not "rep". The check reports true and stores the checked
        // flag, which the next two asserts read.
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("other").build() as UserSettings } }
        assertTrue(onMainLooper { vm.checkRepDevice(false) })
        assertTrue(onMainLooper { prefs.getRepDeviceChecked().first() })
    }

    @Test
    fun anExpiredShareOfMineLeavesTheOtherUsersShareToMe() {
        val now = System.currentTimeMillis()
        onMainLooper {
            // My share to "bo" was created two hours ago and expired one hour ago. Bo's share to
            // me runs for another hour.
            local.updateShareDataList(listOf(
                ShareDataEntity(fromUserId = "me", fromUserName = "Kim", toUserId = "bo", createdTime = now - 7_200_000,
                    expireTime = now - 3_600_000, accepted = 1, notificationId = 0),
                ShareDataEntity(fromUserId = "bo", fromUserName = "Bo", toUserId = "me", createdTime = now,
                    expireTime = now + 3_600_000, accepted = 1, notificationId = 0)))
        }
        // Only construction runs here. The assertion expects the expired share to be gone without
        // any further call.
        viewModel()

        var stored = emptyList<ShareDataEntity>()
        // Polls the stored shares until fewer than two remain.
        settle { stored = onMainLooper { local.getAllShareData().first() }; stored.size < 2 }
        assertEquals(listOf("bo" to "me"), stored.map { it.fromUserId to it.toUserId })
    }

    @Test
    fun aLocationStoredForThePersonsDeviceReachesThePersonInTheList() {
        val now = System.currentTimeMillis()
        onMainLooper {
            // Ann is stored as a user, with an accepted share from u1 to "me" that expires an hour
            // from now.
            people.updateUser("u1", "Ann")
            shares.updateShareData(PeopleShareModel("u1", "Ann", "me", now, now + 3_600_000, 1, 0, 0))
        }
        val vm = viewModel()
        vm.loadPeople()
        // Takes the newest list from the state's replay cache and finds u1 in it. It returns null
        // until a list containing her has been emitted.
        fun ann() = vm.searchPeopleListState.replayCache.lastOrNull()?.firstOrNull { it.userId == "u1" }
        settle { ann() != null }
        // Before any fix is stored, her state's latitude is the empty string.
        assertEquals("", ann()!!.state.lat)
        // Ann's device is located (requestLocation stores the fix): the list gets it without another request
        onMainLooper { locations.saveLocations("dev1", listOf(LocationModel("dev1", now.toString(), LatLng("37.5", "127.0")))) }
        // The owners proxy maps dev1 to u1, so saving dev1's fix should update her row without
        // another request.
        settle { ann()!!.state.lat.isNotEmpty() }
        assertEquals("37.5", ann()!!.state.lat)
    }

    /**
     * Builds an interface proxy that answers by method name; the first pair with a matching name
     * wins. loadRepDevice falls back to the lambda. Every other method, including equals, hashCode
     * and toString, throws with the method's name.
     */
    private inline fun <reified T> proxy(vararg answers: Pair<String, Any?>, crossinline repDevice: () -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = answers.firstOrNull { it.first == method.name }
            when {
                // The paired value is returned as given, which may be null.
                answer != null -> answer.second
                method.name == "loadRepDevice" -> repDevice()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
}
