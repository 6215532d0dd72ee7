package app.obtazo.ui

import com.samsung.android.app.find.setUpLibraryManifests
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** MainActivity's first screen: the app's own fragment action puts MainFragment into main_content_container. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of their own (instrumentedPackages differs), so that play services reads the version that setUpLibraryManifests sets
// afresh instead of one that an earlier test of the shared sandbox read without it
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class MainFragmentTest {
    @Test
    fun mainFragmentShowsItsMapAndBottomSheet() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // MainActivity puts MainFragment in its content itself (ActivityFragmentActions, mode 9)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_content_container)
        assertTrue(fragment is MainFragment)
        val binding = (fragment as MainFragment).binding
        assertNotNull(binding)
        // The sheet's behavior is the CoordinatorLayout's BottomSheetBehavior, restored to the view model's
        // state (half expanded on a first start).
        val behavior = fragment.bottomSheetBehavior
        assertTrue(behavior is BottomSheetBehavior<*>)
        assertEquals(fragment.mainViewModel.listTabIndex, behavior!!.state)
        assertNotNull(fragment.view!!.findViewById(R.id.map_container))
    }
}
