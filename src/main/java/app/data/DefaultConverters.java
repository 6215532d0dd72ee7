/*
 * Declares no required converters: getRequiredConverters always returns the shared EmptyList, and
 * the marker constructor only forwards to the private one.
 */
package app.data;

import app.common.util.EmptyList;
import ext.KClassRef;
import java.util.List;
import app.reflect2.DefaultConstructorMarker;

public final class DefaultConverters {
    public DefaultConverters(DefaultConstructorMarker marker) {
        this();
    }

    private DefaultConverters() {
    }

    public final List<KClassRef> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}
