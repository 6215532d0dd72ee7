/*
 * Tests the family member's side of family location sharing, opened through MoreActivity with
 * action_type more_family_share_child. open() signs in against a LocalFindServer, stores users,
 * roles and one ObtaZo2 share in the local database, and starts the activity. askToStop() taps the
 * switch and confirms ChildStopSharingDialog. For a family_member that confirmation posts FINISH,
 * and the test checks both the stored share and the screen's response. For a family_minor_member
 * the same confirmation opens GuardianConsentDialog instead, whose two buttons either call
 * CareProvider or show WaitingForResponseDialog.
 */
package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.local.DatabaseDataSource
import app.find.network.AppSetUp
import app.entity.GroupUserEntity
import app.entity.GroupUserRoleEntity
import app.entity.ObtaZo2
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import app.consent2.GuardianConsentDialog
import app.consent2.WaitingForResponseDialog
import app.obtazo.child.ChildStopSharingDialog
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.waitFor
import com.samsung.android.app.find.weltatro.CareProvider
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A family member opens their side of family sharing (MORE, more_family_share_child) and stops it, on the app's own DI,
 * database and server stand-in; a minor asks the guardian instead, remotely through the phone's parental-care provider
 * or in person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ObtaZoChildFragmentTest : AppSetUp() {
    /**
     * A getter, so each use builds a new DatabaseDataSource over the component's database; no
     * instance is kept between uses.
     */
    private val local get() = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)

    /** Signs in as "me" ([role]) of family g1 (guardian "gd", Kim), whose share with gd both keep on, and opens the child screen. */
    private fun open(server: LocalFindServer, role: String = "family_member"): ActivityController<MoreActivity> {
        signIn(server)
        onMainLooper {
            local.updateSAUserList(listOf(GroupUserEntity("gd", "K", "Kim", "", 40), GroupUserEntity("me", "K", "Ann", "", 30)))
            // gd is always family_owner, while "me" takes the role passed in. The minor tests pass
            // family_minor_member, which sends the stop through the guardian's consent instead of
            // FINISH.
            local.updateUserRoleList(listOf(GroupUserRoleEntity("gd", "g1", "ACTIVE", listOf("family_owner")),
                GroupUserRoleEntity("me", "g1", "ACTIVE", listOf(role))))
            local.insertObtaZoLocal(ObtaZo2(0, "g1", "gd", true, "me", true, 1L))
        }
        val intent = Intent("com.samsung.android.app.find.MORE").setPackage(context.packageName).putExtra("action_type", "more_family_share_child")
        // Resolving through the package manager checks that the manifest's filter sends MORE to
        // MoreActivity before the activity is built.
        assertEquals(MoreActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // Returns the controller, not the activity, so theWaitingDialogIsNotShownAgainOnResume can
        // pause and resume it.
        val controller = Robolectric.buildActivity(MoreActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /**
     * isShown also checks the view's ancestors, so text inside a hidden group is left out. The
     * recursion collects shown TextView text depth-first, in child order.
     */
    private fun View.shownTexts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /** Taps the switch and confirms the stop-sharing dialog; returns the dialog. */
    private fun askToStop(activity: MoreActivity): ChildStopSharingDialog {
        // single() fails the test if there is no ObtaZoChildFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ObtaZoChildFragment>().single()
        val switchBar = fragment.binding21.switchBar
        // Waits for the switch to show the stored share as on, so the tap below is a turn-off.
        waitFor { switchBar.isChecked }
        // The click goes to the inner switch from getSwitch(), not to the bar.
        switchBar.getSwitch().performClick()
        ShadowLooper.idleMainLooper()
        // the switch keeps the stored state until the stop is done
        assertTrue(switchBar.isChecked)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChildStopSharingDialog>().single()
        // The pending user is the guardian gd, so the stop targets the share with that guardian.
        assertEquals("gd", dialog.viewModelDelegate.value.pendingUserId)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun aMemberStopsSharingAndTheScreenCloses() {
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/family-configure/FINISH", 200, """{"type":"FINISH"}""")
            val activity = open(server).get()
            askToStop(activity)
            // The request is first waited for; single() below then also fails if FINISH was sent
            // more than once.
            waitFor { server.requests().any { it.path == "/shares/family-configure/FINISH" } }
            val body = server.requests().single { it.path == "/shares/family-configure/FINISH" }.body
            // The body is the assertion message, so a failure prints what was actually sent.
            assertTrue(body, body.contains("\"guardian_user_id\":\"gd\"") && body.contains("\"child_user_id\":\"me\"") && body.contains("\"call_from\":\"child\""))
            // the stored share follows, and the screen closes with it
            waitFor { activity.isFinishing }
            // first() takes one emission of the shares flow; single() expects exactly the one
            // share stored in open().
            val share = onMainLooper { local.getFamilyShares().first() }.single()
            // Only checks that the two settings are not both on, not which side turned off.
            assertFalse(share.guardianSetting && share.childSetting)
        }
    }

    @Test
    fun aRefusedStopKeepsSharingAndSaysWhy() {
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/family-configure/FINISH", 500, "{}")
            val activity = open(server).get()
            val dialog = askToStop(activity)
            val root = activity.window.decorView
            // Matches the exact English text, so it relies on the default resources being in use.
            waitFor { root.shownTexts().contains("Location sharing can't be stopped until 24 hours have passed since it was turned on.") }
            assertFalse(activity.isFinishing)
            // After the failure the dialog stays added and the activity stays open.
            assertTrue(dialog.isAdded)
            val share = onMainLooper { local.getFamilyShares().first() }.single()
            assertTrue(share.guardianSetting && share.childSetting)
        }
    }

    /** A minor of the family asks to stop: the guardian's consent dialog (GuardianConsentDialog) opens instead. */
    private fun askTheGuardian(server: LocalFindServer): Pair<MoreActivity, GuardianConsentDialog> {
        val activity = open(server, "family_minor_member").get()
        askToStop(activity)
        // GuardianConsentDialog is found under the tag ActionForChildDialogFragment.
        waitFor { activity.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") as GuardianConsentDialog
    }

    /**
     * buttonViews is keyed by button label, so getValue throws if no button carries the string for
     * textId. The click goes to the R.id.button view inside it, and the main looper is idled
     * afterwards.
     */
    private fun GuardianConsentDialog.press(textId: Int) {
        buttonViews.getValue(getString(textId)).findViewById<View>(R.id.button)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aChildAsksTheGuardianInsteadOfStopping() {
        LocalFindServer().use { server ->
            val (activity, consent) = askTheGuardian(server)
            assertEquals("STOP_FAMILY_SHARE", consent.consentType)
            assertTrue(activity.supportFragmentManager.fragments.none { it is ChildStopSharingDialog })
            // No family-configure call goes out at all; the minor's stop waits on the guardian.
            assertTrue(server.requests().none { it.path.startsWith("/shares/family-configure") })
            assertFalse(activity.isFinishing)
        }
    }

    /** The remote request goes to the phone's parental-care provider, which answers "posted". */
    @Test
    fun theChildsRemoteRequestGoesToTheParentalCareProvider() {
        // The provider is installed before the dialog opens, so the send button's call reaches it.
        CareProvider.install(context)
        LocalFindServer().use { server ->
            val (activity, consent) = askTheGuardian(server)
            consent.press(R.string.guardian_consent_send_request)
            // After sending, the consent dialog leaves the fragment manager.
            waitFor { activity.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") == null }
            // single() requires exactly one provider call; it splits into the method name and its
            // extras bundle.
            val (method, extras) = CareProvider.calls.single()
            assertEquals("PostRequest", method)
            assertEquals(context.packageName, extras.getString("package_name"))
            assertEquals(context.getString(R.string.guardian_consent_request_sent), ShadowToast.getTextOfLatestToast())
        }
    }

    /** Asked in person, the child waits for the guardian's answer (WaitingForResponseDialog, naming the guardian). */
    @Test
    fun askedInPersonTheChildWaitsForTheGuardian() {
        CareProvider.install(context)
        LocalFindServer().use { server ->
            val (_, consent) = askTheGuardian(server)
            consent.press(R.string.guardian_consent_ask_in_person)
            // The waiting dialog is a child fragment of the consent dialog, not of the activity.
            waitFor { consent.childFragmentManager.findFragmentByTag("WaitingForResponseDialog") != null }
            val waiting = consent.childFragmentManager.findFragmentByTag("WaitingForResponseDialog") as WaitingForResponseDialog
            // The guardian's name comes from the stored user Kim; contains() allows for other text
            // around it.
            assertTrue(waiting.requireArguments().getString("guardianNameKey").orEmpty().contains("Kim"))
            assertEquals("STOP_FAMILY_SHARE", waiting.requireArguments().getString("consentActionKey"))
            // Asking in person makes no provider call.
            assertTrue(CareProvider.calls.isEmpty())
        }
    }

    /** Back on the screen (paused and resumed), the child still waits in one dialog, not in a second one over it. */
    @Test
    fun theWaitingDialogIsNotShownAgainOnResume() {
        CareProvider.install(context)
        LocalFindServer().use { server ->
            val controller = open(server, "family_minor_member")
            askToStop(controller.get())
            waitFor { controller.get().supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") != null }
            val consent = controller.get().supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") as GuardianConsentDialog
            consent.press(R.string.guardian_consent_ask_in_person)
            waitFor { consent.childFragmentManager.findFragmentByTag("WaitingForResponseDialog") != null }
            controller.pause().resume()
            // Lets time pass, up to 3 000 ms by its argument, while watching for a second waiting
            // dialog, so the count below is taken after any re-show would have happened.
            settle(millis = 3_000) { consent.childFragmentManager.fragments.count { it is WaitingForResponseDialog } > 1 }
            assertEquals(1, consent.childFragmentManager.fragments.count { it is WaitingForResponseDialog })
        }
    }
}
