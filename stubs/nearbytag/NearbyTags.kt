// Stand-in for the tags near the phone (the BLE radio and the SmartTags it reaches; no radio or tag
// is on this machine): the live data source of a tag the Find SDK's nearby service connected
// (its signal, ring and errors, which the SDK's nearby device gives over GATT; that device,
// app/find/nearby/NearbyDevice.kt, stays out with the SDK model it needs). None is near unless a
// run or test hands one ([present]).
package nearbytag

import app.pathfinder2.PathfinderDataSource
import java.util.concurrent.ConcurrentHashMap

object NearbyTags {
    /** The tags near the phone, by device id. */
    val present = ConcurrentHashMap<String, PathfinderDataSource>()
}
