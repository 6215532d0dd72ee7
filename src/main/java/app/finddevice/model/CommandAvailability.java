/*
 * Immutable pair of an int state code and a connectedTime, with DEFAULT using state 1 and time 0.
 * toString names codes 1, 2 and 3 as Available, Guarded and NotSupported.
 */
package app.finddevice.model;


public final class CommandAvailability {
    public static final CommandAvailability DEFAULT = new CommandAvailability(1);
    public final int state;
    public final long connectedTime;

    static {
        new CommandAvailability(3);
    }

    public CommandAvailability(int state) {
        // connectedTime defaults to 0 when only a state is given.
        this(state, 0L);
    }

    public CommandAvailability(int state, long connectedTime) {
        // Boxes state and passes null when it is 0, so state 0 fails the not-null check; every
        // other int is accepted, even codes toString does not name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state == 0 ? null : state, "state");
        this.state = state;
        this.connectedTime = connectedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommandAvailability) {
                CommandAvailability commandAvailability = (CommandAvailability) obj;
                if (this.state == commandAvailability.state && this.connectedTime == commandAvailability.connectedTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with state weighted by 31.
        return Long.hashCode(this.connectedTime) + ((Integer.hashCode(this.state) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommandAvailability(state=");
        int state = this.state;
        // Any code other than 1, 2 or 3 prints as the text null; e.g. state 7 gives state=null.
        sb.append(state != 1 ? state != 2 ? state != 3 ? "null" : "NotSupported" : "Guarded" : "Available");
        sb.append(", connectedTime=");
        sb.append(this.connectedTime);
        sb.append(")");
        return sb.toString();
    }
}
