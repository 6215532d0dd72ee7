package com.samsung.android.app.find

import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app starts: FindApplication builds its DI component and runs its onCreate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class FindApplicationTest {
    @Test
    fun applicationStartsAndBuildsItsComponent() {
        val app = ApplicationProvider.getApplicationContext<FindApplication>()
        ShadowLooper.idleMainLooper()
        assertSame(app, FindApplication.instance)
        assertTrue(app.initialized)
        assertTrue(app.generatedComponent() is AppComponent)
        // the fields initDependencies fills from the component
        assertNotNull(app.findClientProvider.findClient)
        assertNotNull(app.pkiManager)
    }
}
