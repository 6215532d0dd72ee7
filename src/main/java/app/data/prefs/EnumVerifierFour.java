/*
 * Reports a number as valid exactly when LmsState.forNumber finds a constant for it.
 */
package app.data.prefs;

import com.google.protobuf.Internal;

public final class EnumVerifierFour implements Internal.EnumVerifier {
    @Override
    public boolean isInRange(int i) {
        return LmsState.forNumber(i) != null;
    }
}
