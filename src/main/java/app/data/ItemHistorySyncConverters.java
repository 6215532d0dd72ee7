package app.data;

import java.util.List;

/**
 * No type converters are required; the returned list is empty.
 */
public final class ItemHistorySyncConverters {

    public ItemHistorySyncConverters(uc.f marker) {
        this();
    }

    private ItemHistorySyncConverters() {
    }

    public final List<Bc.c_2> getRequiredConverters() {
        return gc.r_2.a_2;
    }
}
