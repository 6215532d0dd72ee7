package app.data;

import java.util.List;

/**
 * Holds the list of converters this DAO requires; it is reached through the static Companion field
 * of ManagePeopleDaoImpl.
 */
public final class TypeConverterProvider {
    private TypeConverterProvider() {
    }

    public TypeConverterProvider(uc.f constructorMarker) {
        this();
    }

    public final List<Bc.c_2> getRequiredConverters() {
        return gc.r_2.a_2;
    }
}
