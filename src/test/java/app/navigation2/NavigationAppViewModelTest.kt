/*
 * Checks which navigation apps NavigationAppViewModel reports when its settings come from a real
 * SettingsRepository. The test registers two packages with Robolectric's package manager and
 * builds the repository from several parts: a DataStore settings store, a key-pair DataStore, and
 * network and privacy clients made from the base class's server. It then drains the main looper
 * before querying the view model. supportedApps must hold the installed apps, and getSupportedApps
 * must return the one still missing.
 */
package app.navigation2

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.AccountHolder
import app.data.prefs.AccountProvider
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.KeyPair
import app.data.prefs.KeyPairSerializer
import app.env.ServerEnvReader
import app.find.network.FindPrivacyRepository
import app.find.network.NetworkDataSource
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import app.find.network.SignedIn
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.userSettingsStore
import app.find.repository.SettingsRepository
import java.io.File
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Picking a navigation app: for a Korean account (MCC 450) the view model offers the Korean map apps
 * that are not installed; an installed T map (SKT edition) counts as T map.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationAppViewModelTest : StoreSetUp() {
    /**
     * Robolectric's shadow package manager records a PackageInfo that carries only the package
     * name, and that is enough for the package to count as installed when this test's code queries
     * the package manager.
     */
    private fun install(packageName: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })
    }

    @Test
    fun koreanAccountIsOfferedTheMissingKoreanApps() {
        install("net.daum.android.map") // Kakao map
        install("com.skt.skaf.l001mtm091") // T map, SKT edition
        // The store's file name is unique to this test, so these settings do not mix with stores
        // that other tests build on the same base class.
        val settingsStore = userSettingsStore(context, scope, "navigation_app_test")
        val prefs = AppPreferencesDataSource(settingsStore)
        val holder = apiServiceHolderAt(server)
        val env = ServerEnvReader(context)
        val privacy = FindPrivacyRepository(ServerConfig(env, Json), holder, ServerEnvHolder(env))
        // The cast lets KeyPairSerializer pass as the Serializer<KeyPair> that
        // DataStoreFactory.create expects, and it is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        val keyStore = DataStoreFactory.create(KeyPairSerializer() as Serializer<KeyPair>, scope = scope) {
            File(context.filesDir, "datastore/key_pair.pb")
        }
        val settings = SettingsRepository(settingsStore, keyStore, NetworkDataSource(holder), privacy, prefs)
        val viewModel = NavigationAppViewModel(settings, AccountHolder(SignedIn()))
        // Running the queued main-looper tasks lets work the view model posted during construction
        // finish before the query below.
        shadowOf(Looper.getMainLooper()).idle()

        val offered = viewModel.getSupportedApps(context)

        // supportedApps lists the installed apps in install order, KAKAO first and then T_SKT,
        // matching the two install calls above.
        assertEquals(listOf(AccountProvider.KAKAO, AccountProvider.T_SKT), viewModel.supportedApps.value!!.map { it.mapType })
        // getSupportedApps returns only the apps that are not installed, so with two of the three
        // present, NAVER is the only one left.
        assertEquals(listOf(AccountProvider.NAVER), offered.map { it.mapType })
        // hasAppsState wraps its value in content, which is cast to Boolean here, and with two
        // apps installed it must be true.
        assertTrue(viewModel.hasAppsState.value!!.content as Boolean)
    }
}
