package app.find.pathfinder

/**
 * The ring-finished notice ("RS":"F") that the MCF messaging client gives a [NearbyDeviceMcf]
 * while it is registered: its device no longer rings.
 */
class NearbyRangingCallback(private val owner: NearbyDeviceMcf) : () -> Unit {
    override fun invoke() {
        owner.isRinging.value = false
    }
}
