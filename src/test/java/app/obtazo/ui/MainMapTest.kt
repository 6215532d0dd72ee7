/*
 * Starts MainActivity under Robolectric with a Korean default locale, so MainFragment's
 * map_container holds a KakaoMapFragment whose KakaoMapPresenter records markers in
 * historyMarkersList. Tests feed devices through MainFragment's mapViewModel, or people through
 * the people tab's repositories, then idle the main looper. They then inspect the presenter's
 * markers and camera, or look up MarkerPopupDialogFragment by its tag in the activity's fragment
 * manager. Each started activity is kept in started and the default locale is saved, so
 * restoreLocale can undo both after each test.
 */
package app.obtazo.ui

import com.samsung.android.app.find.setUpLibraryManifests
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.device.ui.AlertType
import app.device.ui.BasicData
import app.device.ui.ComponentData
import app.device.ui.DeviceListUiData
import app.map2.KakaoMapPresenter
import app.map2.KakaoMapFragment
import app.find.coroutine3.peopleTab
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.settle
import map.MapObjectGroup
import maps.model.MapMarker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/**
 * The main screen's map: MapViewModel puts its map fragment into MainFragment's map_container, the
 * devices handed to it become markers there, and a tap on a marker of several devices opens the
 * marker popup listing them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class MainMapTest {
    /**
     * JUnit creates a new test instance for each test, so this holds the default locale as it was
     * before that test changed it.
     */
    private val locale = Locale.getDefault()

    /**
     * Holds the controllers of every activity startMainScreen started, so the teardown can pause,
     * stop and destroy each one.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** The locale goes back, and the main screens started here close: a later test's taps must not reach their maps. */
    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        // The calls run pause, then stop, then destroy, which is the order Android's lifecycle
        // requires when leaving a resumed activity.
        started.forEach { it.pause().stop().destroy() }
    }

    /**
     * Every device made here belongs to user-1 as DeviceOwnerType.ME and has one online Normal
     * component at the given latitude and longitude strings. Only the id, its hash and the name
     * differ between devices.
     */
    private fun device(id: String, name: String, lat: String, lng: String) = DeviceListUiData(
        BasicData(id, "hash-$id", name, DeviceType.PHONE, null, false, "user-1", "User", DeviceOwnerType.ME,
            false, false, false, true, false, AlertType.values().first(), false, false, false, false, null),
        arrayListOf(ComponentData(ComponentType.Normal, "", PresenceType.ONLINE, LatLng(lat, lng), "Seoul", false, LocationType.values().first(), 1_700_000_000_000L)),
    )

    private fun startMainScreen(): MainActivity {
        // A Korean locale makes the map the Kakao one, whose stand-in keeps the labels it is given.
        Locale.setDefault(Locale.KOREA)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // setUpLibraryManifests runs before the activity is built, so the activity sees its
        // effects while starting.
        setUpLibraryManifests(context)
        // The controller is recorded before get(), so even a test that fails afterwards still has
        // its activity closed in restoreLocale.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun aTapOnTheMarkerOfOneDeviceCentresItWithoutThePopup() {
        val activity = startMainScreen()
        // single() fails unless exactly one MainFragment is attached to the activity.
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val mapFragment = main.childFragmentManager.findFragmentById(R.id.map_container) as KakaoMapFragment
        // The two devices are far apart, so each one gets a marker of its own.
        main.mapViewModel.setDeviceList(listOf(device("d1", "Phone one", "37.5665", "126.9780"), device("d3", "Phone three", "35.1796", "129.0756")))
        ShadowLooper.idleMainLooper()

        val presenter = mapFragment.presenter as KakaoMapPresenter
        // Each marker keeps its MapMarker in tag, and the one at latitude 35.1796 belongs to d3.
        val busan = presenter.historyMarkersList.map { it.tag as MapMarker }.single { it.lat == 35.1796 }
        // The tap is reported through mapFragment.event, the same way the map reports a marker
        // click.
        mapFragment.event.onMarkerClick(busan)
        ShadowLooper.idleMainLooper()

        // A marker of one device opens no popup; instead the camera must move onto that device,
        // checked to within 1e-6 degrees.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("MarkerPopupDialogFragment"))
        val camera = presenter.map!!.cameraPosition.position
        assertEquals(35.1796, camera.latitude, 1e-6)
        assertEquals(129.0756, camera.longitude, 1e-6)
    }

    @Test
    fun theDevicesOwnLocationBecomesTheOwnLocationMarker() {
        // location allowed, GPS on, and a fix the location provider took a moment ago
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both location permissions and the GPS provider are set on the application's shadows
        // before the screen starts.
        org.robolectric.Shadows.shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        org.robolectric.Shadows.shadowOf(context.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // The fix goes into the static DelegatingAdapter.lastLocation before the screen starts,
        // and its time is set to now.
        app.adapter.DelegatingAdapter.lastLocation = android.location.Location("gps").apply {
            latitude = 37.5665
            longitude = 126.9780
            time = System.currentTimeMillis()
        }
        // The finally block clears the static fix even when an assertion fails, so it cannot carry
        // over into later tests.
        try {
            val activity = startMainScreen()
            val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            val presenter = (main.childFragmentManager.findFragmentById(R.id.map_container) as KakaoMapFragment).presenter as KakaoMapPresenter
            // the fix is delivered from a background thread (slow on a busy machine), before or after the map is
            // ready; the map shows it either way
            settle { presenter.selectedLabel != null }
            // selectedLabel's tag holds a MapMarker; that marker's own tag must mark it as the
            // current-location marker, and its position must match the fix.
            val marker = presenter.selectedLabel!!.tag as MapMarker
            assertEquals("tag_current_location", marker.tag)
            assertEquals(37.5665, marker.lat, 1e-6)
            assertEquals(126.9780, marker.lng, 1e-6)
        } finally {
            app.adapter.DelegatingAdapter.lastLocation = null
        }
    }

    @Test
    fun devicesRefreshedWhileTheItemsListIsShownLeaveTheMapAlone() {
        val activity = startMainScreen()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val mapFragment = main.childFragmentManager.findFragmentById(R.id.map_container) as KakaoMapFragment
        // The main view model's list source is switched to Items before the device list arrives.
        main.mainViewModel.deviceListFlowSource.value = ListType.Items
        ShadowLooper.idleMainLooper()

        main.mapViewModel.setDeviceList(listOf(device("d1", "Phone one", "37.5665", "126.9780")))
        ShadowLooper.idleMainLooper()

        // No history markers were added, so the device list did not reach the map while Items was
        // shown.
        assertEquals(0, (mapFragment.presenter as KakaoMapPresenter).historyMarkersList.size)
    }

    @Test
    fun thePeopleTabsListFeedsTheMap() {
        // The in-memory key store is installed before the screen starts, ahead of anything the
        // people tab builds.
        app.find.repository.InMemoryAndroidKeyStore.install()
        val activity = startMainScreen()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Ann's last location is known (a person's state is kept per user)
        @Suppress("UNCHECKED_CAST")
        (app.device.ui.PeopleCache.INSTANCE.map as MutableMap<Any, Any>)["u1"] =
            app.device.ui.PeopleStateHolder("u1").apply { lat = "37.5665"; lng = "126.9780" }
        // commitNow adds PeopleFragment synchronously, so the fragment is attached before its view
        // model and repositories are used below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, app.find.coroutine3.PeopleFragment()).commitNow()
        val people = androidx.lifecycle.ViewModelProvider(activity)[app.find.coroutine3.PeopleListViewModel::class.java]
        // The account id and both repositories are taken from the people tab's component.
        val app = people.peopleTab.component!!
        val me = (app.getAccountIdProvider.get() as account2.GetAccountId).getAccountId()
        // Both writes run on Dispatchers.IO and runBlocking waits for them, so the user and the
        // share are stored before the wait below begins.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            (app.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository).updateUser("u1", "Ann")
            // The share links u1 to the signed-in account id me, and its two times are now and now
            // plus 86,400,000 ms, which is 24 hours.
            val now = System.currentTimeMillis()
            (app.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository)
                .updateShareData(com.samsung.android.app.find.core.model.share.PeopleShareModel("u1", "Ann", me, now, now + 86_400_000L, 1, 0, 0))
        }
        // The map view model's people list fills in asynchronously, so the test waits until it is
        // non-empty before reading names.
        settle { main.mapViewModel.peopleListFlow.value.isNotEmpty() }
        // flatMap gathers the items of every group, so the single name shows that only Ann reached
        // the map.
        assertEquals(listOf("Ann"), main.mapViewModel.peopleListFlow.value.flatMap { it.items }.map { it.name })
    }

    @Test
    fun devicesBecomeMarkersAndAGroupTapOpensThePopup() {
        val activity = startMainScreen()

        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val mapFragment = main.childFragmentManager.findFragmentById(R.id.map_container) as KakaoMapFragment

        // two phones at one place, one elsewhere: two markers
        main.mapViewModel.setDeviceList(listOf(
            device("d1", "Phone one", "37.5665", "126.9780"),
            device("d2", "Phone two", "37.5665", "126.9780"),
            device("d3", "Phone three", "35.1796", "129.0756"),
        ))
        ShadowLooper.idleMainLooper()

        val presenter = mapFragment.presenter as KakaoMapPresenter
        val markers = presenter.historyMarkersList.map { it.tag as MapMarker }
        // d1 and d2 share their coordinates and are grouped, so three devices yield two markers.
        assertEquals(2, markers.size)
        // The shared marker's data is a MapObjectGroup of two items, and its ids must be exactly
        // d1 and d2.
        val shared = markers.single { (it.data as MapObjectGroup).items.size == 2 }
        assertEquals(setOf("d1", "d2"), (shared.data as MapObjectGroup).items.map { it.id }.toSet())

        // the map reports the tap on the shared marker
        mapFragment.event.onMarkerClick(shared)
        ShadowLooper.idleMainLooper()

        // The popup is found by its tag, and the cast fails if anything else holds that tag.
        val popup = activity.supportFragmentManager.findFragmentByTag("MarkerPopupDialogFragment") as MarkerPopupDialogFragment
        // A second idle lets the dialog create its views and set up its list before the adapter is
        // read.
        ShadowLooper.idleMainLooper()
        val rows = popup.viewBinding.recycler.adapter as RecyclerView.Adapter<*>
        // The list shows one row per device in the group, so two rows.
        assertEquals(2, rows.itemCount)
        assertTrue(popup.isAdded)
    }

    @Test
    fun aTapOnTheMarkerOfTwoPeopleOpensThePopupListingThem() {
        val activity = startMainScreen()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Ann and Bo were last seen at one place: one marker of two people
        val people = listOf("p1" to "Ann", "p2" to "Bo").map { (id, name) ->
            app.device.ui.PeopleUiData(id, name, null, null, null, com.samsung.android.app.find.core.model.share.ShareInfoModel(), null, null, 0L, false, false, false)
                .also { it.state.lat = "37.5665"; it.state.lng = "126.9780" }
        }
        // Both people share one Geolocation, and each is converted with maputil.toMapObject into
        // one of the group's items.
        val group = MapObjectGroup(geo.model.Geolocation(37.5665, 126.9780), ArrayList(people.map { maputil.toMapObject(it, context) }))

        // The marker is made with maputil.createMarker for the People list and handed straight to
        // the view model, skipping the map fragment.
        main.mapViewModel.onMarkerClick(maputil.createMarker(group, context, group.items, 0, ListType.People))
        ShadowLooper.idleMainLooper()

        val popup = activity.supportFragmentManager.findFragmentByTag("MarkerPopupDialogFragment") as MarkerPopupDialogFragment
        ShadowLooper.idleMainLooper()
        // The list shows two rows, one for each person in the group.
        assertEquals(2, (popup.viewBinding.recycler.adapter as RecyclerView.Adapter<*>).itemCount)
    }
}
