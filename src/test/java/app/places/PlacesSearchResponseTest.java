/*
 * Decodes a place-search answer with SpcPlacesSearchResponseSerializer. It checks that JSON keys
 * land in fields with other names, that nested category and location objects and their lists come
 * through, and that an omitted list takes its default. A second test shows that
 * PlaceResultSerializer requires fsq_id and names it in the MissingFieldException.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** A place-search answer is read through the app's own serializers, as PlacesApi's call returns it. */
public class PlacesSearchResponseTest {

    /**
     * A single result whose keys id, fsq_id and the category's id and name map to placeId, fsqId,
     * categoryId and categoryName. It has no chains key.
     */
    private static final String RESPONSE = "{\"results\":[{\"id\":\"p1\",\"fsq_id\":\"f1\","
            + "\"categories\":[{\"id\":13065,\"name\":\"Restaurant\"}],\"distance\":120.5,"
            + "\"location\":{\"locality\":\"Seoul\",\"neighborhood\":[\"Gangnam\"]},\"name\":\"Cafe\","
            + "\"price\":2}]}";

    @Test
    public void decodesResultsWithNestedListsAndDefaults() {
        PlacesSearchResponse response = (PlacesSearchResponse) Json.Default.decodeFromString(
                SpcPlacesSearchResponseSerializer.INSTANCE, RESPONSE);
        assertEquals(1, response.results.size());
        PlaceResult place = (PlaceResult) response.results.get(0);
        assertEquals("p1", place.placeId);
        assertEquals("f1", place.fsqId);
        assertEquals("Cafe", place.name);
        assertEquals(120.5, place.distance, 0.0);
        assertEquals(2, place.price);
        Category category = (Category) place.categories.get(0);
        assertEquals(13065, category.categoryId);
        assertEquals("Restaurant", category.categoryName);
        assertEquals("Seoul", place.location.locality);
        assertEquals(Arrays.asList("Gangnam"), place.location.neighborhood);
        // chains is absent from RESPONSE, so this empty list is the field's default.
        assertTrue(place.chains.isEmpty());
        // encoding and decoding again gives an equal record
        String again = Json.Default.encodeToString(SpcPlacesSearchResponseSerializer.INSTANCE, response);
        // A freshly decoded object is compared, so this passes only if the decoded records compare
        // by value.
        assertEquals(response, Json.Default.decodeFromString(SpcPlacesSearchResponseSerializer.INSTANCE, again));
    }

    @Test
    public void aPlaceWithoutFsqIdIsRejectedByName() {
        try {
            Json.Default.decodeFromString(PlaceResultSerializer.INSTANCE, "{\"id\":\"p1\"}");
            fail("fsq_id is required");
        } catch (MissingFieldException e) {
            // Only fsq_id is reported, although every key but id is absent. So every other
            // PlaceResult field may be omitted.
            assertEquals(Arrays.asList("fsq_id"), e.getMissingFields());
        }
    }
}
