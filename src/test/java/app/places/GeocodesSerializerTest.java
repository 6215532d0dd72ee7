/*
 * Checks GeocodesSerializer and GeocodeSerializer with kotlinx.serialization's default Json. A
 * nested main object decodes to its two doubles and encodes back to the same text, and absent
 * fields keep their defaults.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The place-search response's geocodes go through the app's own generated serializers. */
public class GeocodesSerializerTest {

    @Test
    public void decodesNestedGeocodeAndEncodesItBack() {
        Geocodes geocodes = (Geocodes) Json.Default.decodeFromString(GeocodesSerializer.INSTANCE,
                "{\"main\":{\"latitude\":37.5,\"longitude\":127.25}}");
        assertEquals(37.5, geocodes.main.latitude, 0.0);
        assertEquals(127.25, geocodes.main.longitude, 0.0);
        // The encoded text equals the input exactly, so fields come out in the order latitude,
        // then longitude.
        assertEquals("{\"main\":{\"latitude\":37.5,\"longitude\":127.25}}",
                Json.Default.encodeToString(GeocodesSerializer.INSTANCE, geocodes));
    }

    @Test
    public void missingFieldsKeepTheirDefaults() {
        Geocodes empty = (Geocodes) Json.Default.decodeFromString(GeocodesSerializer.INSTANCE, "{}");
        assertNull(empty.main);
        Geocode zero = (Geocode) Json.Default.decodeFromString(GeocodeSerializer.INSTANCE, "{\"longitude\":1.5}");
        assertEquals(0.0, zero.latitude, 0.0);
        // Latitude stays at its default 0.0 and is left out when encoding, in line with
        // Json.Default not encoding default values.
        assertEquals("{\"longitude\":1.5}", Json.Default.encodeToString(GeocodeSerializer.INSTANCE, zero));
    }
}
