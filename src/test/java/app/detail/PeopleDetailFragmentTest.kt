package app.detail

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.find.waitFor
import app.consent.ShareLocationFragment
import app.data.local.DatabaseDataSource
import app.entity.RepDevice
import app.find.coroutine3.PeopleFragment
import app.find.coroutine3.PeopleListViewModel
import app.find.network.AppSetUp
import app.find.repository.PeopleShareRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.ui.dialog.FindAppShareDialog
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A person's detail, opened by a People row's "more", on the app's own DI and its server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PeopleDetailFragmentTest : AppSetUp() {
    @Test
    fun moreOpensThePersonAndTheUserStopsSharingWithThem() {
        server.answer("POST", "/shares/STOP", 200, "{}")
        server.answer("POST", "/shares/FINISH", 200, "{}")
        val (activity, people) = startPeopleTab()
        // Ann and I share our locations with each other, mine for a day
        val viewModel = ViewModelProvider(activity)[PeopleListViewModel::class.java]
        runBlocking(Dispatchers.IO) {
            (component.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository).updateUser("u1", "Ann")
            val shares = component.shareRepositoryProvider.get() as PeopleShareRepository
            val now = System.currentTimeMillis()
            val day = 24 * 3600 * 1000L
            shares.updateShareData(PeopleShareModel("u1", "Ann", "me", now, now + day, 1, 0, 0))
            shares.updateShareData(PeopleShareModel("me", "Me", "u1", now, now + day, 1, 0, 0))
        }
        viewModel.fetchPeopleData()
        val detail = openOnlyRowsDetail(activity, people)
        assertEquals("u1", detail.requireArguments().getString("extra_user"))
        val view = detail.requireView()
        val name = view.findViewById<TextView>(R.id.title)!!
        waitFor { name.text.toString() == "Ann" }
        // Ann's location is shared with me (no address yet); mine with her, for a day less a moment
        assertEquals(activity.getString(R.string.scanning_your_area), view.findViewById<TextView>(R.id.people_detail_location)!!.text.toString())
        val switch = detail.binding!!.switchItem as SwitchItem
        waitFor { switch.switchButton.isChecked }
        assertEquals(View.VISIBLE, detail.binding!!.actionButton.visibility)

        // the switch stops sharing my location with her
        switch.performClick()
        waitFor { server.requests().any { it.path == "/shares/STOP" } }
        assertTrue(server.requests().first { it.path == "/shares/STOP" }.body.contains("u1"))
        waitFor { !switch.switchButton.isChecked }

        // "stop sharing" ends the shares both ways and closes the detail
        detail.binding!!.actionButton.performClick()
        waitFor { server.requests().any { it.path == "/shares/FINISH" } }
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) == null }
    }

    /** Ann isn't on the Find server (404): asking the buddy service to bring the app to her fails here, so the app's share is offered. */
    @Test
    fun sharingWithAPersonTheServerDoesNotKnowOffersTheAppShare() {
        server.answer("POST", "/shares/START", 404, "{}")
        val (activity, people) = startPeopleTab()
        // Ann shares her location with me, I don't share mine with her; this account has chosen the device that shares it
        runBlocking(Dispatchers.IO) {
            (component.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository).updateUser("u1", "Ann")
            val now = System.currentTimeMillis()
            (component.shareRepositoryProvider.get() as PeopleShareRepository).updateShareData(PeopleShareModel("u1", "Ann", "me", now, now + 3_600_000L, 1, 0, 0))
            DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context).insertRepDevices(listOf(RepDevice("me", "d1")))
        }
        ViewModelProvider(activity)[PeopleListViewModel::class.java].fetchPeopleData()
        val detail = openOnlyRowsDetail(activity, people)
        (detail.binding!!.switchItem as SwitchItem).performClick()
        ShadowLooper.idleMainLooper()
        val share = activity.supportFragmentManager.findFragmentByTag("ShareLocationFragment") as ShareLocationFragment
        waitFor { share.viewModel.repDeviceId == "d1" }
        val dialog = share.dialog as AlertDialog
        dialog.findViewById<RadioButton>(R.id.one_hour_option)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { activity.supportFragmentManager.findFragmentByTag("ShareLocationFragment") == null }
        assertEquals(FindAppShareDialog::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** Signs in, starts the main screen and adds the People tab to it. */
    private fun startPeopleTab(): Pair<MainActivity, PeopleFragment> {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val people = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, people).commitNow()
        return activity to people
    }

    /** Lays out the People tab's one row and opens that person's detail through the row's more button. */
    private fun openOnlyRowsDetail(activity: MainActivity, people: PeopleFragment): PeopleDetailFragment {
        val list = people.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == 1
        }
        list.getChildAt(0).findViewById<View>(R.id.people_row_more)!!.performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as PeopleDetailFragment
    }
}
