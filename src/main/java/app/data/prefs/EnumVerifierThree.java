/*
 * Reports a number as valid exactly when NotifyTime.forNumber finds a constant for it.
 */
package app.data.prefs;

import com.google.protobuf.Internal;

public final class EnumVerifierThree implements Internal.EnumVerifier {
    @Override
    public boolean isInRange(int i) {
        return NotifyTime.forNumber(i) != null;
    }
}
