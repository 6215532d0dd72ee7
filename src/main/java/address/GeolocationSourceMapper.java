/*
 * Builds, once at class load, a table sized to the number of GeolocationSource constants whose
 * first three slots hold 1, 2 and 3.
 */
package address;

public abstract class GeolocationSourceMapper {
    // Switch indices for the GeolocationSource constants.
    public static final int[] $SwitchMap$address$GeolocationSource;

    static {
        int[] indices = new int[GeolocationSource.values().length];
        // A NoSuchFieldError thrown while reading the constant skips that assignment, leaving the
        // slot at 0 while later slots are still filled.
        try {
            GeolocationSource source = GeolocationSource.UNKNOWN;
            indices[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GeolocationSource source = GeolocationSource.UNKNOWN;
            indices[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GeolocationSource source = GeolocationSource.UNKNOWN;
            indices[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$address$GeolocationSource = indices;
    }
}
