package app.data;

import Bc.KClass;
import gc.EmptyList;
import java.util.List;
import uc.DefaultConstructorMarker;

/**
 * No type converters are needed; the list is always empty.
 */
public final class ManageItemConverterProvider {
    public ManageItemConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ManageItemConverterProvider() {
    }

    public final List<KClass> getRequiredConverters() {
        return (List) EmptyList.INSTANCE;
    }
}
