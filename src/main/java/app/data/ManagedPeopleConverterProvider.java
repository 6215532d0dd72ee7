package app.data;

import Bc.KClass;
import gc.EmptyList;
import java.util.List;
import uc.DefaultConstructorMarker;

/**
 * No type converters are needed, so the list returned is always empty.
 */
public final class ManagedPeopleConverterProvider {
    public ManagedPeopleConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ManagedPeopleConverterProvider() {
    }

    public final List<KClass> getRequiredConverters() {
        return (List) EmptyList.INSTANCE;
    }
}
