/*
 * Drives SearchNearbyFragment and SearchNearbyBleFinderView against a SearchNearbyViewModel
 * assembled by hand. All of the view model's function objects share one scanning Dispatcher, whose
 * tag scanner is backed by the application component's find client, so a started scan shows up in
 * findClient.scanning keyed by device id. viewModel() puts the model into the activity's
 * ViewModelStore before the fragment or view exists, so both receive that instance. Collaborators
 * the search does not reach come from bare(). Each test opens the screen, flushes the transaction
 * and the main looper, then reads the model's LiveData, the scanning map and the fragment's views.
 */
package app.nearby.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.ConnectionFunction
import app.coroutines.FinderFunction
import app.coroutines.FunctionLedImpl
import app.coroutines.FunctionRingImpl
import app.coroutines.SearchNearbyViewModel
import app.coroutines.StatusChannels
import app.coroutines.UwbFunction
import app.find.pathfinder.NearbyScannerTag
import app.history2.FindClientProvider
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.find.network.AppSetUp
import app.find.network.scanning
import com.samsung.android.app.find.FindApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.samsung.android.app.find.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import scanning.Dispatcher

/** Opening the finder for a tag hands it to the view model and starts the tag scanner's scan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class SearchNearbyFragmentTest : AppSetUp() {
    /**
     * The dispatcher is built on first access inside viewModel() and reused for the rest of the
     * test, so every function object and every assertion on findClient sees the same tag scanner.
     */
    private val dispatcher by lazy {
        Dispatcher().also { it.tagScanner = NearbyScannerTag(component.findClientProviderProvider.get() as FindClientProvider) }
    }

    /** Collaborators the search does not reach (shares, sync, UWB ranging), allocated bare. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bare(type: Class<T>): T {
        // Interfaces get a dynamic proxy whose every method throws UnsupportedOperationException
        // named after that method, so any call the test did not plan for fails at once.
        if (type.isInterface) {
            return java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
                throw UnsupportedOperationException(m.name)
            } as T
        }
        // Classes are allocated through sun.misc.Unsafe.allocateInstance, which runs no
        // constructor, so every field keeps its default (null, 0 or false) and the constructor's
        // own dependencies are never needed. The reflective lookup avoids naming Unsafe directly
        // in code.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    private fun viewModel(activity: FragmentActivity): SearchNearbyViewModel {
        // UwbFunction gets the real dispatcher and a screen-status use case on the activity, while
        // its connector, support checker and ranging client come from bare().
        val uwb = UwbFunction(activity, dispatcher, bare(app.pathfinder.UwbConnector::class.java),
            bare(app.pathfinder.UwbSupportChecker::class.java), app.pathfinder.GetScreenStatusUseCase(activity),
            bare(app.find.uwb.McfRangingClient::class.java))
        // The scope uses Dispatchers.Unconfined, so coroutines the view model launches start on
        // the calling thread straight away and run until their first suspension.
        val model = SearchNearbyViewModel(
            StatusChannels(), ConnectionFunction(dispatcher), FunctionRingImpl(dispatcher), uwb,
            FinderFunction(activity, dispatcher, null, null), FunctionLedImpl(dispatcher), StatusChannels(), dispatcher,
            app.device.usecase.DeviceStateHolder(null), bare(app.devices2.DeviceSyncFlow::class.java),
            CoroutineScope(Dispatchers.Unconfined), bare(account2.GetAccountId::class.java),
            bare(app.sharing3.NotifyTimeRepositoryHolder::class.java), bare(app.sharing3.ObtaZoRepository::class.java),
            bare(app.find.repository.LocationRepository::class.java)
        )
        // The activity's store holds the view model the screen asks for, as FinderActivity's would.
        return ViewModelProvider(activity, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns the prebuilt model. ViewModelProvider
            // calls it only when the store holds no SearchNearbyViewModel yet, then keeps the
            // result for later lookups.
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
        })[SearchNearbyViewModel::class.java]
    }

    /** A phone where the finder's Bluetooth permissions are granted: the search starts at once. */
    @Before
    fun grantBluetooth() {
        // The permissions are granted on the application's shadow before any activity is built, so
        // checks made while the fragment starts already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE"
        )
    }

    @Test
    fun openingTheFinderForATagStartsItsScan() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = viewModel(activity)
        // Only the id, the name and the boolean are set. The id is the key later looked up in
        // findClient.scanning, and the name is what toastEvent and the titles show.
        val tag = FindingDeviceModel("tag-1", "Keys", null, true, null, null, null, null)

        val fragment = SearchNearbyFragment.open(activity, android.R.id.content, tag)
        // Executing the pending transaction makes the fragment create its view now, and idling the
        // main looper then runs what the fragment posted while starting.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertEquals("Keys", viewModel.toastEvent.value)
        assertEquals(SearchMode.UltraWideBand, viewModel.searchModeLiveData.value)
        // scanning maps a device id to the wall-clock time its scan ends, and a missing key means
        // no scan was started for that id.
        val until = findClient.scanning["tag-1"]
        assertTrue("the tag scanner scans for the tag", until != null)
        // The screen's timeout is armed for the end of that scan (300 s).
        assertTrue(Math.abs(until!! - fragment.finishingTime) < 1000)
        val title = fragment.searchingView!!.findViewById<TextView>(R.id.searching_title_text)!!.text.toString()
        assertEquals(activity.getString(R.string.search_nearby_searching_title), title)
    }

    @Test
    fun aWeakeningSignalSaysTheTagIsGettingFarther() {
        // This test builds SearchNearbyBleFinderView directly on an AppCompatActivity, without the
        // fragment, passing the activity as its last argument.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val viewModel = viewModel(activity)
        val view = SearchNearbyBleFinderView(activity, viewModel, app.permission.DisplayType.NORMAL_PORTRAIT, null, "Keys", true, activity)

        // The hint follows the signal every eleven readings: from -60 dBm down to -75 dBm.
        repeat(11) { viewModel.functionConnection.signalLiveData.value = -60 }
        // Setting LiveData.value on the main thread delivers to active observers at once, so this
        // twelfth reading, 15 dBm weaker than the eleven before it, is handled before the
        // assertion runs.
        viewModel.functionConnection.signalLiveData.value = -75
        assertEquals(activity.getString(R.string.tracker_msg_getting_far), view.binding.sheetState.guideText.text.toString())
    }

    @Test
    fun aScanThatRunsOutStopsAndOffersANewSearch() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel(activity)
        val tag = FindingDeviceModel("tag-1", "Keys", null, true, null, null, null, null)
        val fragment = SearchNearbyFragment.open(activity, android.R.id.content, tag)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        // The scan's end (wall clock) is reached; the armed check runs at its time on the looper.
        fragment.finishingTime = System.currentTimeMillis()
        // Advancing the looper clock by 301 seconds passes the 300-second timeout by one second,
        // so the delayed check is run.
        ShadowLooper.idleMainLooper(301, java.util.concurrent.TimeUnit.SECONDS)

        // The stopped scan leaves no entry at all in findClient.scanning.
        assertTrue(findClient.scanning.isEmpty())
        val searching = fragment.searchingView!!
        // After the timeout, the title names the device that was not found.
        assertEquals("Can't find Keys", searching.findViewById<TextView>(R.id.searching_title_text)!!.text.toString())
        // The searching view's retry button (its stop button stays beside it).
        val again = searching.findViewById<android.view.View>(R.id.search_nearby_searching_button_land_layout_part_1)!!
        assertEquals(android.view.View.VISIBLE, again.visibility)

        // Clicking retry and idling the looper must start a new scan under the same id.
        again.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(findClient.scanning.containsKey("tag-1"))
    }
}
