/*
 * Serializable singleton passed as the receiver of unbound references.
 */
package app.reflect2;

import java.io.Serializable;

public final class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();
}
