package app.data;

import Bc.KClass;
import gc.EmptyList;
import java.util.List;
import uc.DefaultConstructorMarker;

/**
 * Declares no type converters; the returned list is always empty.
 */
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
