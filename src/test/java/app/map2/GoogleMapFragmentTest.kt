/*
 * Checks, under Robolectric, that with a US default locale the main screen's map container ends up
 * holding the Google map fragment. The test registers the library manifests, builds MainActivity
 * and idles the main looper so the main fragment is attached. It then polls with settle until the
 * map container is filled and checks both the presenter type and the Maps SDK fragment inside.
 * tearDown restores the saved locale and takes the activity through pause, stop and destroy.
 */
package app.map2

import androidx.test.core.app.ApplicationProvider
import app.obtazo.ui.MainFragment
import com.google.android.gms.maps.SupportMapFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/**
 * The Google map (GoogleMapFragment, MapFragmentProvider): outside Korea the main screen's MapViewModel asks
 * MapInitializer for the Google map, whose fragment carries the Maps SDK's map fragment and the Google presenter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class GoogleMapFragmentTest {
    /**
     * Captured when the test instance is created, before the test changes it, so tearDown can put
     * it back.
     */
    private val locale = Locale.getDefault()
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        // The safe calls cover a test that failed before main was assigned, when there is no
        // activity to tear down.
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun outsideKoreaTheMainMapIsTheGoogleMap() {
        // Set before the activity is built, so the main screen starts under a US locale.
        Locale.setDefault(Locale.US)
        setUpLibraryManifests(ApplicationProvider.getApplicationContext())
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val mainFragment = main!!.get().supportFragmentManager.findFragmentById(R.id.main_content_container) as MainFragment
        var map: androidx.fragment.app.Fragment? = null
        // The lambda both records the fragment and returns whether one was found, so settle keeps
        // polling until the map fragment has been added.
        settle { map = mainFragment.childFragmentManager.findFragmentById(R.id.map_container); map != null }
        // The cast fails the test with a ClassCastException if any other fragment sits in the map
        // container.
        val google = map as GoogleMapFragment
        assertTrue(google.presenter is GoogleMapPresenter)
        assertTrue(google.childFragmentManager.findFragmentById(R.id.frame) is SupportMapFragment)
    }
}
