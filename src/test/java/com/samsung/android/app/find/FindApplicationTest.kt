/*
 * Starts FindApplication under Robolectric, which creates the app named in @Config, and checks
 * what its onCreate leaves behind. The first test idles the main looper so that posted startup
 * work has run. It then checks the singleton, the initialized flag, the component's type and the
 * fields filled from it. The second test finds the app's single AppStateObserver among the
 * registered lifecycle callbacks. It then watches its holder's StateFlow go from Backgrounded to
 * Foregrounded and back as one activity starts and stops.
 */
package com.samsung.android.app.find

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.find.compat.MultiTypeDelegate
import appstate.AppVisibility
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import synchronizer.AppStateObserver

/** The app starts: FindApplication builds its DI component and runs its onCreate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class FindApplicationTest {
    @Test
    fun applicationStartsAndBuildsItsComponent() {
        val app = ApplicationProvider.getApplicationContext<FindApplication>()
        // Runs whatever onCreate posted to the main looper before anything is asserted.
        ShadowLooper.idleMainLooper()
        assertSame(app, FindApplication.instance)
        assertTrue(app.initialized)
        assertTrue(app.generatedComponent() is AppComponent)
        // the fields initDependencies fills from the component
        assertNotNull(app.findClientProvider.findClient)
        assertNotNull(app.pkiManager)
        // the usage-analytics tracker is set up with the app
        assertNotNull(MultiTypeDelegate.getInstance().delegate)
    }

    @Test
    fun theSdkAppStateFollowsTheStartedActivities() {
        val app = ApplicationProvider.getApplicationContext<FindApplication>()
        // mActivityLifecycleCallbacks is the platform Application's private list, read by
        // reflection because it has no public getter.
        val callbacks = ReflectionHelpers.getField<List<Application.ActivityLifecycleCallbacks>>(app, "mActivityLifecycleCallbacks")
        // registered once, by the SDK's holder (SyncHolder kind 6)
        val holder = callbacks.filterIsInstance<AppStateObserver>().single().holder
        @Suppress("UNCHECKED_CAST")
        val visibility = holder.cache as StateFlow<AppVisibility>
        // No activity has started yet, so the app counts as backgrounded.
        assertEquals(AppVisibility.Backgrounded, visibility.value)
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(AppVisibility.Foregrounded, visibility.value)
        // Once the only activity has stopped, no started activity is left and the state returns to
        // Backgrounded.
        activity.pause().stop()
        assertEquals(AppVisibility.Backgrounded, visibility.value)
    }
}
