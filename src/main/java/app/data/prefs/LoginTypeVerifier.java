/*
 * Accepts a number only when AccountProvider.forNumber maps it, so 0 to 6 pass and -1 fails.
 */
package app.data.prefs;

import com.google.protobuf.Internal;

public final class LoginTypeVerifier implements Internal.EnumVerifier {
    @Override
    public final boolean isInRange(int i) {
        return AccountProvider.forNumber(i) != null;
    }
}
