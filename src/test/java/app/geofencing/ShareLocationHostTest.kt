/*
 * Starts the full application against a local server and opens ShareLocationHost for user u1 from
 * the People tab. The tests check how the host's receive and send tabs split the geofences the
 * server lists. They also check how GeofencingAddFragment posts a new or edited notification to
 * /geo-fencing/REQUEST. The store is read through the geofence repository to check that a
 * notification is kept only after a 200 answer. Each test registers its own server answers before
 * it opens the host.
 */
package app.geofencing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import com.samsung.android.app.find.ui.data.PlaceResult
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A person's arrive/leave notifications (People tab -> a person's "add place" action ->
 * ShareLocationHost): the tabs list the notifications the server holds about the person and about
 * this user; adding one posts it to the server and keeps it only when the server took it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareLocationHostTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val server = LocalFindServer()
    /**
     * A getter, so each access asks the application for its generated component again.
     */
    private val component get() = app.componentManager.generatedComponent() as AppComponent
    private val me get() = (component.getAccountIdProvider.get() as account2.GetAccountId).getAccountId()
    private val geofences get() = component.geofencingRepositoryProvider.get() as app.sharing3.GeofenceClient

    @Before
    fun setUp() {
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(app)
        // The URL is written before any activity starts, so the app's network calls go to the
        // local server.
        app.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun personRowOpensTheirArriveLeaveNotifications() {
        // Ann's arrivals at Home are notified to this user; this user tells Ann when it leaves the
        // Office; Ben's gym is someone else's notification
        server.answer("GET", "/geo-fencing", 200,
            "[${fence("p1", "REQUEST", "ENTER", "u1", me, "Home")},${fence("p2", "SEND", "EXIT", me, "u1", "Office")}," +
                "${fence("p3", "REQUEST", "ENTER", "u2", me, "Gym")}]")
        val host = openHost().second
        val tabs = host.binding!!.mTabs
        // The first tab is titled with the person's name.
        assertEquals("Ann", tabs.getTabAt(0)!!.text.toString())
        assertEquals(listOf("Home"), rows(page(host, 0)))
        // Tab 1 is selected before its page is looked up.
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("Office"), rows(page(host, 1)))
    }

    @Test
    fun addingANotificationPostsItAndKeepsIt() {
        // The 200 answer carries the request time that the saved model keeps.
        server.answer("POST", "/geo-fencing/REQUEST", 200, """{"requesttime":"20260101"}""")
        val (activity, host) = openHost()
        val add = openAdd(activity, host)
        // The place is returned through the activity result, as the place search would return it.
        pickPlace(activity, add, PlaceResult("Park", 37.5, 127.0, 200, "1 Park Rd", "", emptyList()))
        add.binding!!.radioGroup.check(R.id.radio_button_enter)
        done(add).performClick()
        // On success, the add screen closes.
        assertTrue(settle { activity.supportFragmentManager.fragments.none { it is GeofencingAddFragment } })
        val post = server.requests().single { it.method == "POST" && it.path.startsWith("/geo-fencing") }
        assertEquals("/geo-fencing/REQUEST", post.path)
        assertTrue(post.body, post.body.contains("\"name\":\"Park\""))
        val saved = runBlocking(Dispatchers.IO) { geofences.getAllGeofences().first() }.single()
        // The new notification runs from u1 to this user and stores the server's request time.
        assertEquals(listOf("Park", "u1", me, "ENTER", "20260101"),
            listOf(saved.placeName, saved.fromUserId, saved.toUserId, saved.notiType.name, saved.requestTime))
        // the person's receive tab lists it
        assertEquals(listOf("Park"), rows(page(host, 0)))
    }

    @Test
    fun aRefusedNotificationIsNotKeptAndTheScreenStays() {
        // A 400 answer makes the post fail.
        server.answer("POST", "/geo-fencing/REQUEST", 400, """{"rcode":"BAD_REQUEST"}""")
        val (activity, host) = openHost()
        val add = openAdd(activity, host)
        pickPlace(activity, add, PlaceResult("Park", 37.5, 127.0, 200, "1 Park Rd", "", emptyList()))
        add.binding!!.radioGroup.check(R.id.radio_button_exit)
        done(add).performClick()
        // After a failure, the fragment stays open, Done stays enabled for another try, and
        // nothing is stored.
        assertTrue(settle { add.viewModel.saveState.value is GeofenceErrorState })
        assertTrue(add.isAdded)
        assertTrue(add.baseBinding!!.buttonBar.menu.findItem(R.id.edit_done)!!.isEnabled)
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { geofences.getAllGeofences().first() })
    }

    @Test
    fun doneWaitsForATypeAndAPlace() {
        val (activity, host) = openHost()
        val add = openAdd(activity, host)
        val done = { add.baseBinding!!.buttonBar.menu.findItem(R.id.edit_done)!!.isEnabled }
        assertFalse(done())
        add.binding!!.radioGroup.check(R.id.radio_button_all)
        assertFalse(done())
        // a cancelled place search picks nothing
        add.binding!!.headerItem.container.performClick()
        // Returns RESULT_CANCELED with no data for the search intent that was just started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(done())
        pickPlace(activity, add, PlaceResult("Park", 37.5, 127.0, 200, "1 Park Rd", "", emptyList()))
        assertTrue(done())
    }

    @Test
    fun editingANotificationKeepsItsIdAndWaitsForAChange() {
        server.answer("GET", "/geo-fencing", 200, "[${fence("p1", "REQUEST", "ENTER", "u1", me, "Home")}]")
        server.answer("POST", "/geo-fencing/REQUEST", 200, """{"requesttime":"2"}""")
        val (activity, host) = openHost()
        val page = page(host, 0)
        assertEquals(listOf("Home"), rows(page))
        // A click on a receive row opens the edit screen in cl_container_layout.
        page.binding!!.recyclerView.getChildAt(0).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val edit = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as GeofencingAddFragment
        val done = { edit.baseBinding!!.buttonBar.menu.findItem(R.id.edit_done)!!.isEnabled }
        // the stored type and place are shown; unchanged, there is nothing to save
        assertTrue(settle { edit.binding!!.placeAddItem.mAddress.text.toString() == "Home" })
        assertEquals(R.id.radio_button_enter, edit.binding!!.radioGroup.checkedRadioButtonId)
        // With the stored type and place unchanged, Done stays disabled.
        assertFalse(done())
        edit.binding!!.radioGroup.check(R.id.radio_button_exit)
        assertTrue(done())
        done(edit).performClick()
        assertTrue(settle { activity.supportFragmentManager.fragments.none { it is GeofencingAddFragment } })
        // The edit posts the same place_notification_id, p1.
        assertTrue(server.requests().single { it.method == "POST" && it.path.startsWith("/geo-fencing") }.body.contains("\"place_notification_id\":\"p1\""))
        val saved = runBlocking(Dispatchers.IO) { geofences.getAllGeofences().first() }.single()
        // The store holds a single row that keeps p1 and has the new EXIT type.
        assertEquals(listOf("p1", "EXIT"), listOf(saved.placeId, saved.notiType.name))
    }

    /**
     * One geofence as the server lists it, with its own call type and notification type.
     */
    private fun fence(id: String, callType: String, notiType: String, from: String, to: String, place: String) =
        """{"place_notification_id":"$id","call_type":"$callType","noti_type":"$notiType","from_user_id":"$from",""" +
            """"to_user_id":"$to","place":{"name":"$place","lat":37.5,"lng":127.0,"radius":200,"cycle":"ALWAYS"},"request_time":"1"}"""

    /** The People tab lists Ann (she shares her location with this user); her row's "add place" action opens the host. */
    private fun openHost(): Pair<MainActivity, ShareLocationHost> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val people = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, people).commitNow()
        // One component lookup serves both providers.
        val tab = component
        runBlocking(Dispatchers.IO) {
            (tab.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository).updateUser("u1", "Ann")
            val now = System.currentTimeMillis()
            (tab.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository)
                .updateShareData(PeopleShareModel("u1", "Ann", me, now, now + 24 * 3600 * 1000L, 1, 0, 0))
        }
        val list = people.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        // Polls, laying the list out each time, until it shows exactly one row.
        assertTrue(settle { layout(list); list.childCount == 1 })
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        layout(list)
        list.getChildAt(0).findViewById<View>(R.id.people_row_add_place)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The host appears in cl_container_layout.
        val host = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as ShareLocationHost
        return activity to host
    }

    private fun openAdd(activity: MainActivity, host: ShareLocationHost): GeofencingAddFragment {
        val page = page(host, 0)
        // The receive page's footer text opens the add screen.
        page.binding!!.footerText.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as GeofencingAddFragment
    }

    /** The place row opens the place search as a picker; it answers the picked place. */
    private fun pickPlace(activity: MainActivity, add: GeofencingAddFragment, place: PlaceResult) {
        add.binding!!.headerItem.container.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // Only a picker started with the PLACE_SEARCH action is answered.
        assertEquals("com.samsung.android.app.find.PLACE_SEARCH", started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("place_data", place))
        // the place row shows the picked place (its name line is the binding's mAddress view)
        assertTrue(settle { add.binding!!.placeAddItem.mAddress.text.toString() == place.name })
    }

    /**
     * The Done action is the button bar's second child.
     */
    private fun done(add: GeofencingAddFragment): View = add.baseBinding!!.buttonBar.getChildAt(1)

    /**
     * Position 0 is the receive tab and position 1 the send tab. The page must also have its view
     * ready.
     */
    private fun page(host: ShareLocationHost, position: Int): GeofencingMainListFragment {
        var page: GeofencingMainListFragment? = null
        assertTrue(settle {
            layout(host.requireView())
            page = host.childFragmentManager.fragments.filterIsInstance<GeofencingMainListFragment>()
                .firstOrNull { it.getTabName() == listOf("receive_tab", "send_tab")[position] && it.isViewReady() }
            page != null
        })
        return page!!
    }

    private fun rows(page: GeofencingMainListFragment): List<String> {
        val list = page.binding!!.recyclerView
        // Waits until every adapter item has a laid-out child. The wait's result is not checked,
        // so the caller's assertion reports any mismatch.
        settle { layout(list); list.childCount > 0 && list.adapter!!.itemCount == list.childCount }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.geofencing_place_name)!!.text.toString() }
    }

    private fun layout(view: View) {
        // Exact specs force the given size, whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
