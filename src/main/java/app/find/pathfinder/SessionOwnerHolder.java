/*
 * Holds a reference to a NearbyDeviceMcf in this$0 and nothing more.
 */
package app.find.pathfinder;

public final class SessionOwnerHolder {
    public final NearbyDeviceMcf this$0;

    public SessionOwnerHolder(NearbyDeviceMcf mcf) {
        this.this$0 = mcf;
    }
}
