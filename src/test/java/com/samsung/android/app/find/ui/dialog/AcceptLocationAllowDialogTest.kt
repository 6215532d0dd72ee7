/*
 * AppSetUp supplies the context, the component, the local server and signIn. openMore signs in,
 * stores the location-allow flag, opens MoreActivity with the family-share action, and returns the
 * next activity the app started. showDialog checks that the manifest resolves that intent to
 * AcceptLocationAllowDialog, builds the activity, and returns it with the AlertDialog it shows.
 * Every controller built is added to started, so close can take each one through pause, stop and
 * destroy after the test.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.prefs.AppPreferencesDataSource2
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A screen opened while "allow location" is off shows the location-allow dialog; agreeing allows it through the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class AcceptLocationAllowDialogTest : AppSetUp() {
    /**
     * A getter, so the data source is fetched from the component on each use. The cast gives
     * access to setLocationAllow and getLocationAllow.
     */
    private val prefs get() = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Pauses, stops and destroys every recorded activity so that none outlives its test.
     */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    /** Signs in, stores [allow] and opens the family-share screen as the People tab does; returns what it started. */
    private fun openMore(allow: Boolean): Intent? {
        signIn()
        // The flag is written before MoreActivity is built, so the screen reads the value under
        // test.
        onMainLooper { prefs.setLocationAllow(allow) }
        // Setting the package makes this implicit action resolve only within this app.
        val intent = Intent("com.samsung.android.app.find.MORE").setPackage(context.packageName).putExtra("action_type", "more_family_share_parent")
        started += Robolectric.buildActivity(MoreActivity::class.java, intent).setup()
        // location off starts the dialog; with location allowed nothing starts, which is watched for 300 ms
        if (allow) settle(millis = 300) { false } else settle { shadowOf(context).peekNextStartedActivity() != null }
        // Removes and returns the started intent; it is null when nothing was started, as on the
        // allowed path.
        return shadowOf(context).nextStartedActivity
    }

    /** Starts the dialog activity from [intent] as the system would and returns the dialog it shows. */
    private fun showDialog(intent: Intent): Pair<AcceptLocationAllowDialog, AlertDialog> {
        // Checks that the manifest maps the intent to the dialog activity, not merely that the
        // class exists.
        assertEquals(AcceptLocationAllowDialog::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val controller = Robolectric.buildActivity(AcceptLocationAllowDialog::class.java, intent).setup()
        started += controller
        // Idling lets work posted during setup run, so the dialog is showing before it is fetched.
        ShadowLooper.idleMainLooper()
        // getLatestDialog returns the most recent dialog shown anywhere, which at this point is
        // the one this activity created.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return controller.get() to dialog
    }

    @Test
    fun locationOffOpensTheDialogAndAgreeingAllowsIt() {
        // The opt-in answer is registered before agreeing, so the request made on agree succeeds.
        server.answer("POST", "/users/optin", 200, "{}")
        val intent = openMore(allow = false)!!
        val (activity, dialog) = showDialog(intent)
        assertTrue(dialog.findViewById<TextView>(R.id.link_text)!!.text.contains("Location information terms"))
        assertEquals("Agree", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The activity finishes once agreeing has gone through; until then the flag and the
        // request may not be in place.
        waitFor { activity.isFinishing }
        // Agreeing must both store the flag as true and POST to /users/optin.
        assertTrue(onMainLooper { prefs.getLocationAllow().first() })
        assertTrue(server.requests().any { it.method == "POST" && it.path == "/users/optin" })
    }

    @Test
    fun theMainScreenWithLocationOffOpensTheDialog() {
        setUpLibraryManifests(context)
        onMainLooper { prefs.setLocationAllow(false) }
        started += Robolectric.buildActivity(MainActivity::class.java).setup()
        // generateSequence drains the started activities one by one until null, and any stops at
        // the first match. waitFor repeats this until the dialog shows up, because MainActivity
        // may start other activities before it.
        waitFor { generateSequence { shadowOf(context).nextStartedActivity }.any { it.component?.className == AcceptLocationAllowDialog::class.java.name } }
    }

    @Test
    fun locationAllowedOpensNoDialog() {
        assertNull(openMore(allow = true))
    }

    @Test
    fun withoutANetworkAgreeingOpensTheNoNetworkNoticeAndSendsNothing() {
        val intent = openMore(allow = false)!!
        val (activity, dialog) = showDialog(intent)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is removed only after the dialog is shown, so only the agree click sees no
        // connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Without a network, agreeing starts the no-network notice and leaves the dialog open. It
        // sends no opt-in and leaves the flag false.
        assertEquals(NoNetworkDialog::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
        assertFalse(activity.isFinishing)
        assertFalse(server.requests().any { it.path == "/users/optin" })
        assertFalse(onMainLooper { prefs.getLocationAllow().first() })
    }
}
