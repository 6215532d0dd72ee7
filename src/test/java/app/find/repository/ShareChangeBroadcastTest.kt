package app.find.repository

import app.find.network.AppSetUp
import app.find.network.onMainLooper
import com.samsung.android.app.find.FindApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stopping my location share (the app's stop use case, from its DI) tells the server, then tells the Messages app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareChangeBroadcastTest : AppSetUp() {
    @Test
    fun stoppedShareIsBroadcastToTheMessagesApp() {
        server.answer("POST", "/shares/STOP", 200, "{}")
        // the account's token is fetched, as the app does at start, so that "me" is this account
        signIn(cc = null, mcc = null)

        val stopped = onMainLooper { component.stopPeopleSharingUseCase().stopPeopleSharing("me", "me", "u2", false, false) }
        assertTrue(stopped)

        assertTrue(server.requests().any { it.method == "POST" && it.path == "/shares/STOP" })
        val sent = shadowOf(context).broadcastIntents.single { it.action == "com.samsung.android.messaging.action.LOCATION_SHARING_CHANGED_ACTION" }
        assertEquals("com.samsung.android.messaging", sent.component?.packageName)
        assertEquals("stop", sent.getStringExtra("actionType"))
    }
}
