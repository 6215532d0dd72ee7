/*
 * Drives a lock request through the running app against a local server. The server answers the
 * LOCK operation with operation id op1, and putting a model for d1 makes the handler send that
 * request. A push carrying the same operation id and a result code is then fed to the app's FCM
 * service. The handler's value for d1 must become a LockPushResult with the device id and the code
 * parsed to 1200.
 */
package device.state

import android.os.Bundle
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import app.preferences.SmpPreferences
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.lostmode.LockModeModel
import com.samsung.android.app.find.core.model.lostmode.LockPushResult
import com.samsung.android.app.find.push.FindSmpFcmService
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lost mode on: the lock request waits for the device's answer, which comes as an OPERATION push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class LockPushAnswerTest : AppSetUp() {
    @Test
    fun theLockPushAnswersTheWaitingLockRequest() {
        LocalFindServer().use { server ->
            server.answer("POST", "/devices/d1/operation/LOCK", 200, """{"item":{"result":"success","operationId":"op1"}}""")
            signIn(server)
            // Sets the current device to "own", a different id from d1.
            onMainLooper { context.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
            SmpPreferences.getInstance(context).putString("ptype", "fcm")
            val service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()

            val handler = component.lockModeHandlerProvider.get() as LockModeHandler
            // Putting the model sends the request. waitFor holds until the server has logged the
            // POST, so the push below follows a request already in flight.
            handler.put("d1", LockModeModel("d1", "call me", "010", "1234"))
            waitFor { server.requests().any { it.path.startsWith("/devices/d1/operation/LOCK") } }
            // the device answers; sent again until the request has put itself in the registry
            waitFor {
                // Each round posts the same message, then gives the handler 50 ms to show a result
                // for d1. waitFor repeats the round while settle returns false.
                service.onMessageReceived(RemoteMessage(Bundle().apply {
                    // operationId op1 matches the server's LOCK answer and deviceId d1 matches the
                    // handler key. The string "1200" is expected back as the Int 1200.
                    putString("body", """{"category":"OPERATION","operationId":"op1","operationType":"LOCK","resultCode":"1200","device":{"deviceId":"d1","userId":"me"}}""")
                }))
                settle(millis = 50) { handler.get("d1") != null }
            }

            val result = handler.get("d1") as LockPushResult
            assertEquals("d1", result.deviceId)
            assertEquals(1200, result.resultCode)
        }
    }
}
