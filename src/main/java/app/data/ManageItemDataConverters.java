package app.data;

import java.util.List;

/**
 * This DAO requires no type converters.
 */
public final class ManageItemDataConverters {

    public ManageItemDataConverters(uc.f marker) {
        this();
    }

    private ManageItemDataConverters() {
    }

    /**
     * The returned list is empty.
     */
    public final List<Bc.c_2> getRequiredConverters() {
        return gc.r_2.a_2;
    }
}
