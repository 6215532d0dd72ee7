/*
 * Starts the full application with its DI component and points it at a local server through
 * domain_url.dat. The server holds three geofences for user u1: two where u1 reports to this user,
 * and one where this user reports to u1. The test opens ShareLocationHost from the People tab and
 * drives selection on the receive tab's page. It reads selection state from the host's binding
 * (subtitle, all box, floating bottom menu) and from the view model's checkedPlaceIds. It checks
 * deletion by reading place names back from the geofence repository. Views are measured and laid
 * out at a fixed 1080x1920 before rows are read.
 */
package app.geofencing

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.find.coroutine3.PeopleFragment
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The selection mode of a person's arrive/leave notifications (People tab -> the person's "add
 * place" action -> ShareLocationHost's list pages): a long press selects a row, taps check and
 * uncheck rows, and Delete removes the checked notifications of the shown tab from the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PlaceSelectionTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val server = LocalFindServer()
    /**
     * A getter, so each access asks the application for its generated component again.
     */
    private val component get() = app.componentManager.generatedComponent() as AppComponent
    private val me get() = (component.getAccountIdProvider.get() as account2.GetAccountId).getAccountId()
    private val geofences get() = component.geofencingRepositoryProvider.get() as app.sharing3.GeofenceClient
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy. It stays null
     * if a test fails before opening the host.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // Runs before the activity starts: the key store, the library manifests, and the server
        // URL the app reads from domain_url.dat.
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(app)
        app.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
        // Ann tells this user when she arrives at Home or the Office; this user tells her when it leaves the Gym
        server.answer("GET", "/geo-fencing", 200,
            "[${fence("p1", "REQUEST", "u1", me, "Home")},${fence("p2", "REQUEST", "u1", me, "Office")}," +
                "${fence("p3", "SEND", me, "u1", "Gym")}]")
    }

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        server.close()
    }

    @Test
    fun aLongPressSelectsAPlaceAndDeleteRemovesIt() {
        val host = openHost()
        val page = page(host)
        row(page, "Home").performLongClick()
        // A long press both enters selection mode and checks the pressed row.
        assertTrue(settle { host.binding!!.mSubtitle.text.toString() == "1 selected" })
        assertEquals(View.VISIBLE, host.binding!!.mCheckBox.visibility)
        // Row order is Home then Office, so only Home is checked.
        assertEquals(listOf(true, false), checks(page))
        assertEquals(View.VISIBLE, host.binding!!.mFloatingLayout.visibility)
        // once the bottom menu is laid out, the lists keep its height free
        assertTrue(settle { host.binding!!.mFloatingLayout.height > 0 && host.getViewModel().listBottomPadding.value == host.binding!!.mFloatingLayout.height })
        // The first child of the divider layout is the Delete action here.
        host.binding!!.mDividerLayout.getChildAt(0).performClick()
        // Home is gone from the store and the list; the send tab's Gym stays
        assertTrue(settle { rows(page) == listOf("Office") && host.binding!!.mCheckBox.visibility == View.GONE })
        // The store still holds Office and the send tab's Gym.
        assertEquals(setOf("Office", "Gym"), stored())
        assertEquals(View.GONE, host.binding!!.mFloatingLayout.visibility)
        // After selection ends, the rows' check boxes are hidden again.
        assertEquals(View.GONE, row(page, "Office").findViewById<View>(R.id.geofencing_place_check)!!.visibility)
    }

    @Test
    fun tapsCheckRowsTheAllBoxTakesTheShownTabAndBackClearsThem() {
        val host = openHost()
        val page = page(host)
        row(page, "Home").performLongClick()
        assertTrue(settle { checks(page) == listOf(true, false) })
        // while selecting, a tap checks a row instead of opening it
        row(page, "Office").performClick()
        // With both receive rows checked, the all box shows as checked.
        assertTrue(settle { host.binding!!.mSubtitle.text.toString() == "2 selected" && host.binding!!.mCheckBox.isChecked })
        assertFalse(host.parentFragmentManager.fragments.any { it is GeofencingAddFragment })
        row(page, "Home").performClick()
        // Unchecking Home leaves one row checked and clears the all box.
        assertTrue(settle { host.binding!!.mSubtitle.text.toString() == "1 selected" && !host.binding!!.mCheckBox.isChecked })
        // the all box checks the shown tab's rows only (not the send tab's Gym)
        host.binding!!.mCheckBox.performClick()
        assertTrue(settle { checks(page) == listOf(true, true) && host.binding!!.mSubtitle.text.toString() == "2 selected" })
        // The ids are p1 and p2; p3, on the send tab, is not included.
        assertEquals(setOf("p1", "p2"), host.getViewModel().checkedPlaceIds.value)
        // Back leaves selection mode and clears all checks without deleting anything.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { host.binding!!.mCheckBox.visibility == View.GONE && checks(page) == listOf(false, false) })
        assertEquals(emptySet<String>(), host.getViewModel().checkedPlaceIds.value)
        assertEquals(setOf("Home", "Office", "Gym"), stored())
    }

    @Test
    fun withoutANetworkALongPressOpensTheNoNetworkScreenAndSelectsNothing() {
        val host = openHost()
        val page = page(host)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network and the active network info are cleared, so no network is
        // reported.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        row(page, "Home").performLongClick()
        ShadowLooper.idleMainLooper()
        // The long press starts the no-network activity instead of selecting a row.
        assertEquals(NoNetworkDialog::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // No work is left pending in the view model, and no row is checked.
        assertFalse(host.getViewModel().isBusy())
        assertEquals(listOf(false, false), checks(page))
    }

    /**
     * One geofence as the server lists it. Only the id, call type, users and place name change
     * between entries.
     */
    private fun fence(id: String, callType: String, from: String, to: String, place: String) =
        """{"place_notification_id":"$id","call_type":"$callType","noti_type":"ENTER","from_user_id":"$from",""" +
            """"to_user_id":"$to","place":{"name":"$place","lat":37.5,"lng":127.0,"radius":200,"cycle":"ALWAYS"},"request_time":"1"}"""

    /**
     * Blocks on IO for the first emission of the geofence flow and reduces it to the set of place
     * names.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { geofences.getAllGeofences().first() }.map { it.placeName }.toSet()

    /** The People tab lists Ann (she shares her location with this user); her row's "add place" action opens the host. */
    private fun openHost(): ShareLocationHost {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main!!.get()
        ShadowLooper.idleMainLooper()
        val people = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, people).commitNow()
        // Gives u1 a name and an accepted share that lasts 24 hours (86,400,000 ms from now), so
        // the People list shows one row.
        runBlocking(Dispatchers.IO) {
            (component.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository).updateUser("u1", "Ann")
            val now = System.currentTimeMillis()
            (component.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository)
                .updateShareData(PeopleShareModel("u1", "Ann", me, now, now + 24 * 3600 * 1000L, 1, 0, 0))
        }
        val list = people.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        // Polls, laying the list out each time, until it shows exactly one row.
        assertTrue(settle { layout(list); list.childCount == 1 })
        // The row is clicked and laid out again before its "add place" view is looked up.
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        layout(list)
        list.getChildAt(0).findViewById<View>(R.id.people_row_add_place)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The host appears in cl_container_layout.
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as ShareLocationHost
    }

    /** The receive tab's page, once it lists Ann's two notifications. */
    private fun page(host: ShareLocationHost): GeofencingMainListFragment {
        var page: GeofencingMainListFragment? = null
        // Polls until a receive_tab page has its view and lists Home then Office.
        assertTrue(settle {
            layout(host.requireView())
            page = host.childFragmentManager.fragments.filterIsInstance<GeofencingMainListFragment>()
                .firstOrNull { it.getTabName() == "receive_tab" && it.isViewReady() }
            page != null && rows(page!!) == listOf("Home", "Office")
        })
        return page!!
    }

    private fun rowViews(page: GeofencingMainListFragment): List<View> {
        // Only the laid-out children are read. At 1080x1920, the two or three rows here all fit.
        val list = page.binding!!.recyclerView
        layout(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rows(page: GeofencingMainListFragment) =
        rowViews(page).map { it.findViewById<TextView>(R.id.geofencing_place_name)!!.text.toString() }

    /**
     * single fails if no row has this name or more than one does.
     */
    private fun row(page: GeofencingMainListFragment, name: String) = rowViews(page).single {
        it.findViewById<TextView>(R.id.geofencing_place_name)!!.text.toString() == name
    }

    /** The rows' check boxes, shown and checked. */
    private fun checks(page: GeofencingMainListFragment) = rowViews(page).map {
        val check = it.findViewById<CheckBox>(R.id.geofencing_place_check)!!
        check.visibility == View.VISIBLE && check.isChecked
    }

    private fun layout(view: View) {
        // Exact specs force the given size, whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
