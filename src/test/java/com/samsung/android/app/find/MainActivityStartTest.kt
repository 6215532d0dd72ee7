package com.samsung.android.app.find

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** MainActivity starts on the app's own DI (FindApplication's component) and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class MainActivityStartTest {
    @Test
    fun mainActivityReachesItsFirstScreen() {
        // the merged manifest's androidx.startup provider initializes WorkManager in the app; here the test does
        if (!WorkManager.isInitialized()) WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        assertNotNull(activity.window.decorView.findViewById(android.R.id.content))
    }
}
