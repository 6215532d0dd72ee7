/*
 * Tests the guardian's side of family sharing, opened through MoreActivity with action_type
 * more_family_share_parent, where each minor of g1 is a SwitchViewHolder row. open() stores
 * guardian "me" and minors c1 and c2 with the given shares, then waits for both rows. Tapping a
 * row whose child has not accepted posts CANCEL. Tapping an off row first opens ObtaZoDialog, and
 * only its positive button posts REQUEST. Success updates the stored share and the row; a 500
 * leaves both unchanged and shows a general error.
 */
package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.local.DatabaseDataSource
import app.find.network.AppSetUp
import app.entity.GroupUserEntity
import app.entity.GroupUserRoleEntity
import app.entity.ObtaZo2
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import app.obtazo.child.SwitchViewHolder
import app.obtazo.ui.ObtaZoDialog
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.ui.main.more.MoreActivity
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The People tab's MORE action opens the guardian's family-share screen on the app's own DI, database and server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ObtaZoParentFragmentTest : AppSetUp() {
    /**
     * A getter, so each use builds a new DatabaseDataSource over the component's database.
     */
    private val local get() = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)

    /** Signs in as guardian "me" of family g1 with minors c1 (Ann) and c2 (Ben), stores [shares] and opens the screen as the People tab does. */
    private fun open(server: LocalFindServer, vararg shares: ObtaZo2): RecyclerView {
        signIn(server)
        onMainLooper {
            local.updateSAUserList(listOf(GroupUserEntity("me", "K", "Kim", "", 40), GroupUserEntity("c1", "K", "Ann", "", 9), GroupUserEntity("c2", "K", "Ben", "", 7)))
            local.updateUserRoleList(listOf(GroupUserRoleEntity("me", "g1", "ACTIVE", listOf("family_owner")),
                GroupUserRoleEntity("c1", "g1", "ACTIVE", listOf("family_minor_member")), GroupUserRoleEntity("c2", "g1", "ACTIVE", listOf("family_minor_member"))))
            shares.forEach { local.insertObtaZoLocal(it) }
        }
        val intent = Intent("com.samsung.android.app.find.MORE").setPackage(context.packageName).putExtra("action_type", "more_family_share_parent")
        assertEquals(MoreActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ObtaZoParentFragment>().single()
        val list = fragment.binding18.list
        // Two items means one row per minor and none for the owner. Waiting for a holder at
        // position 1 makes sure row() can cast every position.
        waitFor { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        return list
    }

    /**
     * Casts every bound position to SwitchViewHolder and picks the single one whose title matches.
     * Titles read like "Ann K", built from the stored names Ann and K; a missing or repeated name
     * fails single().
     */
    private fun RecyclerView.row(name: String) = (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it) as SwitchViewHolder }
        .single { it.binding.title == name }.binding.switchItem

    /**
     * The same shown-text walk as in the child test: isShown leaves out text under hidden
     * ancestors.
     */
    private fun View.shownTexts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    @Test
    fun moreActionShowsTheStoredFamilyShares() {
        LocalFindServer().use { server ->
            val list = open(server, ObtaZo2(0, "g1", "me", true, "c1", true, 1L))
            // Ann's row is on because of the share passed in. Ben has no share, so his row is off.
            assertTrue(list.row("Ann K").switchButton.isChecked)
            assertFalse(list.row("Ben K").switchButton.isChecked)
        }
    }

    @Test
    fun aRequestTheChildHasNotAnsweredIsWithdrawnAtOnce() {
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/family-configure/CANCEL", 200, """{"type":"CANCEL"}""")
            // The child side of c2's share is false, so Ben's request is still waiting.
            val list = open(server, ObtaZo2(0, "g1", "me", true, "c2", false, 1L))
            val ben = list.row("Ben K")
            // The row shows the guardian's side as on even before Ben has accepted.
            assertTrue(ben.switchButton.isChecked)
            assertTrue(ben.shownTexts().toString(), ben.shownTexts().contains("Waiting for Ben K to accept."))
            ben.switchButton.performClick()
            waitFor { server.requests().any { it.path == "/shares/family-configure/CANCEL" } }
            val body = server.requests().single { it.path == "/shares/family-configure/CANCEL" }.body
            // call_from is guardian here; the child screen sends child.
            assertTrue(body, body.contains("\"guardian_user_id\":\"me\"") && body.contains("\"child_user_id\":\"c2\"") && body.contains("\"call_from\":\"guardian\""))
            // the stored share follows, and the row with it
            waitFor { !list.row("Ben K").switchButton.isChecked }
            // After the withdrawal the stored share's guardian side is off.
            assertFalse(onMainLooper { local.getFamilyShares().first() }.single().guardianSetting)
        }
    }

    @Test
    fun aRefusedWithdrawalKeepsTheShareAndSaysSo() {
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/family-configure/CANCEL", 500, "{}")
            val list = open(server, ObtaZo2(0, "g1", "me", true, "c2", false, 1L))
            list.row("Ben K").switchButton.performClick()
            val root = list.rootView
            // Uses rootView so the error text is found anywhere in the window, not only in the
            // list.
            waitFor { root.shownTexts().contains("Something went wrong. Try again later.") }
            assertTrue(list.row("Ben K").switchButton.isChecked)
            assertTrue(onMainLooper { local.getFamilyShares().first() }.single().guardianSetting)
        }
    }

    @Test
    fun sharingOffAsksFirstThenRequestsIt() {
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/family-configure/REQUEST", 200, """{"type":"REQUEST"}""")
            // Only c1 has a share, so Ben's row starts off and the tap turns sharing on.
            val list = open(server, ObtaZo2(0, "g1", "me", true, "c1", true, 1L))
            list.row("Ben K").switchButton.performClick()
            ShadowLooper.idleMainLooper()
            // Walks the ContextWrapper chain, because the list's context may wrap the activity;
            // first() throws if no MoreActivity is found.
            val activity = list.context.let { generateSequence(it) { c -> (c as? android.content.ContextWrapper)?.baseContext }.filterIsInstance<MoreActivity>().first() }
            val dialog = activity.supportFragmentManager.findFragmentByTag("ObtaZoHandleDialog") as ObtaZoDialog
            // The dialog names c2 and the accept type, so it is for Ben's request.
            assertEquals("c2" to "accept", dialog.child to dialog.dialogType)
            assertFalse(list.row("Ben K").switchButton.isChecked)
            // Nothing is sent before the dialog is confirmed.
            assertTrue(server.requests().none { it.path.startsWith("/shares/family-configure") })
            // confirmed: the request goes out, and Ben's row waits for his answer
            dialog.dialog!!.findViewById<View>(R.id.positive_button)!!.performClick()
            waitFor { list.row("Ben K").switchButton.isChecked }
            // single() also fails if REQUEST went out twice.
            val body = server.requests().single { it.path == "/shares/family-configure/REQUEST" }.body
            assertTrue(body, body.contains("\"child_user_id\":\"c2\"") && body.contains("\"call_from\":\"guardian\""))
            assertTrue(list.row("Ben K").shownTexts().contains("Waiting for Ben K to accept."))
        }
    }
}
