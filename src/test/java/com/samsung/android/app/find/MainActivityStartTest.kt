package com.samsung.android.app.find

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** MainActivity starts on the app's own DI (FindApplication's component), shows its first screen and, on a first run, hands on to onboarding. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of their own (instrumentedPackages differs), so that play services reads the version that setUpLibraryManifests sets
// afresh instead of one that an earlier test of the shared sandbox read without it
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class MainActivityStartTest {
    @Test
    fun mainActivityReachesItsFirstScreen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        assertNotNull(activity.window.decorView.findViewById(android.R.id.content))
        // a first run (onboarding not done): when the splash ends, SplashViewModel hands on to the onboarding
        // screen and the main screen finishes; its preferences are read off the main thread
        settle { activity.isFinishing }
        assertEquals("com.samsung.android.app.find.ONBOARDING", shadowOf(activity).nextStartedActivity?.action)
        assertTrue(activity.isFinishing)
    }
}
