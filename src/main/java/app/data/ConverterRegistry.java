/*
 * Has no converters to require: getRequiredConverters always returns the shared EmptyList, and the
 * marker constructor only calls the private no-argument one.
 */
package app.data;

import app.common.util.EmptyList;
import ext.KClassRef;
import java.util.List;
import app.reflect2.DefaultConstructorMarker;

public final class ConverterRegistry {
    public ConverterRegistry(DefaultConstructorMarker marker) {
        this();
    }

    private ConverterRegistry() {
    }

    public final List<KClassRef> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}
