/*
 * The public constructor takes an unused marker and delegates to the private one, so instances can
 * be made only through it.
 */
package app.data.local;

public final class PrivateConstructorHolder {
    public PrivateConstructorHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    private PrivateConstructorHolder() {
    }
}
