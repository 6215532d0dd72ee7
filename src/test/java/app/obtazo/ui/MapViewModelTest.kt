package app.obtazo.ui

import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.os.Looper
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource2
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import app.places.SpcNetworkDataSource
import app.places.SpcRepository
import app.places.StateHolder
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main map's provider: the Korean map is taken only when it is asked for and the account (or the
 * device language) is Korean; otherwise the global map. A map of the wanted kind is kept, not rebuilt.
 */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    // The map's choice reads no preference.
    private val noPreferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferencesDataSource2::class.java)) { _, m, _ ->
        // no zoom level saved
        if (m.name == "getLastZoomLevel") kotlinx.coroutines.flow.emptyFlow<Float?>() else throw UnsupportedOperationException(m.name)
    } as AppPreferencesDataSource2

    private fun viewModel(country: String): MapViewModel {
        val model = MapViewModel(context, noPreferences, MarkerBitmaps(), MapInitializer(),
            SpcRepository(SpcNetworkDataSource(StateHolder(null))), Account(country))
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun koreanAccountSwitchesBetweenTheKoreanAndTheGlobalMap() {
        Locale.setDefault(Locale.US)
        val viewModel = viewModel("KOR")

        assertTrue(viewModel.changeMap(true)) // the Korean map is built
        assertFalse(viewModel.changeMap(true)) // and kept
        assertTrue(viewModel.changeMap(false)) // the global map replaces it
        assertFalse(viewModel.changeMap(false))
    }

    @Test
    fun otherAccountsStayOnTheGlobalMap() {
        Locale.setDefault(Locale.US)
        val viewModel = viewModel("USA")

        assertTrue(viewModel.changeMap(true)) // asked for the Korean map, gets the global one
        assertFalse(viewModel.changeMap(true))
        assertFalse(viewModel.changeMap(false))
    }

    private class Account(private val country: String) : AccountManager2 {
        override val isSignedIn = true
        override val state: SignInState get() = SignInState.SIGNED_IN
        override suspend fun waitForSAInfo(): AccountInfo = buildAccountInfo()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName() = ""
        override fun buildAccountInfo() =
            AccountInfo("me", 0L, 0L, DeviceIdState("me", "", "", ""), "", "", country, "", 0, false, false)
    }
}
