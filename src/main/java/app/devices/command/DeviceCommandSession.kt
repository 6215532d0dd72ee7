package app.devices.command

import android.os.Handler
import android.os.Looper
import app.command.CommandManagerImpl
import dispatch.CoroutineDispatchers
import result.DecryptSuccess
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import app.find.uwb.UwbStateLogger

class DeviceCommandSession(
    private val commandManager: CommandManagerImpl,
    private val dispatchers: CoroutineDispatchers,
) {

    lateinit var deviceId: String
    val listeners = CopyOnWriteArrayList<UwbStateLogger>()
    private val handler = Handler(Looper.getMainLooper())

    // Waits at most five seconds for the answer to the packet.
    suspend fun sendCommand(packet: ByteArray): Result<DecryptSuccess<*>> =
        runCatching {
            // runCatching also catches the TimeoutCancellationException thrown by withTimeout, so
            // a slow device yields a failed Result instead of cancelling the caller.
            DecryptSuccess(
                withTimeout(5000) {
                    commandManager.sendRequest(packet)
                }
            )
        }.onFailure { if (it is CancellationException && it !is TimeoutCancellationException) throw it }

    // The members below are the tag's UWB session as the UWB ranging client uses it (written from
    // its caller, app.find.uwb.McfRangingClient).

    /** Whether the session ranges with its tag; a stop or finalize ends it. */
    var ranging = false
        private set

    @JvmName("startSession")
    fun setDeviceId(id: String) {
        deviceId = id
        ranging = true
    }

    fun uwbStop() {
        ranging = false
    }

    fun finalize() {
        ranging = false
        listeners.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /** Sends UWB data (the ranging configuration) to the tag [id]. */
    suspend fun sendUwbData(id: String, data: ByteArray): Result<Unit> {
        deviceId = id
        return sendCommand(data).map { }
    }
}
