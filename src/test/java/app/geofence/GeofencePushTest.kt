package app.geofence

import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.os.Bundle
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.preferences.SmpPreferences
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.push.FindSmpFcmService
import com.samsung.android.app.find.settle
import com.samsung.android.location.SemLocationManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Arrive/leave notification pushes from the app's start, on a maker's device (platform geofencing from the start):
 * a SEND push tells this user whose arrival they will be told of; a REQUEST push registers a platform fence on this
 * device, whose enter (after the platform's initial event) is pushed to the server for the asker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, shadows = [PlatformGeofencing::class])
class GeofencePushTest : AppSetUp() {
    @After
    fun tearDown() {
        System.clearProperty("find.buddy.mom")
    }

    private fun push(category: String, notiType: String) {
        signIn(server)
        System.setProperty("find.buddy.mom", "Mom")
        SmpPreferences.getInstance(context).putString("ptype", "fcm")
        val body = """{"category":"$category","notiType":"$notiType","userId":"mom","places":[{"placeNotificationId":"school",""" +
            """"name":"School","lat":37.5,"lng":127.0,"radius":200,"cycle":"ALWAYS"}]}"""
        Robolectric.buildService(FindSmpFcmService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply { putString("body", body) }))
    }

    private fun notified(text: String): Boolean {
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return settle { notifications.allNotifications.any { it.extras.getCharSequence("android.text").toString() == text } }
    }

    @Test
    fun sendPushTellsWhoseArrivalThisUserWillBeToldOf() {
        push("SEND", "ENTER")

        assertTrue(notified(context.getString(R.string.geofence_sent_arrived, "Mom", "School")))
        assertTrue(context.getString(R.string.geofence_sent_arrived, "Mom", "School").startsWith("You will be told when Mom"))
    }

    @Test
    fun requestPushRegistersAFenceWhoseEnterIsPushed() {
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        server.answer("POST", "/geo-fencing/PUSH", 200, """{"requesttime":"1"}""")
        push("REQUEST", "ENTER")
        // this user shares the location with the asker
        val now = System.currentTimeMillis()
        onMainLooper { (component.shareRepositoryProvider.get() as app.find.repository.PeopleShareRepository)
            .updateShareData(PeopleShareModel("me", "Me", "mom", now, now + 3_600_000, 1, 0, 0)) }
        assertTrue(notified(context.getString(R.string.geofence_received_arrived, "Mom", "School")))

        fun at(latitude: Double) = Location("gps").apply { this.latitude = latitude; longitude = 127.0; accuracy = 5f }
        // the first fix, 11 km away, gives the platform's initial event (exit); then this user arrives
        PlatformGeofencing.platform().reportLocation(at(37.6))
        val fences = component.geofencingRepositoryProvider.get() as app.sharing3.GeofenceClient
        assertTrue(settle { onMainLooper { fences.getGeofence("school") }?.lastDirection == "EXIT" })
        PlatformGeofencing.platform().reportLocation(at(37.5))

        assertTrue(settle { shadowOf(context).broadcastIntents.size == 2 })
        assertTrue(settle { server.requests().any { it.path == "/geo-fencing/PUSH" && it.body.contains("\"noti_type\":\"ENTER\"") && it.body.contains("\"to_user_id\":\"mom\"") } })
        assertTrue(server.requests().none { it.path == "/geo-fencing/PUSH" && it.body.contains("EXIT") })
    }
}

/** The maker's device: its platform version (read by SemBuild) and its geofence service ("sec_location"), there from the app's start. */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class PlatformGeofencing : ShadowContextImpl() {
    @Implementation
    override fun getSystemService(name: String): Any? = super.getSystemService(name) ?: if (name == "sec_location") platform() else null

    companion object {
        init {
            System.setProperty("ro.build.version.sem", "3602")
        }

        private var service: Pair<Context, SemLocationManager>? = null

        /** The application's one platform service. */
        fun platform(): SemLocationManager {
            val app = RuntimeEnvironment.getApplication()
            return service?.takeIf { it.first === app }?.second ?: SemLocationManager(app).also { service = app to it }
        }
    }
}
