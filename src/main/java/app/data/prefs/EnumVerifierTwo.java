/*
 * Reports a number as valid exactly when ItemListOwner.forNumber finds a constant for it.
 */
package app.data.prefs;

import com.google.protobuf.Internal;

public final class EnumVerifierTwo implements Internal.EnumVerifier {
    @Override
    public boolean isInRange(int i) {
        return ItemListOwner.forNumber(i) != null;
    }
}
