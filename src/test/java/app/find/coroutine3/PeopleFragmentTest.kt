package app.find.coroutine3

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.device.ui.PeopleUiData
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.people.ManagePeopleModel
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.share.ShareInfoModel
import com.samsung.android.app.find.core.model.type.PeopleListType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The People tab, in the app's main activity on its own DI, lists the people its view model holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PeopleFragmentTest {
    private fun person(id: String, name: String, listType: PeopleListType, receive: PeopleShareModel? = null) =
        PeopleUiData(id, name, "", "", ManagePeopleModel(id, 0), ShareInfoModel(receive, null), listType, "", 0L, false, false, false)

    @Test
    fun peopleTabListsTheViewModelsPeople() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        org.robolectric.Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply { putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val viewModel = ViewModelProvider(activity)[PeopleListViewModel::class.java]
        val accepted = PeopleShareModel("u1", "Ann", "me", 1L, Long.MAX_VALUE, 1, 0, 0)
        viewModel.peopleTab.people.value = listOf(
            person("u1", "Ann", PeopleListType.NONE, accepted),
            person("u2", "Ben", PeopleListType.FAMILY),
        )
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        settle(list, 2)
        assertEquals(listOf("Ann", "Ben"), names(list))
        // Ann shares her location (no address yet: offline); Ben is family without a share
        assertEquals(context.getString(R.string.share_status_offline), list.getChildAt(0).findViewById<TextView>(R.id.people_row_status)!!.text.toString())
        assertEquals(context.getString(R.string.no_location_shared), list.getChildAt(1).findViewById<TextView>(R.id.people_row_status)!!.text.toString())

        // family mode lists the family members only
        viewModel.locationState.value = true
        settle(list, 1)
        assertEquals(listOf("Ben"), names(list))
    }

    @Test
    fun familyShareNotificationOpensTheFamilyShareDialog() {
        val activity = startMain()
        // the notification's tap target: the People tab with a family-share request to turn off
        activity.intent = android.content.Intent()
            .putExtra("action_type", "com.samsung.android.app.find.action.FAMILY_SHARE_NOTIFICATION")
            .putExtra("extra_guardian", "g1").putExtra("extra_child", "c1")
            .putExtra("extra_call_from", "guardian").putExtra("extra_call_from_name", "Gina")
            .putExtra("extra_dialog_type", "turn_off")
        // PeopleFragment shows the dialog only while MainViewModel's loadingFlow holds true (as the code reads it)
        ViewModelProvider(activity)[app.obtazo.ui.MainViewModel::class.java].loadingFlowSource.value = true
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PeopleFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ObtaZoHandleDialog") as app.obtazo.ui.ObtaZoDialog
        assertEquals("g1", dialog.guardian)
        assertEquals("turn_off", dialog.dialogType)
        val message = dialog.requireDialog().findViewById<TextView>(R.id.message)!!
        assertEquals(activity.getString(R.string.family_share_accept_turn_off_content, "Gina", "Gina"), message.text.toString())
        // the action is handled once: its extra is taken off the intent
        assertEquals(null, activity.intent.getStringExtra("action_type"))
    }

    @Test
    fun shareNotificationOpensTheRequestsListOverTheMainScreen() {
        val activity = startMain()
        activity.intent = android.content.Intent().putExtra("action_type", "com.samsung.android.app.find.action.SHARE_NOTIFICATION")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PeopleFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        val page = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout)
        assertTrue(page is ui.notifications.NotificationsListFragment)
        val toolbar = page!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.people_sharing_requests_title), toolbar.title.toString())
        // the toolbar's up button goes back to the main screen
        toolbar.getChildAt(toolbar.childCount - 1).let { if (it is android.widget.ImageButton) it.performClick() }
        ShadowLooper.idleMainLooper()
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout))
    }

    private fun startMain(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        org.robolectric.Shadows.shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply { putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The list adapter works out its changes off the main thread: waits for them, then lays the list out. */
    private fun settle(list: RecyclerView, count: Int) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (list.adapter!!.itemCount == count) break
            Thread.sleep(10)
        }
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.people_row_name)!!.text.toString() }
}
