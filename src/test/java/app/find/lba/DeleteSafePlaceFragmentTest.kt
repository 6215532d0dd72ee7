package app.find.lba

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.find.items.ItemListViewModel
import app.find.items.ItemsDetailFragment
import app.find.items.ItemsFragment
import app.find.server.LocalFindServer
import app.finddevice.model.FindDevice
import app.finddevice.model.Icon2
import app.history2.FindClientProvider
import app.safeplace.LeftBehindInteractor
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.setUpLibraryManifests
import findclient.dataSources
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The left behind alert screen's toolbar menu opens the delete-safe-places screen; a checked place is
 * deleted on the server and from the stored list, and the alert screen no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DeleteSafePlaceFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val server = LocalFindServer()
    private val component get() = app.componentManager.generatedComponent() as AppComponent
    private val client get() = (component.findClientProviderProvider.get() as FindClientProvider).getFindClient()

    @Before
    fun setUp() {
        setUpLibraryManifests(app)
        app.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
    }

    @After
    fun tearDown() = server.close()

    private fun settle(done: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theAlertsMenuOpensDeleteSafePlacesAndACheckedPlaceIsDeleted() {
        // the server's LBA settings (two safe places), taken in by the app's LBA sync
        server.answer("GET", "/lba/safe-places", 200,
            """{"zones":[{"id":"home","title":"Home","radius":100,"location":{"lat":"37.5","lng":"127.0"},"lastUpdatedTime":2},""" +
                """{"id":"office","title":"Office","radius":100,"location":{"lat":"37.4","lng":"127.1"},"lastUpdatedTime":1}],""" +
                """"deviceData":[{"userId":"u1","deviceId":"tag-2","safeZoneIds":["home"],"isLbaEnabled":1,"parentDeviceId":""}]}""")
        val interactor = component.leftBehindInteractorProvider.get() as LeftBehindInteractor
        val synced = java.util.concurrent.atomic.AtomicBoolean()
        Thread { runBlocking(Dispatchers.IO) { interactor.invoke() }; synced.set(true) }.start()
        assertTrue(settle { synced.get() })

        // the item's detail, then its left behind alert row, as a user does
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val items = ItemsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, items).commitNow()
        client.dataSources().remote().deviceManager.attached["tag-2"] =
            FindDevice("tag-2", "Bag", "u1", 0L, Icon2("", "", 0L), null, emptySet<Any>(), true, false, false, null, null, null, null, null)
        ViewModelProvider(activity)[ItemListViewModel::class.java].listView.value = listOf(
            ItemUiModel("tag-2", "Bag", true, "u1", "", null, null, null, false, false, true, false, true, false, false, false, false, 0, false,
                ItemObservableData("tag-2"), 0L, 0))
        val list = items.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { rows(list).size == 1 }
        rows(list)[0].findViewById<View>(R.id.items_card_content)!!.performClick()
        ShadowLooper.idleMainLooper()
        rows(list)[0].findViewById<View>(R.id.items_action_more_layout)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<ItemsDetailFragment>().single()
        settle { detail.binding.executePendingBindings(); detail.binding.nameView.text?.toString() == "Bag" }
        detail.binding.secondarySwitch.container.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val lba = activity.supportFragmentManager.fragments.filterIsInstance<LeftBehindAlertFragment>().single()
        assertTrue(settle { rows(lba.binding.recyclerView).size == 3 })

        // the alert screen's toolbar menu: delete opens the delete-safe-places screen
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
        rows(places).single { "Office" in texts(it) }.performClick()
        assertTrue(settle { delete.viewModel.uiStateFlow.value.deleteListSize == 1 })
        server.answer("POST", "/lba/safe-places", 200, "{}")
        assertTrue(delete.toolbar.menu.performIdentifierAction(R.id.delete_safe_place_delete, 0))

        // the server gets the places without it, and the screen goes back to the alert, which no longer lists it
        assertTrue(settle { activity.supportFragmentManager.fragments.none { it is DeleteSafePlaceFragment } })
        val sent = server.requests().last { it.method == "POST" && it.path.startsWith("/lba/") }.body
        assertTrue(sent, sent.contains("\"home\"") && !sent.contains("\"office\""))
        assertTrue(settle { rows(lba.binding.recyclerView).size == 2 })
        assertFalse(rows(lba.binding.recyclerView).any { "Office" in texts(it) })
    }
}
