/*
 * Checks the notification history screen reached inside SettingsListActivity, with rows saved
 * straight into HistoryRepository before or while the screen is open. start launches the SETTINGS
 * action bound to this package and returns the NavHostFragment. click taps the nearest clickable
 * ancestor of a label matched by exact text. texts gathers the text of every shown TextView in
 * tree order. Tests reach the history by tapping through the settings or by the intent extra, then
 * check the destination, tab filtering, the empty text, and newest-first order.
 */
package com.samsung.android.app.find.ui.history

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.find.network.AppSetUp
import app.sharing3.HistoryRepository
import com.google.android.material.tabs.TabLayout
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Notification history: Settings > Notifications > "Notification history" (or the history
 * notification's SETTINGS intent) opens HistoryFragment, whose tabs list the stored history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class HistoryFragmentTest : AppSetUp() {
    // The notification settings are for a signed-in account only.
    @Before
    fun setUp() = signIn(cc = "KOR", mcc = "450")

    /**
     * Writes on Dispatchers.IO and blocks until every model is saved, so the rows exist before
     * start or before the next check; the repository is taken from the component's provider for
     * each model.
     */
    private fun store(vararg history: HistoryModel) = runBlocking(Dispatchers.IO) {
        history.forEach { (component.historyRepositoryProvider.get() as HistoryRepository).saveHistoryModel(it) }
    }

    private lateinit var controller: ActivityController<SettingsListActivity>

    /**
     * setPackage keeps the implicit action inside this app. Idling after setup puts the start
     * destination in place before the host is looked up.
     */
    private fun start(intent: Intent = Intent("com.samsung.android.app.find.SETTINGS")): NavHostFragment {
        controller = Robolectric.buildActivity(SettingsListActivity::class.java, intent.setPackage(context.packageName)).setup()
        ShadowLooper.idleMainLooper()
        return controller.get().supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
    }

    /**
     * Depth-first, with a parent before its children, so the list follows the view tree. The
     * ordering assertion in aCheckStoredWhileTheHistoryIsOpenAppearsOnTop depends on this; out is
     * shared through the recursion.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * The match is often a plain label inside a row, so the walk climbs to the first clickable
     * parent. A missing label fails at the !! below, and idling afterwards lets the navigation the
     * click triggers take place.
     */
    private fun click(root: View, text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(root)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theNotificationHistoryRowShowsTheStoredHistory() {
        store(HistoryModel("LOCATION_CHECK", "u1", "Ann", timeStamp = 1_000L, tabType = "PEOPLE"))
        val navHost = start()
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment).listBinding!!.thirdTopSubText.contentLayout.performClick()
        ShadowLooper.idleMainLooper()
        click(navHost.requireView(), "Notification history")

        // The stored PEOPLE row for Ann shows as its sentence once the history loads.
        assertEquals(R.id.historyFragment, navHost.navController.currentDestination?.id)
        waitFor(step = 10) { texts(navHost.requireView()).contains("Ann checked your location.") }
    }

    @Test
    fun theHistoryNotificationOpensTheHistoryOnlyOnce() {
        // The notification (FindNotificationManager.notifySettingsHistory) sends SETTINGS with
        // action_notification_type = history: the notification settings hand it on to the history.
        val navHost = start(Intent("com.samsung.android.app.find.SETTINGS").putExtra("action_notification_type", "history"))
        // The extra alone moves navigation on to the history, without any tap.
        assertEquals(R.id.historyFragment, navHost.navController.currentDestination?.id)

        // Back on the notification settings, a later resume does not open the history again.
        navHost.navController.popBackStack()
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.notificationsFragment, navHost.navController.currentDestination?.id)
        // The extra is removed from the activity's intent after its first use, which is why the
        // resume does not navigate again.
        assertFalse(controller.get().intent.hasExtra("action_notification_type"))
    }

    @Test
    fun eachTabListsItsOwnTypesAndAnEmptyTabSaysSo() {
        store(HistoryModel("RECEIVE_SHARE_ACCEPT", "u2", "Bo", timeStamp = 2_000L, tabType = "PEOPLE"))
        val navHost = start(Intent("com.samsung.android.app.find.SETTINGS").putExtra("action_notification_type", "history"))
        val history = navHost.childFragmentManager.primaryNavigationFragment as HistoryFragment

        // No location check is stored: the first tab shows its empty text, not the share row.
        waitFor(step = 10) { texts(history.requireView()).contains("No notifications") }
        // The share row belongs to the tab at index 1, not to the first tab.
        assertFalse(texts(history.requireView()).contains("Bo accepted your request to see their location."))

        history.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        waitFor(step = 10) { texts(history.requireView()).contains("Bo accepted your request to see their location.") }
        assertFalse(texts(history.requireView()).contains("No notifications"))
    }

    @Test
    fun aLocationCheckOfAnItemNamesTheItem() {
        // With the item fields filled and tabType ITEMS, the sentence names the item (Keys)
        // instead of saying "your location".
        store(HistoryModel("LOCATION_CHECK", "u1", "Ann", "tag-1", "Keys", timeStamp = 1_000L, tabType = "ITEMS"))
        val navHost = start(Intent("com.samsung.android.app.find.SETTINGS").putExtra("action_notification_type", "history"))
        waitFor(step = 10) { texts(navHost.requireView()).any { it.startsWith("Ann checked the location of") } }
        // The message argument is the whole text list, so a failure shows what was on screen.
        assertTrue(texts(navHost.requireView()).toString(), texts(navHost.requireView()).contains("Ann checked the location of Keys."))
    }

    @Test
    fun aCheckStoredWhileTheHistoryIsOpenAppearsOnTop() {
        store(HistoryModel("LOCATION_CHECK", "u1", "Ann", timeStamp = 1_000L, tabType = "PEOPLE"))
        val navHost = start(Intent("com.samsung.android.app.find.SETTINGS").putExtra("action_notification_type", "history"))
        waitFor(step = 10) { texts(navHost.requireView()).contains("Ann checked your location.") }

        // Stored after the screen is up, with a later timestamp (2_000 against 1_000); the open
        // screen picks it up without a restart.
        store(HistoryModel("LOCATION_CHECK", "u2", "Bo", timeStamp = 2_000L, tabType = "PEOPLE"))
        waitFor(step = 10) { texts(navHost.requireView()).contains("Bo checked your location.") }
        val rows = texts(navHost.requireView()).filter { it.endsWith("checked your location.") }
        // Bo's later row comes before Ann's in tree order: newest first.
        assertEquals(listOf("Bo checked your location.", "Ann checked your location."), rows)
    }
}
