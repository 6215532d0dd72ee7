package app.find.coroutine3

import com.samsung.android.app.find.setUpLibraryManifests
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import com.samsung.android.app.find.core.model.type.ListOwnerType
import launch.action.ActionModeType
import launch.action.GotoType
import launch.action.LaunchActionHolder
import launch.action.LaunchActionState
import launch.action.LaunchActionType

/** The People tab, in the app's main activity on its own DI: the people it lists, and the screens its notification and launch actions open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PeopleFragmentTest {
    @Test
    fun peopleTabListsThePeopleItsViewModelHolds() {
        val activity = startMain()
        val fragment = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(activity)[PeopleListViewModel::class.java]
        // the app's data: Ann shares her location with this account, this account asked Ben for his
        addAnnAndBen(viewModel)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.titled_list_list)!!
        settle(list, 2)
        assertEquals(setOf("Ann", "Ben"), names(list).toSet())
        // the list is the view model's own (what the sheet and the map read)
        assertEquals(setOf("Ann", "Ben"), viewModel.searchPeopleListState.replayCache.last()!!.map { it.displayName }.toSet())
        val status = (0 until list.childCount).associate {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.people_row_name)!!.text.toString() to row.findViewById<TextView>(R.id.people_row_status)!!.text.toString()
        }
        // Ann shares her location (no address yet: offline); Ben has not answered the request
        assertEquals(activity.getString(R.string.share_status_offline), status["Ann"])
        assertEquals(activity.getString(R.string.share_sent_succinct_sharee, "Ben"), status["Ben"])

        // family mode lists the family members only (none here)
        viewModel.locationState.value = true
        settle(list, 0)
        assertEquals(emptyList<String>(), names(list))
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

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** The held launch action is process-wide: the tabs of earlier tests are closed, so that only this test's tab takes it. */
    @org.junit.After
    fun clearLaunchAction() {
        started.forEach { it.pause().stop().destroy() }
        LaunchActionHolder.clearLaunchAction()
        LaunchActionHolder.setLoadedPeople(false)
        LaunchActionHolder.peopleLiveData.value = null
    }

    /** Holds a People launch action for [userId] going to the settings (as a deep link leaves it), opens the tab with Ann and Ben listed, and returns what it started. */
    private fun launchToSettings(userId: String, action: LaunchActionType?): android.content.Intent? {
        val activity = startMain()
        unhookOtherTabs()
        shadowOf(activity.application).clearNextStartedActivities()
        LaunchActionHolder.setLoadedPeople(false)
        LaunchActionHolder.currentState = LaunchActionState(com.samsung.android.app.find.core.model.type.ListType.People, null, "", userId, "", ListOwnerType.MY, ActionModeType.NONE, action, GotoType.SETTING, 0)
        val fragment = PeopleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        addAnnAndBen(ViewModelProvider(activity)[PeopleListViewModel::class.java])
        settle(fragment.requireView().findViewById(R.id.titled_list_list)!!, 2)
        assertEquals(null, LaunchActionHolder.getCurrentState())
        return shadowOf(activity.application).nextStartedActivity
    }

    @Test
    fun launchActionToTheSettingsOfAPersonOpensTheFamilyShareScreen() {
        val intent = launchToSettings("u2", null)!!
        assertEquals("com.samsung.android.app.find.MORE" to "more_family_share_parent", intent.action to intent.getStringExtra("action_type"))
        val more = Robolectric.buildActivity(com.samsung.android.app.find.ui.main.more.MoreActivity::class.java, intent).setup().get()
        assertTrue(more.supportFragmentManager.findFragmentById(android.R.id.content) is com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment)
    }

    @Test
    fun launchActionForAPersonWhoSharesTheirLocationOpensNothing() {
        assertEquals(null, launchToSettings("u1", LaunchActionType.REFRESH))
    }

    /**
     * Other test classes leave their activities open, and their People tabs still observe the process-wide
     * peopleLiveData (the first observer takes the action, in its own activity): they are unhooked.
     */
    private fun unhookOtherTabs() {
        val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(LaunchActionHolder.peopleLiveData) as Iterable<*>
        observers.map { (it as Map.Entry<*, *>).key as androidx.lifecycle.Observer<in Any?> }
            .forEach { LaunchActionHolder.peopleLiveData.removeObserver(it) }
    }

    private fun startMain(): MainActivity {
        app.find.repository.InMemoryAndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun addAnnAndBen(viewModel: PeopleListViewModel) {
        val app = viewModel.peopleTab.component!!
        val me = (app.getAccountIdProvider.get() as account2.GetAccountId).getAccountId()
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            val people = app.peopleRepositoryProvider.get() as app.sharing3.PeopleRepository
            people.updateUser("u1", "Ann")
            people.updateUser("u2", "Ben")
            val shares = app.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository
            val day = 24 * 3600 * 1000L
            val now = System.currentTimeMillis()
            shares.updateShareData(PeopleShareModel("u1", "Ann", me, now, now + day, 1, 0, 0))
            shares.updateShareData(PeopleShareModel(me, "Me", "u2", now, now + day, 0, 0, 0))
        }
    }

    /** The list adapter works out its changes off the main thread: waits for them, then lays the list out. */
    private fun settle(list: RecyclerView, count: Int) {
        settle { list.adapter!!.itemCount == count }
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.people_row_name)!!.text.toString() }
}
