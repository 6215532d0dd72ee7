package searching

import app.devices.command.DeviceCommandSession
import app.find.nearby.SearchingOperations
import commandclient.CommandClient
import commandexecutor.CommandExecutor
import connectionclient.ConnectionClient

/**
 * The Find SDK's nearby service (written from its callers: app.devicedetail2.DeviceManagerProvider
 * builds it, FindApplication hands it to the SDK client): the tag operations of the nearby
 * service, which the client hands out (connection, settings, searching, commands, UWB session).
 */
class SearchingManager(
    val connectionClient: ConnectionClient,
    val settingsOperations: settings.BatteryLevelFetcher,
    val searchingOperations: SearchingOperations,
    val commandExecutor: CommandExecutor,
    val commandClient: CommandClient,
    val uwbOperations: DeviceCommandSession,
)
