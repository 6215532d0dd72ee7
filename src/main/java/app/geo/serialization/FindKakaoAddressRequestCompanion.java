/*
 * Hands out the single FindKakaoAddressRequestSerializer instance used for this request type.
 */
package app.geo.serialization;

import kotlinx.serialization.KSerializer;

public final class FindKakaoAddressRequestCompanion {
    public final KSerializer serializer() {
        return FindKakaoAddressRequestSerializer.INSTANCE;
    }
}
