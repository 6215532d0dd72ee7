/*
 * Each test calls onReceive directly on a new receiver, using an intent built by failed(). It then
 * checks the result through Robolectric's shadows: the next started activity for the dialog path,
 * or the latest toast for the other path. The main looper is idled first, so that work posted
 * during app startup has already run.
 */
package com.samsung.android.app.find.receiver

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import com.samsung.android.app.find.ui.dialog.ErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A failed geofence request is told to the user: a dialog for type and expiry failures, else a toast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class AppEventBroadcastReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()

    /**
     * "Home" is the display name; the expected expiry message is formatted with this same value.
     */
    private fun failed(reason: GeofencingResult) =
        Intent("com.samsung.android.app.find.action.GEOFENCING_REQUEST_FAILED")
            .putExtra("display_name", "Home")
            .putExtra("geofencing_fail_reason", reason)

    @Test
    fun expiredGeofenceOpensTheErrorDialog() {
        ShadowLooper.idleMainLooper()
        AppEventBroadcastReceiver().onReceive(app, failed(GeofencingResult.EXPIRED))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ErrorDialog::class.java.name, started.component?.className)
        // The dialog's "message" extra must be the expiry string with the display name filled in.
        assertEquals(app.getString(R.string.display_geofence_fail_expired, "Home"), started.getStringExtra("message"))
    }

    @Test
    fun otherFailuresShowAToast() {
        ShadowLooper.idleMainLooper()
        AppEventBroadcastReceiver().onReceive(app, failed(GeofencingResult.ERROR_EXCEPTION))

        // A null started activity shows that this failure reason takes only the toast path.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.finding_server_error), ShadowToast.getTextOfLatestToast())
    }
}
