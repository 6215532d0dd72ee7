/*
 * Builds the push-message handler from the application's generated component and feeds it
 * operation and logout messages under Robolectric. Operation results are matched by operationId.
 * The lock repository, used as a RequestRegistry, holds one callback per id, and WaitingUtil
 * records which ids still wait. Each test starts from a fresh handler. Results are awaited through
 * a latch or a bounded settle, because delivery does not finish inside the call.
 */
package app.push

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.find.repository.RequestRegistry
import app.locale.WaitingUtil
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.settle
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Push messages reach their jobs through the handler FindSmpFcmService builds from the app's
 * component (SmpMessageHandlerFactory).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class SmpMessageHandlerTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()

    private fun handler(): SmpMessageHandler {
        // Runs whatever is queued on the main looper, such as work posted while the application
        // started, before the component is read.
        ShadowLooper.idleMainLooper()
        return SmpMessageHandlerFactory.create(app.generatedComponent() as AppComponent)
    }

    /**
     * A successful LOCK result for device-1 of user-1. resultCode is carried as a string, so the
     * SUCCESS value is converted with toString.
     */
    private fun lockResult(operationId: String) = SmpMessage.SmpOperationMessage(
        category = "OPERATION",
        operationId = operationId,
        operationType = OperationType.LOCK.type,
        resultCode = OperationResult.SUCCESS.value.toString(),
        device = SmpMessage.SmpDevice(deviceId = "device-1", userId = "user-1"),
    )

    /** An operation result whose request still waits goes to the request registered under its id. */
    @Test
    fun operationResultReachesTheWaitingRequest() {
        val handler = handler()
        // The handler's lockModeRepository also serves as the RequestRegistry where results are
        // looked up by operation id.
        val registry = handler.lockModeRepository as RequestRegistry
        val received = CountDownLatch(1)
        var result: Any? = null
        // The callback stores what it receives and releases the latch, which the assertion below
        // waits on for up to ten seconds.
        runBlocking { registry.putRequest("op-lock") { result = it; received.countDown() } }
        // Marks op-lock as waiting for 60 000 ms. Without this entry the result counts as expired,
        // as the next test shows.
        WaitingUtil.startWaiting("op-lock", 60_000L) { }

        handler.onReceiveOperationMessage(lockResult("op-lock"))

        assertTrue(received.await(10, TimeUnit.SECONDS))
        val data = result as OperationPushData
        assertEquals("device-1", data.deviceId)
        assertEquals(OperationResult.SUCCESS, data.result)
        // Delivering the result also ends the wait, removing op-lock from waitingMap.
        assertFalse(WaitingUtil.waitingMap.containsKey("op-lock"))
    }

    /** A result that arrives after its request stopped waiting is dropped. */
    @Test
    fun expiredOperationResultIsDropped() {
        val handler = handler()
        val registry = handler.lockModeRepository as RequestRegistry
        // Registered, but never marked as waiting with WaitingUtil.
        runBlocking { registry.putRequest("op-late") { } }

        handler.onReceiveOperationMessage(lockResult("op-late"))

        // The condition is never true, so this only lets up to 200 ms pass for any delivery to
        // happen.
        settle(millis = 200) { false }
        // the registered request is still there: nothing took it
        assertTrue(runBlocking { registry.removeRequest("op-late") } != null)
    }

    /** A logout push for another account only shows the toast; the app keeps running. */
    @Test
    fun logoutOfAnotherAccountShowsTheToast() {
        val handler = handler()

        // The message's userId is someone-else.
        handler.onReceiveLogout(SmpMessage.SmpLogoutMessage(category = "Logout", userId = "someone-else"))
        // The toast is posted to the main looper, so the looper is drained before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.smp_logout_message), ShadowToast.getTextOfLatestToast())
    }
}
