package commandexecutor

import app.command.CommandManagerImpl

/**
 * The Find SDK's command executor (written from its caller, app.di2.SdkProviderFactory kind 7,
 * which builds it from the SDK's command manager); the SDK's searching manager holds it.
 */
class CommandExecutor(val commandManager: CommandManagerImpl)
