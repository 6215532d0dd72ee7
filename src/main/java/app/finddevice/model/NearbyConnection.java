/*
 * Immutable snapshot of a nearby link that pairs a connected flag with its DisconnectionCause,
 * compared field by field.
 */
package app.finddevice.model;

public final class NearbyConnection {

    public final boolean connected;

    public final DisconnectionCause disconnectionCause;

    /**
     * disconnectionCause is not null-checked, so it may be null, and hashCode counts a null cause
     * as 0.
     */
    public NearbyConnection(boolean connected, DisconnectionCause disconnectionCause) {
        this.connected = connected;
        this.disconnectionCause = disconnectionCause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NearbyConnection) {
                NearbyConnection that = (NearbyConnection) other;
                if (this.connected != that.connected) return false;
                // Enum constants are singletons, so == compares causes exactly, and two null
                // causes count as equal.
                return this.disconnectionCause == that.disconnectionCause;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, connected true contributes 31, and the cause's own enum hash is added to
        // it.
        int result = (this.connected ? 1 : 0) * 31;
        return result + (this.disconnectionCause == null ? 0 : this.disconnectionCause.hashCode());
    }

    @Override
    public final String toString() {
        return "NearbyConnection(connected=" + this.connected + 
               ", disconnectionCause=" + this.disconnectionCause + ")";
    }
}
