package commandclient

import app.command.CommandManagerImpl

/**
 * The Find SDK's command client (written from its caller, app.di2.SdkProviderFactory kind 5, which
 * builds it from the SDK's command manager); the SDK's searching manager holds it.
 */
class CommandClient(val commandManager: CommandManagerImpl)
