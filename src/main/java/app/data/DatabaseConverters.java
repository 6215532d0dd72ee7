/*
 * Declares no required type converters: getRequiredConverters always returns the shared empty
 * list. Instances are built only through the marker-taking constructor.
 */
package app.data;

import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DatabaseConverters {
    public final List<KClass> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }

    private DatabaseConverters() {
    }

    public DatabaseConverters(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
