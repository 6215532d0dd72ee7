package app.find.repository

import account.AccountManager2
import account.SAManagerTest
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stopping my location share (the app's stop use case, from its DI) tells the server, then tells the Messages app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareChangeBroadcastTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val server = LocalFindServer()

    @After
    fun tearDown() {
        listOf("user_id", "access_token").forEach { System.clearProperty("find.sa.$it") }
        server.close()
    }

    @Test
    fun stoppedShareIsBroadcastToTheMessagesApp() {
        InMemoryAndroidKeyStore.install()
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        app.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
        setUpLibraryManifests(app)
        server.answer("POST", "/shares/STOP", 200, "{}")
        val component = app.generatedComponent() as AppComponent
        // the account's token is fetched, as the app does at start, so that "me" is this account
        onMainLooper { (component.accountManagerProvider.get() as AccountManager2).waitForSAInfo() }

        val stopped = onMainLooper { component.stopPeopleSharingUseCase().stopPeopleSharing("me", "me", "u2", false, false) }
        assertTrue(stopped)

        assertTrue(server.requests().any { it.method == "POST" && it.path == "/shares/STOP" })
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.samsung.android.messaging.action.LOCATION_SHARING_CHANGED_ACTION" }
        assertEquals("com.samsung.android.messaging", sent.component?.packageName)
        assertEquals("stop", sent.getStringExtra("actionType"))
    }
}
