package app.devices.command

import android.os.Handler
import android.os.Looper
import app.command.CommandManagerImpl
import app.dispatch.CoroutineDispatchers
import app.result.DecryptSuccess
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.withTimeout

internal class DeviceCommandSession(
    private val commandManager: CommandManagerImpl,
    private val dispatchers: CoroutineDispatchers,
) {

    lateinit var deviceId: String
    private val listeners = CopyOnWriteArrayList<CommandResultRetryListener>()
    private val handler = Handler(Looper.getMainLooper())

    // Waits at most five seconds for the answer to the packet.
    suspend fun sendCommand(packet: ByteArray): Result<DecryptSuccess> =
        runCatching {
            // runCatching also catches the TimeoutCancellationException thrown by withTimeout, so
            // a slow device yields a failed Result instead of cancelling the caller.
            DecryptSuccess(
                withTimeout(5000) {
                    commandManager.sendRequest(packet)
                }
            )
        }
}
