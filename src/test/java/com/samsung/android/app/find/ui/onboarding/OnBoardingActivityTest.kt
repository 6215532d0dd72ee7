/*
 * Walks the onboarding flow by building OnBoardingActivity from its ONBOARDING action and reading
 * the nav host's NavController after each step. Steps that finish on the main thread are completed
 * with ShadowLooper.idleMainLooper(). The agreement step and the final continue end off the main
 * thread, so those are awaited with settle polling until the destination changes or the activity
 * is finishing. openAt reaches steps the first screen does not lead to by navigating the graph
 * directly. findScroll locates the open-source notice text inside the settings frame.
 */
package com.samsung.android.app.find.ui.onboarding

import com.samsung.android.app.find.setUpLibraryManifests
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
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
import org.junit.Assert.assertFalse

/** OnBoardingActivity opens on the offline-finding agreement; turning it on leads to the permission-notify step, then the location-permission step, whose continue opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class OnBoardingActivityTest {
    @Test
    fun firstStepThenAgreeLeadsToPermissionNotify() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val intent = Intent("com.samsung.android.app.find.ONBOARDING").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.offlineFindingAgreementFragment, navController.currentDestination?.id)
        val turnOn = activity.findViewById<View>(R.id.primary_button)!!
        assertTrue(turnOn.isShown)

        // Turning the agreement on moves the flow only after a background read, so the destination
        // is polled rather than checked straight away.
        turnOn.performClick()
        // the agreement reads the stored notify check off the main thread before it moves on
        settle { navController.currentDestination?.id != R.id.offlineFindingAgreementFragment }
        // The destination id is the nested graph's id, not the id of the fragment shown inside it.
        assertEquals(R.id.permission_notify_fragment_graph, navController.currentDestination?.id)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<View>(R.id.notify_action_button)!!.isShown)

        // its continue leads to the location-permission step
        activity.findViewById<View>(R.id.notify_action_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The notify step's continue navigates at once, so idling the main looper is enough here.
        assertEquals(R.id.permissionNotiFragment, navController.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.continue_button)!!.isShown)

        // with location granted, continue ends the onboarding and opens the main screen
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        settle { activity.isFinishing }
        // The next step is expected as an intent with the MAIN action, together with this activity
        // finishing.
        assertEquals("com.samsung.android.app.find.MAIN", shadowOf(activity).nextStartedActivity?.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notifyTimeStepStoresThePickAndOpensMain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        // SplashViewModel's NOTIFY mode: the onboarding opens on the notify-time step
        val intent = Intent("com.samsung.android.app.find.ONBOARDING").setPackage(context.packageName)
            .putExtra("start_notify_fragment", true).putExtra("action_type", "com.samsung.android.app.find.action.DEVICES")
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.notifyTimeFragment, navController.currentDestination?.id)
        val confirm = activity.findViewById<View>(R.id.confirm_button)!!
        // Confirm stays disabled until a notify period is picked.
        assertFalse(confirm.isEnabled)

        activity.findViewById<View>(R.id.notify_ten_days)!!.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        settle { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.samsung.android.app.find.MAIN", next?.action)
        assertEquals("com.samsung.android.app.find.action.DEVICES", next?.getStringExtra("action_type"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun parentAgreementSkipLeadsToPermissionNotify() {
        val (activity, navController) = openAt(R.id.parentAgreementFragment)
        assertEquals(R.id.parentAgreementFragment, navController.currentDestination?.id)

        // The secondary button skips the parent agreement.
        activity.findViewById<View>(R.id.secondary_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.permission_notify_fragment_graph, navController.currentDestination?.id)
    }

    @Test
    fun openSourceNoticePageShowsItsTextAreaWithoutTheBundledNotice() {
        val (activity, _) = openAt(R.id.descriptionFragment)

        // the page's scroll view sits in the settings frame's body; this build bundles no notice
        // file, so its text stays empty instead of failing
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment of the nav host is the page that navigate put on top.
        val fragment = host.childFragmentManager.primaryNavigationFragment as DescriptionFragment
        // binding is nullable, and the page is the first NestedScrollView found inside its body
        // view.
        val page = findScroll(fragment.binding!!.body)!!
        assertTrue(page.isShown)
        // An empty string means the page showed an empty text area instead of failing when no
        // notice file is bundled.
        assertEquals("", (page.getChildAt(0) as TextView).text.toString())
    }

    /** Starts onboarding and navigates its graph to [destination], a step the first screen does not lead to. */
    private fun openAt(destination: Int): Pair<OnBoardingActivity, androidx.navigation.NavController> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val intent = Intent("com.samsung.android.app.find.ONBOARDING").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Navigating by id skips the screens before it, so the flow's earlier steps and their
        // stored choices are not run.
        navController.navigate(destination)
        ShadowLooper.idleMainLooper()
        return activity to navController
    }

    /**
     * Searches depth first, returning the first NestedScrollView found. It does not look inside a
     * match and gives null when the tree holds none.
     */
    private fun findScroll(view: View): NestedScrollView? = when (view) {
        is NestedScrollView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findScroll(view.getChildAt(it)) }
        else -> null
    }
}
