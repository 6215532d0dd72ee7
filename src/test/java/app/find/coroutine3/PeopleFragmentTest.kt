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
