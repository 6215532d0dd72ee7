/*
 * Drives ShareActivity from an intent that names the contact "friend" (shown as "Ann") against a
 * LocalFindServer, which records requests and returns the answers the test registers. The first
 * two tests call start, which signs in as "me" and stores onboarding done and location allowed,
 * then seed the database or share store. One clicks through the dialog and checks the
 * /shares/START body. The other finds an existing share and expects an immediate finish with a
 * result code. The third skips sign-in and expects the activity to finish with its own code before
 * any dialog is added.
 */
package com.samsung.android.app.find

import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.consent.ShareLocationFragment
import app.data.local.DatabaseDataSource
import app.data.prefs.AppPreferencesDataSource
import app.di3.AppComponent
import app.entity.RepDevice
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.samsung.android.app.find.core.database.AppDatabase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** ShareActivity (another app asks to share this account's location with a contact), on the app's own DI. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareActivityTest : AppSetUp() {
    @Test
    fun shareDialogSendsTheShareRequestForTheChosenDuration() {
        // use closes the server even when an assertion fails.
        LocalFindServer().use { server ->
            val component = start(server)
            // Registered before the activity runs, so the share POST meets a 200 with an empty
            // JSON object.
            server.answer("POST", "/shares/START", 200, "{}")
            // this account has chosen the device that shares its location
            val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
            onMainLooper { local.insertRepDevices(listOf(RepDevice("me", "d1"))) }

            val activity = Robolectric.buildActivity(ShareActivity::class.java, shareIntent()).setup().get()
            ShadowLooper.idleMainLooper()
            // The dialog fragment is looked up by the tag ShareActivity adds it under; the cast
            // fails if another type sits there.
            val fragment = activity.supportFragmentManager.findFragmentByTag("ShareLocationFragment") as ShareLocationFragment
            val dialog = fragment.dialog as AlertDialog
            assertTrue(dialog.isShowing)
            // The duration is chosen only after the view model holds the device id, which arrives
            // after setup rather than during it.
            waitFor { fragment.viewModel.repDeviceId == "d1" }
            dialog.findViewById<RadioButton>(R.id.one_hour_option)!!.performClick()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // waitFor polls for up to thirty seconds, so the request is sent off the test thread.
            waitFor { server.requests().any { it.path.startsWith("/shares/START") } }

            val request = server.requests().first { it.path.startsWith("/shares/START") }
            assertEquals("POST", request.method)
            // The share fields sit under the body's "items" object.
            val share = JSONObject(request.body).getJSONObject("items")
            assertEquals("friend", share.getString("target_social_id"))
            assertEquals(1, share.getInt("target_is_social_id"))
            // the request expires one hour after it is made
            val span = share.getLong("expire_time") - share.getLong("request_time")
            // Worked bounds: one hour is 3,600,000 ms, and the lower bound leaves ten seconds of
            // slack between the two timestamps.
            assertTrue("$span", span in 3_590_000L..3_600_000L)
            // the dialog closes with the result, and the activity with it
            waitFor { activity.isFinishing }
        }
    }

    @Test
    fun alreadySharingFinishesWithItsCode() {
        LocalFindServer().use { server ->
            val component = start(server)
            // Cast to the concrete repository for updateShareData.
            val shares = component.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository
            val now = System.currentTimeMillis()
            // A share from "me" to the intent's contact "friend" that ends an hour from now.
            onMainLooper { shares.updateShareData(com.samsung.android.app.find.core.model.share.PeopleShareModel("me", "Me", "friend", now, now + 3_600_000L, 1, 0, 0, 1)) }

            val activity = Robolectric.buildActivity(ShareActivity::class.java, shareIntent()).setup().get()
            ShadowLooper.idleMainLooper()
            assertTrue(activity.isFinishing)
            // The activity finishes at setup with 200 in the RESULT_FIRST_USER extra.
            assertEquals(200L, shadowOf(activity).resultIntent.getLongExtra("RESULT_FIRST_USER", 0L))
            // Finding the existing share means nothing is sent to any /shares path.
            assertTrue(server.requests().none { it.path.startsWith("/shares") })
        }
    }

    @Test
    fun signedOutFinishesWithoutTheDialog() {
        // No signIn here, so the app starts with an empty key store and no account.
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(context)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, shareIntent()).setup().get()
        assertTrue(activity.isFinishing)
        // Signed out gives 800 in the same extra, and no dialog fragment is ever added.
        assertEquals(800L, shadowOf(activity).resultIntent.getLongExtra("RESULT_FIRST_USER", 0L))
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ShareLocationFragment"))
    }

    /**
     * context comes from AppSetUp; the two extras are what the activity reads as the contact.
     */
    private fun shareIntent() = Intent(context, ShareActivity::class.java).putExtra("social_id", "friend").putExtra("name", "Ann")

    /** The app pointed at the server stand-in, signed in as "me", onboarded and allowed to use this device's location. */
    private fun start(server: LocalFindServer): AppComponent {
        signIn(server)
        val preferences = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource
        onMainLooper {
            preferences.setDoneOnboarding(true)
            preferences.setLocationAllow(true)
        }
        return component
    }
}
