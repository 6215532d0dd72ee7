/*
 * Builds a SettingsViewModel over a real settings store, a key-pair store and the test server,
 * with family, device and role sources answered by reflection proxies. It checks that values
 * written through the repository or preferences reach the view model's flows, that an owner role
 * outranks a minor role, and that family location sharing is on only when this account is the
 * child of a share. Each test calls viewModel, which sets the account properties and reads the
 * account before anything else uses it.
 */
package app.find.settings

import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import address.AddressRepository
import address.MapType
import app.data.prefs.AccountProvider
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.KeyPair
import app.data.prefs.KeyPairSerializer
import app.data.prefs.NotifyTime
import app.device4.ValueHolder
import app.devices2.DeviceSyncFlow
import app.env.ServerEnvReader
import app.family.ObtaZoFetcher
import app.family.StatusCombiner
import app.family.UserRoleLoader
import app.find.network.FindPrivacyRepository
import app.find.network.NetworkDataSource
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.repository.LocationRepository
import app.find.repository.SettingsRepository
import app.flow3.DeviceIdentityProvider
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.location3.LocationInfo
import geo.model.Geolocation
import app.sharing3.GroupRepository
import app.sharing3.ObtaZoRepository
import app.updatecheck.GalaxyStoreUpdateChecker
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.type.RoleType
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings list: what the user sets (map app, notify time) reaches the list; role and family-share rules. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest : StoreSetUp() {
    private val store = userSettingsStore(context, scope, "settings_vm_test")
    private val prefs = AppPreferencesDataSource(store)
    private val holder = apiServiceHolderAt(server)
    private val env = ServerEnvReader(context)
    @Suppress("UNCHECKED_CAST")
    private val keyStore = DataStoreFactory.create(KeyPairSerializer() as Serializer<KeyPair>, scope = scope) {
        File(context.filesDir, "datastore/settings_vm_key_pair.pb")
    }
    /**
     * settings and prefs both wrap the same store, so values written through either one are read
     * back by the view model.
     */
    private val settings = SettingsRepository(store, keyStore, NetworkDataSource(holder),
        FindPrivacyRepository(ServerConfig(env, Json), holder, ServerEnvHolder(env)), prefs)

    @After
    fun tearDown() {
        // Removes the account properties that viewModel sets, so they don't carry into later
        // tests.
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
    }

    private fun viewModel(shares: List<ObtaZo> = emptyList(), roles: List<String>? = null): SettingsViewModel {
        // Sets the account values for "me", then registers the account content provider under its
        // authority before the account is read.
        listOf("user_id" to "me", "access_token" to "token-1", "cc" to "KOR", "mcc" to "450").forEach { System.setProperty("find.sa." + it.first, it.second) }
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        val account = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // SAManager runs on Unconfined dispatchers, and waitForSAInfo completes here, so the
        // account is loaded before anything asks for its id.
        onMainLooper { account.waitForSAInfo() }
        val getAccountId = GetAccountId(account)
        // Family shares and the user role come from proxies that return fixed flows. When roles is
        // null, getUserRole emits null.
        val fetcher = ObtaZoFetcher(proxy<ObtaZoRepository>("getFamilyShares" to flowOf(shares)))
        val groups = proxy<GroupRepository>("getUserRole" to flowOf(roles?.let { com.samsung.android.app.find.core.model.people.SAUserRoleModel("me", "g", "ACTIVE", it) }))
        val devices = proxy<app.sharing3.DeviceRepository>()
        // loadRepDevice answers null, and any method a proxy was not given throws.
        val owners = proxy<app.sharing3.DeviceOwnerRepository>("loadRepDevice" to null)
        val address = AddressRepository(FindLocationServiceImpl(context, object : GeocodeClient {
            override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
                Result.failure(UnsupportedOperationException())
        }), db.addressCacheDao(), Dispatchers.IO, env)
        val locations = LocationRepository(local, NetworkDataSource(holder),
            DeviceIdentityProvider(prefs, account), proxy(), address)
        return SettingsViewModel(settings,
            DeviceSyncFlow(devices, proxy(), locations, proxy(), proxy(), proxy(), proxy(), proxy(), prefs, fetcher, getAccountId),
            devices, ValueHolder(owners), GalaxyStoreUpdateChecker(context, prefs, account, Dispatchers.IO), UserRoleLoader(groups),
            getAccountId, fetcher, prefs, scope, StatusCombiner(groups, fetcher), account, account, env, DeviceIdUseCase(prefs))
    }

    @Test
    fun mapAppAndNotifyTimeSetInSettingsReachTheList() {
        val vm = viewModel()
        onMainLooper {
            settings.setSelectedMapType(AccountProvider.KAKAO)
            prefs.setNotifyTime(NotifyTime.Twenty_days)
        }
        // withTimeout bounds each wait at 5 s. first returns once the flow emits the value written
        // above, so a flow that never updates fails by timeout instead of hanging.
        assertEquals(AccountProvider.KAKAO, onMainLooper { withTimeout(5_000) { vm.mapTypeFlow.first { it == AccountProvider.KAKAO } } })
        assertEquals(NotifyTime.Twenty_days, onMainLooper { withTimeout(5_000) { vm.notifyTime.first { it == NotifyTime.Twenty_days } } })
    }

    @Test
    fun ownerRoleWinsOverChildRole() {
        // With both family_minor_member and family_owner listed, fetchUserRole returns OWNER.
        val vm = viewModel(roles = listOf("family_minor_member", "family_owner"))
        assertEquals(RoleType.OWNER, onMainLooper { vm.fetchUserRole() })
    }

    @Test
    fun familySharingIsOnOnlyForTheChildOfTheShare() {
        // "me" guards a child with both settings on: that is not my own location being shared.
        val guardian = viewModel(listOf(ObtaZo("me", true, "kid", true, 1L)))
        assertFalse(onMainLooper { guardian.isFamilyLocationSharingOn() })
        val child = viewModel(listOf(ObtaZo("mum", true, "me", true, 1L)))
        assertTrue(onMainLooper { child.isFamilyLocationSharingOn() })
    }

    /**
     * Each interface call is answered by method name from answers, returning the paired value
     * whatever the arguments. A name not listed throws UnsupportedOperationException carrying that
     * name, so an unexpected call fails the test.
     */
    private inline fun <reified T> proxy(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = answers.firstOrNull { it.first == method.name } ?: throw UnsupportedOperationException(method.name)
            answer.second
        } as T
}
