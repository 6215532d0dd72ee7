/*
 * Drives HiddenActivity under Robolectric on a user build with a signed-in account, against a
 * LocalFindServer that answers the password check. enter scripts the reply to GET /auth/hidden,
 * grants the permissions, starts the activity, types the password and presses the dialog's
 * positive button. It then checks that the single request carried the password's SHA-256 in hex.
 * The tests assert whether the screen unlocked or is finishing, the toast after a server error,
 * and that the screen closes before any request when permissions are missing. They also check that
 * picking another server writes two files and clears the onboarding flag.
 */
package com.samsung.android.app.find.ui.hidden

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.data.prefs.AppPreferencesDataSource
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.security.MessageDigest

/** The hidden menu on a user build: it opens only for a password the server passes, and closes for any other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class HiddenActivityTest : AppSetUp() {
    /**
     * enter grants these before start. Calling start on its own leaves them ungranted, which
     * withoutThePermissionsTheScreenClosesBeforeAsking relies on.
     */
    private val permissions = arrayOf(
        "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS",
        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
    )
    /**
     * Set on every start call, so the lifecycle test can drive the same activity through pause and
     * resume after enter.
     */
    private lateinit var controller: ActivityController<HiddenActivity>

    /**
     * Everything before buildActivity must already be in place, because setup() takes the activity
     * through create, start and resume inside this method.
     */
    private fun start(server: LocalFindServer): HiddenActivity {
        pointAtServer(server)
        // A signed-in account: the app's server calls carry its token.
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        // Makes Build.TYPE read "user" for the activity built below.
        ShadowBuild.setType("user")
        setUpLibraryManifests(context)
        controller = Robolectric.buildActivity(HiddenActivity::class.java).setup()
        return controller.get()
    }

    /**
     * code and answer form the server's reply: code 200 with "pass" gives status 200 and the body
     * {"result":"pass"}.
     */
    private fun enter(server: LocalFindServer, code: Int, answer: String, password: String): HiddenActivity {
        server.answer("GET", "/auth/hidden", code, """{"result":"$answer"}""")
        // The screen, a pop-over of the app, stays open only while the app holds the permissions it asks for.
        shadowOf(context).grantPermissions(*permissions)
        val activity = start(server)
        // input and the prompt must exist once setup returns; the latest dialog is taken to be the
        // password prompt.
        activity.input.setText(password)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // && binds tighter than ||, so this waits for either outcome: unlocked with the content
        // visible, or finishing.
        waitFor { activity.unlocked && activity.contentLayout.visibility == View.VISIBLE || activity.isFinishing }
        // The server is asked with the password's SHA-256, never the password itself.
        val hash = MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
        // Exactly one request, carrying the digest as hidden-key; each byte is written as two
        // lowercase hex digits, so the key is 64 characters long.
        assertEquals(listOf("/auth/hidden?hidden-key=$hash"), server.requests().map { it.path })
        return activity
    }

    @Test
    fun aPasswordTheServerPassesOpensTheMenu() = LocalFindServer().use { server ->
        val activity = enter(server, 200, "pass", "2468")
        assertFalse(activity.isFinishing)
        // The server in use: no name stored, and the app's address is none of the known servers: production.
        waitFor { activity.radioGroup.checkedRadioButtonId == R.id.prod_radio_button }
    }

    @Test
    fun returningToTheUnlockedMenuShowsItWithoutAskingAgain() = LocalFindServer().use { server ->
        val activity = enter(server, 200, "pass", "2468")
        val dialog = ShadowDialog.getLatestDialog()
        // Takes the unlocked activity to the background and back. The same dialog object
        // afterwards shows that no new prompt was created.
        controller.pause().stop().restart().resume()
        assertFalse(activity.isFinishing)
        assertTrue(dialog === ShadowDialog.getLatestDialog())
        waitFor { activity.radioGroup.checkedRadioButtonId == R.id.prod_radio_button }
        assertEquals(View.VISIBLE, activity.contentLayout.visibility)
    }

    @Test
    fun aPasswordTheServerRefusesClosesTheScreen() = LocalFindServer().use { server ->
        val activity = enter(server, 200, "fail", "1111")
        assertFalse(activity.unlocked)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aServerErrorClosesTheScreenLocked() = LocalFindServer().use { server ->
        val activity = enter(server, 500, "pass", "2468")
        assertFalse(activity.unlocked)
        assertTrue(activity.isFinishing)
        // The toast is read only after the main looper runs, so a toast posted to it has been
        // shown.
        ShadowLooper.idleMainLooper()
        assertEquals("Could not check the password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutThePermissionsTheScreenClosesBeforeAsking() = LocalFindServer().use { server ->
        val activity = start(server)
        assertTrue(activity.isFinishing)
        // No request reached the server at all.
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun switchingTheServerStoresItAndDeletesTheOldServersData() = LocalFindServer().use { server ->
        val activity = enter(server, 200, "pass", "2468")
        val preferences = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource
        // Onboarding is marked done first, so the last assertion shows that the server switch
        // cleared it.
        onMainLooper { preferences.setDoneOnboarding(true) }
        waitFor { activity.radioGroup.checkedRadioButtonId == R.id.prod_radio_button }

        activity.findViewById<View>(R.id.dev_radio_button)!!.performClick()
        // Right after the click, the other choice is disabled.
        assertFalse(activity.findViewById<View>(R.id.prod_radio_button)!!.isEnabled)
        waitFor { ShadowToast.getTextOfLatestToast() == "You must restart Find app" }
        // The first line of domain_url.dat holds the dev address the activity exposes, and
        // server_env.dat holds the environment name.
        assertEquals(activity.devServerUrl, context.openFileInput("domain_url.dat").bufferedReader().readLine())
        assertEquals("DEV", context.openFileInput("server_env.dat").bufferedReader().readLine())
        assertFalse(onMainLooper { preferences.getDoneOnboarding().first() })
    }
}
