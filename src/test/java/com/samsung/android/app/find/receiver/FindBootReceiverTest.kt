/*
 * Both tests clear the active network, count the network callbacks on Robolectric's
 * ConnectivityManager shadow, and call onReceive directly on a new FindBootReceiver. The result is
 * read as the change in that count, so callbacks registered during app startup do not affect it.
 */
package com.samsung.android.app.find.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * After the lazy boot broadcast, FindBootReceiver takes its use cases from the app's component; with no
 * network it defers the geofence / left-behind / push token tasks to a default network callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class FindBootReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    @Test
    fun lazyBootWithoutNetworkWaitsForOne() {
        ShadowLooper.idleMainLooper()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Taken after the network is cleared and before onReceive, so only callbacks the receiver
        // adds are counted.
        val before = shadowOf(connectivity).networkCallbacks.size
        val receiver = FindBootReceiver()

        receiver.onReceive(context, Intent("com.samsung.intent.action.LAZY_BOOT_COMPLETE"))

        // A non-null geofence client shows that onReceive filled the receiver's fields from the
        // component.
        assertTrue(receiver.geofencingHelper.geofenceClient != null)
        // The lazy boot action with no network must add exactly one default-network callback.
        assertEquals(before + 1, shadowOf(connectivity).networkCallbacks.size)
    }

    @Test
    fun otherActionsRegisterNothing() {
        ShadowLooper.idleMainLooper()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val before = shadowOf(connectivity).networkCallbacks.size

        // The standard boot action is not the lazy boot action, so the count must not change.
        FindBootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        assertEquals(before, shadowOf(connectivity).networkCallbacks.size)
    }
}
