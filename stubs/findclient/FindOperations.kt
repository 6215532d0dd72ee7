package findclient

import app.devices.command.DeviceCommandSession

/*
 * Stand-in for the maker's Find SDK client's operations (findclient, absent from the tree): it hands
 * out the tag's UWB session (app.devices.command.DeviceCommandSession) of the nearby service that
 * FindApplication's SDK graph built.
 */
class FindOperations(val uwbOperations: DeviceCommandSession)

/** The operations of this client. */
fun FindClient.getOperations(): FindOperations = FindOperations(nearbyService.uwbOperations)
