package app.find.lba

import android.view.View
import android.widget.TextView
import app.find.network.AppSetUp
import app.safeplace.LeftBehindInteractor
import com.google.android.material.snackbar.SnackbarContentLayout
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import ui.holder.PrimaryViewHolder
import org.junit.After
import org.junit.Before
import com.samsung.android.app.find.setUpLibraryManifests
import app.find.network.ServedTag
import support.NearbyTagService
import androidx.recyclerview.widget.RecyclerView

/**
 * The item detail's "Left behind alert" row opens the item's alert settings: the switch shows whether
 * the Find SDK has the alert on for the tag, and the safe places (synced from the server) show with
 * the ones the tag uses switched on; switching a place sends the tag's new safe places to the server. Its toolbar menu
 * opens the delete-safe-places screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class LeftBehindAlertFragmentTest : AppSetUp() {
    private val tagService = NearbyTagService()

    @Before
    fun setUp() {
        setUpLibraryManifests(context)
        pointAtServer()
    }

    @After
    fun takeBackTheTagService() = tagService.close()

    /** The server's LBA settings (by default two safe places, the tag using "home"), taken in by the app's LBA sync. */
    private fun lbaSettingsSynced(
        zones: String = """{"id":"home","title":"Home","radius":100,"location":{"lat":"37.5","lng":"127.0"},"lastUpdatedTime":2},""" +
            """{"id":"office","title":"Office","radius":100,"location":{"lat":"37.4","lng":"127.1"},"lastUpdatedTime":1}""",
        used: String = "home",
    ) {
        server.answer("GET", "/lba/safe-places", 200,
            """{"zones":[$zones],"deviceData":[{"userId":"u1","deviceId":"tag-2","safeZoneIds":["$used"],"isLbaEnabled":1,"parentDeviceId":""}]}""")
        val interactor = component.leftBehindInteractorProvider.get() as LeftBehindInteractor
        val done = java.util.concurrent.atomic.AtomicBoolean()
        // Off the main thread, which keeps running the app's main-thread work meanwhile.
        Thread { runBlocking(Dispatchers.IO) { interactor.invoke() }; done.set(true) }.start()
        assertTrue(settle { done.get() })
    }

    /** The SmartThings tag service lists the tag with its alert on (linked to this phone, whose id is "" without the FMM plugin). */
    private fun sdkAlertOn(deviceId: String) {
        tagService.priorityTags.add("""{"deviceId":"$deviceId","targetIdSf":"","lbaSf":true}""")
        tagService.handToTheApp()
    }

    /** Opens the tag's detail from the Items tab, then its left behind alert row, as a user does. */
    private fun openLba(): Pair<MainActivity, LeftBehindAlertFragment> {
        val (activity, list) = openItems(ServedTag("tag-1", "Keys"), ServedTag("tag-2", "Bag"))
        val detail = openItemDetail(activity, list, 0)
        settle { detail.binding.executePendingBindings(); detail.binding.nameView.text?.toString() == "Bag" }

        detail.binding.secondarySwitch.container.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<LeftBehindAlertFragment>().single()
    }

    private fun rows(fragment: LeftBehindAlertFragment): List<View> = rows(fragment.binding.recyclerView)

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun placeRow(fragment: LeftBehindAlertFragment, title: String): SwitchItem? =
        rows(fragment).mapNotNull { (it as? android.view.ViewGroup)?.getChildAt(0) as? SwitchItem }
            .firstOrNull { findText(it, title) }

    @Test
    fun theItemsAlertSettingsShowItsStateAndSafePlacesAndAPlaceSwitchGoesToTheServer() {
        lbaSettingsSynced()
        sdkAlertOn("tag-2")
        val (_, fragment) = openLba()

        assertEquals("tag-2", fragment.viewModel.getDeviceId())
        assertTrue(settle { rows(fragment).size == 3 })
        // the SDK has the tag's alert on
        assertTrue(fragment.binding.switchBar.isChecked)
        // the places, newest first, the tag's own switched on; then the add row
        val home = placeRow(fragment, "Home")!!
        val office = placeRow(fragment, "Office")!!
        assertTrue(home.switchButton.isChecked)
        assertFalse(office.switchButton.isChecked)
        assertTrue(office.isEnabled)
        assertEquals(context.getString(R.string.lba_add_safe_place), rows(fragment)[2].findViewById<TextView>(R.id.iconView)!!.text.toString())

        server.answer("POST", "/lba/safe-places", 200, "{}")
        office.switchButton.performClick()
        assertTrue(settle { server.requests().any { it.method == "POST" && it.path.startsWith("/lba/safe-places?") } })
        val sent = server.requests().last { it.method == "POST" && it.path.startsWith("/lba/") }.body
        assertTrue(sent, sent.contains("\"safeZoneIds\":[\"home\",\"office\"]"))
        // the stored setting follows: the row stays on
        assertTrue(settle { placeRow(fragment, "Office")?.switchButton?.isChecked == true })
    }

    @Test
    fun anItemWithoutItsAlertShowsTheSwitchOffAndItsPlacesCannotBeSwitched() {
        lbaSettingsSynced()
        val (_, fragment) = openLba()

        assertTrue(settle { rows(fragment).size == 3 })
        assertFalse(fragment.binding.switchBar.isChecked)
        assertFalse(placeRow(fragment, "Home")!!.isEnabled)
    }

    @Test
    fun turningTheAlertOffWithoutALinkedPhoneFailsAndTheSwitchStaysOn() {
        lbaSettingsSynced()
        sdkAlertOn("tag-2")
        val (activity, fragment) = openLba()
        assertTrue(settle { fragment.binding.switchBar.isChecked })

        fragment.binding.switchBar.setChecked(false)

        // no FMM plugin links this phone: the SDK is not asked, the switch goes back and the user is told
        assertTrue(settle { fragment.binding.switchBar.isChecked })
        val message = context.getString(R.string.lba_error_failed, fragment.viewModel.getDeviceName())
        assertTrue(settle {
            activity.window.decorView.rootView.let { root ->
                findText(root, message)
            }
        })
        assertTrue(server.requests().none { it.method == "POST" && it.path.startsWith("/lba/") })
    }

    /** Ten safe places are the most: the add row then tells the limit and opens no place search. */
    @Test
    fun withTenSafePlacesTheAddRowTellsTheLimitAndOpensNoPlaceSearch() {
        val zones = (1..10).joinToString(",") { """{"id":"p$it","title":"Place $it","radius":100,"location":{"lat":"37.5","lng":"127.0"},"lastUpdatedTime":$it}""" }
        lbaSettingsSynced(zones, "p1")
        sdkAlertOn("tag-2")
        val (activity, fragment) = openLba()
        // the add row comes last, below the ten places
        val list = fragment.binding.recyclerView
        val addRow = { list.scrollToPosition(10); rows(list); (list.findViewHolderForAdapterPosition(10) as? PrimaryViewHolder)?.binding?.mContainer }
        assertTrue(settle { list.adapter?.itemCount == 11 && addRow()?.isEnabled == true })

        addRow()!!.performClick()

        val limit = context.resources.getQuantityString(R.plurals.lba_safe_place_limit, 10, 10)
        assertTrue(settle { findText(activity.window.decorView.rootView, limit) })
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == "com.samsung.android.app.find.PLACE_SEARCH" })
    }

    /** The alert screen's toolbar Delete opens the delete-safe-places screen; a checked place goes from the server and the list. */
    @Test
    fun theMenusDeleteOpensDeleteSafePlacesAndACheckedPlaceIsDeleted() {
        lbaSettingsSynced()
        val (activity, lba) = openLba()
        assertTrue(settle { rows(lba).size == 3 })

        val menu = lba.binding.toolbar.menu
        // the action bar fills its menu on the next animation frame
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(settle { menu.findItem(R.id.lba_menu_delete)?.isEnabled == true })
        assertTrue(menu.performIdentifierAction(R.id.lba_menu_delete, 0))
        activity.supportFragmentManager.executePendingTransactions()
        val delete = activity.supportFragmentManager.fragments.filterIsInstance<DeleteSafePlaceFragment>().single()
        assertEquals("tag-2", delete.requireArguments().getString("device_id"))
        val places = delete.requireView().findViewById<RecyclerView>(R.id.delete_safe_place_list)!!
        assertTrue(settle { rows(places).size == 2 })

        // check "Office" and delete it
        rows(places).single { findText(it, "Office") }.performClick()
        assertTrue(settle { delete.viewModel.uiStateFlow.value.deleteListSize == 1 })
        server.answer("POST", "/lba/safe-places", 200, "{}")
        assertTrue(delete.toolbar.menu.performIdentifierAction(R.id.delete_safe_place_delete, 0))
        // the delete completes and the list it refreshed (without "Office") brings one more completed state, which
        // may reach the screen before its pop has run (as here, with the main thread held): the screen leaves once
        settle(idle = false) { delete.viewModel.uiStateFlow.value.deleteState == DeleteCompletedState && delete.viewModel.safePlacesFlow.value.size == 1 }
        assertEquals(DeleteCompletedState, delete.viewModel.uiStateFlow.value.deleteState)
        assertEquals(listOf("home"), delete.viewModel.safePlacesFlow.value.map { it.safePlaceModel.id })
        delete.render(delete.viewModel.uiStateFlow.value)

        // the server gets the places without it, and the screen goes back to the alert, which no longer lists it
        assertTrue(settle { activity.supportFragmentManager.fragments.none { it is DeleteSafePlaceFragment } && lba.isResumed })
        val sent = server.requests().last { it.method == "POST" && it.path.startsWith("/lba/") }.body
        assertTrue(sent, sent.contains("\"home\"") && !sent.contains("\"office\""))
        assertTrue(settle { rows(lba).size == 2 })
        assertFalse(rows(lba).any { findText(it, "Office") })
    }

    private fun findText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> true
        view is android.view.ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}
