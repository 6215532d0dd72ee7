/*
 * Builds suspend blocks for CommandManagerImpl that turn callback-based calls on coreAdapter into
 * coroutine results. Each block takes a provider, so the Command or AttributeRequest is built only
 * when the block runs inside suspendCancellableCoroutine. If the adapter refuses a command, the
 * block fails the continuation itself, so the caller gets an exception instead of staying
 * suspended.
 */
package app.command

import app.callback.ContinuationCallback
import app.error.ErrorCode
import app.exception.CommandException
import app.exception.UwbActivationException
import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Each block suspends until the callback handed to the core adapter resumes the continuation.

internal fun CommandManagerImpl.executeCommandBlock(
    commandProvider: () -> Command
): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Any?> { continuation ->
        val command = commandProvider()
        Logger.d("CommandManagerImpl", "executeCommand", command.toString())
        val commandId = command.commandId
        val parameter = command.parameter
        // Only a false return is handled here, by failing the continuation. On true the block
        // stays suspended until CommandResultCallback resumes it.
        if (!coreAdapter.sendCommand(
                command.deviceId,
                commandId,
                parameter,
                CommandResultCallback(command, continuation, 0)
            )
        ) {
            Logger.e("CommandManagerImpl", "executeCommand", "return fail($commandId, $parameter)")
            val message = "executeCommand($commandId) returns error"
            continuation.resumeWith(
                Result.failure(CommandException(ErrorCode.GattCommandFailed, message))
            )
        }
    }
}

/**
 * This is the same flow as executeCommandBlock, but it passes a different marker to
 * CommandResultCallback and uses a different failure type.
 */
internal fun CommandManagerImpl.executeUwbActivationCommandBlock(
    commandProvider: () -> Command
): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Any?> { continuation ->
        val command = commandProvider()
        Logger.d("CommandManagerImpl", "executeUwbActivationCommand", command.toString())
        val commandId = command.commandId
        val parameter = command.parameter
        if (!coreAdapter.sendCommand(
                command.deviceId,
                commandId,
                parameter,
                CommandResultCallback(command, continuation, 1)
            )
        ) {
            Logger.e(
                "CommandManagerImpl",
                "executeUwbActivationCommand",
                "return fail($commandId, $parameter)"
            )
            // A refused send surfaces as UwbActivationException rather than a CommandException
            // with GattCommandFailed.
            continuation.resumeWith(Result.failure(UwbActivationException(3)))
        }
    }
}

internal fun CommandManagerImpl.fetchAttributeBlock(
    requestProvider: () -> AttributeRequest
): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Any?> { continuation ->
        val request = requestProvider()
        // Unlike the command blocks, no return value is checked here, so resuming the coroutine
        // rests entirely on ContinuationCallback.
        coreAdapter.fetchAttribute(
            request.deviceId,
            request.characteristicId,
            ContinuationCallback(continuation, 2)
        )
    }
}
