package com.samsung.android.app.find.ui.main.item.locationhistory

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppPreferencesDataSource
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.history2.HistoryTimeUtil
import app.item.ItemHistoryRepositoryImpl
import app.locationhistory.LocationHistoryFragment
import app.locationhistory.LocationHistoryIntroFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import kotlinx.coroutines.runBlocking
import app.find.server.LocalFindServer
import app.locationhistory.DateSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The item's location history opens from the action the items list sends (ITEM_LOCATION_HISTORY) and shows
 * the history stored for the item, day by day, as synced from the server; the intro comes first while it has not been shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class LocationHistoryActivityTest : AppSetUp() {
    private val days = HistoryTimeUtil().apply { resetBaseTime() }

    @Before
    fun setUp() {
        setUpLibraryManifests(context)
        // The arrows ignore a tap within 650 ms of the last one (any test's).
        app.permission.UiUtil.lastUpdateTime = 0
    }

    private fun introShown(shown: Boolean) = runBlocking {
        (component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource).setLocationHistoryIntroDisplayed(shown)
    }

    /** Stores the statuses of the last seven days (completed unless [syncingDay]) and the groups of the days with [history]. */
    private fun store(history: Map<Int, List<Pair<Long, String>>>, syncingDay: Int = -1) {
        val local = (component.historyClientProvider.get() as ItemHistoryRepositoryImpl).localItemHistorySource
        // Room refuses the main thread.
        val writer = Thread { for (day in 0..6) {
            val date = days.getTimeDaysAgo(day)
            local.updateSyncStatus(ItemHistorySyncStatusModel(0, "tag-1", date, date, day != syncingDay, false, day == syncingDay, false, history.containsKey(day)))
            history[day]?.forEach { (minutes, address) ->
                val start = date + minutes * 60_000L
                local.insertHistory(ItemHistoryModel(0, "tag-1", date, start, start, 1, "", "", "37.5", "127.0", "", "", "37.5", "127.0", false, "KR", address, false, false))
            }
        } }
        writer.start()
        writer.join()
    }

    private fun open(): LocationHistoryActivity {
        val intent = Intent("com.samsung.android.app.find.ITEM_LOCATION_HISTORY").setPackage(context.packageName)
            .putExtra("extra_depth_in_item_history", bundleOf("deviceId" to "tag-1", "deviceName" to "Keys"))
        assertEquals(LocationHistoryActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(LocationHistoryActivity::class.java, intent).setup().get()
    }

    /** From the app's start: the Items tab lists [tag] from the server, and its row's history action opens its history. */
    private fun openFromItems(tag: ServedTag): LocationHistoryActivity {
        val (main, list) = openItems(tag)
        tapItemAction(list, 0, R.id.items_action_history_grid)
        // The grid item hands on the click of its inner view.
        list.getChildAt(0).findViewById<android.view.ViewGroup>(R.id.items_action_history_grid)!!.getChildAt(0).performClick()
        val started = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(LocationHistoryActivity::class.java.name, context.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(LocationHistoryActivity::class.java, started).setup().get()
    }

    /** The server keeps [tag]'s past locations (latitude, longitude), one an hour up to now. */
    private fun serveHistory(tag: String, code: Int, vararg places: Pair<String, String>) {
        val now = System.currentTimeMillis()
        server.answer("GET", "/tag/devices/$tag/geolocations", code, """{"items":[${places.withIndex().joinToString(",") { (i, p) ->
            """{"latitude":"${p.first}","longitude":"${p.second}","lastUpdateTime":${now - (places.size - i) * 3_600_000L},"accuracy":"10","nearby":true}""" }}]}""")
    }

    /** The history screen once its rows (or its empty view) are shown: the stores answer on their own threads. */
    private fun historyOf(activity: LocationHistoryActivity, done: (LocationHistoryFragment) -> Boolean): LocationHistoryFragment {
        var fragment: LocationHistoryFragment? = null
        // The stores read on Dispatchers.IO, which earlier tests' slow calls can keep busy in a full run.
        settle(step = 50) {
            val shown = activity.supportFragmentManager.findFragmentById(R.id.location_history_container) as? LocationHistoryFragment
            fragment = shown
            shown?.view != null && done(shown)
        }
        ShadowLooper.idleMainLooper()
        return fragment!!
    }

    private fun rows(fragment: LocationHistoryFragment): List<String> {
        val list: RecyclerView = fragment.binding.cardLayout.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as app.locationhistory.LocationHistoryViewHolder).binding.captionText.text.toString() }
    }

    @Test
    fun historyShowsTheStoredLocationsOfTheDay() {
        introShown(true)
        store(mapOf(0 to listOf(480L to "Home", 720L to "Office")))
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        // Newest first; the newest row is focused.
        assertEquals(listOf("Office", "Home"), rows(fragment))
        assertTrue(fragment.viewModel.historyItems.value[0].isFocused)
        assertEquals(0, fragment.viewModel.selectedIndex)
        assertEquals(View.GONE, fragment.binding.emptyState.root.visibility)
        assertEquals(View.GONE, fragment.binding.loadingLarge.root.visibility)
        // Today is the newest day: there is no newer one to page to.
        assertEquals(View.INVISIBLE, fragment.binding.cardLayout.secondaryButton.visibility)
    }

    @Test
    fun theItemsHistoryActionOpensTheHistoryOfTheItem() {
        val main = Robolectric.buildActivity(com.samsung.android.app.find.MainActivity::class.java).setup().get()
        val items = app.find.items.ItemsFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, items).commitNow()
        androidx.lifecycle.ViewModelProvider(main)[app.find.items.ItemListViewModel::class.java].listView.value = listOf(
            com.samsung.android.app.find.domain.model.ui.ItemUiModel("tag-1", "Keys", true, "u1", "", null, null, null, false, false, true, false, true,
                false, false, false, false, 0, false, com.samsung.android.app.find.domain.model.ItemObservableData("tag-1"), 0L, 0))
        val list = items.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 1 }
        // The row's history action: the clickable view of its grid item.
        fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) }
        }
        val history = find(list.getChildAt(0)) { it is com.samsung.android.app.find.ui.widget.GridItem }!!
        find(history) { it.hasOnClickListeners() }!!.performClick()
        val started = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals("com.samsung.android.app.find.ITEM_LOCATION_HISTORY", started.action)
        assertEquals("tag-1", started.getBundleExtra("extra_depth_in_item_history")!!.getString("deviceId"))
        assertEquals(LocationHistoryActivity::class.java.name, context.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
    }

    @Test
    fun introComesFirstWhileNotShown() {
        introShown(false)
        val activity = open()
        var fragment: androidx.fragment.app.Fragment? = null
        settle(step = 100) { fragment = activity.supportFragmentManager.findFragmentById(R.id.location_history_container); fragment != null }
        assertTrue(fragment is LocationHistoryIntroFragment)
        assertEquals("tag-1", (fragment as LocationHistoryIntroFragment).viewModel.deviceId)
    }

    @Test
    fun theNewestDayWithHistoryIsShownAndTheArrowsPageDays() {
        introShown(true)
        store(mapOf(2 to listOf(600L to "Park"), 4 to listOf(300L to "Station")))
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        assertEquals(2, fragment.viewModel.selectedIndex)
        assertEquals(listOf("Park"), rows(fragment))
        // The older day arrow (the next index) shows the day after, which has no history.
        fragment.binding.cardLayout.accessibleLayout.performClick()
        historyOf(fragment.requireActivity() as LocationHistoryActivity) {
            it.viewModel.historyItems.value.isEmpty() && it.binding.emptyState.root.visibility == View.VISIBLE
        }
        assertEquals(3, fragment.viewModel.selectedIndex)
        assertEquals(View.VISIBLE, fragment.binding.emptyState.root.visibility)
        assertEquals(View.GONE, fragment.binding.contentLayout.visibility)
    }

    @Test
    fun aSecondTapOnAnArrowRightAfterTheFirstIsIgnored() {
        introShown(true)
        store(mapOf(0 to listOf(480L to "Home")))
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        fragment.binding.cardLayout.accessibleLayout.performClick()
        fragment.binding.cardLayout.accessibleLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, fragment.viewModel.selectedIndex)
    }

    @Test
    fun aDayStillSyncingIsNotSkipped() {
        introShown(true)
        // Today is still syncing: the older day with history is not picked over it, today is shown as syncing.
        store(mapOf(1 to listOf(60L to "Cafe")), syncingDay = 0)
        // The sync (no account here) ends at once and the days are read again: today, no longer syncing and
        // without history, gives way to the older day. Waiting for that end keeps the check off the sync's timing.
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        assertEquals(listOf("Cafe"), rows(fragment))
        // The day the screen showed while it was syncing.
        assertEquals(days.getTimeDaysAgo(0), (component.historyClientProvider.get() as ItemHistoryRepositoryImpl).syncingDate)
    }
    /** Opens the date picker from the day shown and picks the row of [daysAgo] (the rows run oldest first). */
    private fun pickDay(fragment: LocationHistoryFragment, daysAgo: Int) {
        fragment.binding.cardLayout.text.performClick()
        ShadowLooper.idleMainLooper()
        val picker = fragment.requireActivity().supportFragmentManager.findFragmentByTag("DateSelectDialog") as DateSelectDialog
        val rows = listOf(R.id.row_one, R.id.row_two, R.id.row_three, R.id.row_four, R.id.row_seven, R.id.row_five, R.id.row_six)
        picker.dialog!!.findViewById<View>(rows[6 - daysAgo])!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun choosingAnotherDayShowsThatDaysHistory() {
        introShown(true)
        store(mapOf(0 to listOf(480L to "Home"), 2 to listOf(600L to "Park")))
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        assertEquals(listOf("Home"), rows(fragment))
        pickDay(fragment, 2)
        historyOf(fragment.requireActivity() as LocationHistoryActivity) { rows(it) == listOf("Park") }
        assertEquals(2, fragment.viewModel.selectedIndex)
        assertNull(fragment.requireActivity().supportFragmentManager.findFragmentByTag("DateSelectDialog"))
        // The label and arrows follow the day: there is a newer day to page to now.
        assertEquals(View.VISIBLE, fragment.binding.cardLayout.secondaryButton.visibility)
    }

    @Test
    fun aDayWithoutHistoryIsNotShownButNoted() {
        introShown(true)
        store(mapOf(0 to listOf(480L to "Home")))
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        pickDay(fragment, 4)
        assertEquals(0, fragment.viewModel.selectedIndex)
        assertEquals(listOf("Home"), rows(fragment))
        assertNotNull(fragment.pendingTask)
    }

    private fun deleteOnServer(code: Int): Pair<LocationHistoryFragment, LocalFindServer> {
        val server = LocalFindServer()
        context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
        server.answer("DELETE", "/tag/devices/tag-1/geolocations", code, "")
        introShown(true)
        store(mapOf(0 to listOf(480L to "Home", 720L to "Office")))
        val fragment = historyOf(open()) { it.viewModel.historyItems.value.isNotEmpty() }
        assertTrue(fragment.binding.toolbar.menu.performIdentifierAction(R.id.lh_menu_delete, 0))
        fragment.actionBarDelegate!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(step = 50) { server.requests().isNotEmpty() }
        return fragment to server
    }

    private fun storedRows(): Int {
        val local = (component.historyClientProvider.get() as ItemHistoryRepositoryImpl).localItemHistorySource
        var count = -1
        val reader = Thread { count = runBlocking { local.getHistories("tag-1", days.getTimeDaysAgo(0)).size } }
        reader.start()
        reader.join()
        return count
    }

    @Test
    fun deletingHistoryClearsItOnTheServerAndOnTheScreen() {
        val (fragment, server) = deleteOnServer(200)
        server.use {
            historyOf(fragment.requireActivity() as LocationHistoryActivity) { it.binding.emptyState.root.visibility == View.VISIBLE }
            assertEquals(listOf("DELETE /tag/devices/tag-1/geolocations"), server.requests().map { it.method + " " + it.path })
            assertEquals(0, storedRows())
            assertTrue(fragment.viewModel.historyItems.value.isEmpty())
            assertNull(fragment.actionBarDelegate)
        }
    }

    @Test
    fun aServerRefusingTheDeleteKeepsTheHistory() {
        val (fragment, server) = deleteOnServer(500)
        server.use {
            settle(step = 50, millis = 200) { false }
            assertEquals(1, server.requests().size)
            assertEquals(2, storedRows())
            assertEquals(listOf("Office", "Home"), rows(fragment))
            assertFalse(fragment.binding.emptyState.root.visibility == View.VISIBLE)
        }
    }

    @Test
    fun gotItOnTheIntroGoesOnToTheHistory() {
        introShown(false)
        val activity = openFromItems(ServedTag("tag-1", "Bag"))
        var intro: LocationHistoryIntroFragment? = null
        settle(step = 100) { intro = activity.supportFragmentManager.findFragmentById(R.id.location_history_container) as? LocationHistoryIntroFragment; intro?.view != null }
        intro!!.binding.bottomNavigation.selectedItemId = R.id.location_history_intro_got_it
        assertEquals("tag-1", historyOf(activity) { true }.deviceId)
        assertTrue(runBlocking { activity.isLocationHistoryIntroDisplayed() })
    }

    @Test
    fun theServersPastLocationsOfATagShowOnItsHistory() {
        introShown(true)
        // Two places 1.4 km apart, the first seen twice: two stays.
        serveHistory("tag-1", 200, "37.5665" to "126.9780", "37.5666" to "126.9781", "37.5796" to "126.9770")
        val fragment = historyOf(openFromItems(ServedTag("tag-1", "Bag"))) { it.viewModel.historyItems.value.size == 2 }
        assertEquals(listOf("37.5796", "37.5666"), fragment.viewModel.historyItems.value.map { it.location.lastLatitude })
        assertEquals(2, rows(fragment).size)
        assertTrue(server.requests().any { it.path.startsWith("/tag/devices/tag-1/geolocations?") && "limit=100" in it.path })
    }

    /** The history screen of a tag whose history the server answers with [code] and no location, once the day shows empty. */
    private fun emptyHistory(code: Int): LocationHistoryFragment {
        introShown(true)
        serveHistory("tag-1", code)
        val fragment = historyOf(openFromItems(ServedTag("tag-1", "Bag"))) { it.binding.emptyState.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.loadingLarge.root.visibility)
        return fragment
    }

    @Test
    fun aServerErrorOnTheHistoryLeavesTheDayEmptyAndToBeSyncedAgain() {
        val fragment = emptyHistory(500)
        assertFalse(fragment.viewModel.syncStatusList[0].completed)
        assertFalse(fragment.viewModel.syncStatusList[1].completed)
    }

    @Test
    fun aTagWithoutPastLocationsHasItsPastDaysSynced() {
        val fragment = emptyHistory(200)
        assertTrue(fragment.viewModel.syncStatusList.drop(1).all { it.completed && !it.hasHistory })
    }
}
