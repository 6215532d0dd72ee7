/*
 * Holds a reference to a NearbyDeviceMcf in this$0 and nothing more.
 */
package app.find.pathfinder;

public final class TimerOwnerHolder {
    public final NearbyDeviceMcf this$0;

    public TimerOwnerHolder(NearbyDeviceMcf nearbyDeviceMcf) {
        this.this$0 = nearbyDeviceMcf;
    }
}
