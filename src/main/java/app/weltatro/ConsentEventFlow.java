package app.weltatro;

import Rd.T;
import Rd.Y_2;
import Rd.Z_2;

/**
 * Holds a consent event channel and a flow wrapping it.
 */
public final class ConsentEventFlow {
    /**
     * Built with arguments 0 and 7; the flow below reads from this same channel instance.
     */
    public final Y_2 channel = Z_2.b(0, 7);

    public final T flow = new T(channel);
}
