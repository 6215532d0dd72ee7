/*
 * Holder whose public constructor ignores its marker argument and delegates to the private
 * no-argument constructor.
 */
package app.data.local;

public final class ItemShareDataCompanion {
    public ItemShareDataCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    private ItemShareDataCompanion() {
    }
}
