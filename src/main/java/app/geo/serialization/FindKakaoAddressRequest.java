/*
 * Request body with language, version, latitude, longitude and input coordinate system, all as
 * strings. The four-argument constructor fixes the coordinate system to WGS84. The serializer
 * instead decodes through the mask constructor, which requires all five keys.
 */
package app.geo.serialization;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FindKakaoAddressRequest {
    public static final FindKakaoAddressRequestCompanion Companion = new FindKakaoAddressRequestCompanion();

    // 언어 설정
    public final String language;
    // 버전 설정
    public final String version;
    // 위도 (필수)
    public final String lat;
    // 경도 (필수)
    public final String lng;
    // 입력 좌표계 (기본값 WGS84)
    public final String inputCoord;

    /**
     * Bits 0 to 4 stand for language, version, lat, lng and inputCoord, and 31 is all five. No
     * WGS84 default is applied on this path, so decoded input without inputCoord fails: seen = 15
     * gives 15 & 31 = 15, not 31.
     */
    public FindKakaoAddressRequest(int seen, String language, String version, String lat, String lng, String inputCoord) {
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, FindKakaoAddressRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.language = language;
        this.version = version;
        this.lat = lat;
        this.lng = lng;
        this.inputCoord = inputCoord;
    }

    /**
     * Only lat and lng are null-checked. language and version are stored as given.
     */
    public FindKakaoAddressRequest(String language, String version, String lat, String lng) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        this.language = language;
        this.version = version;
        this.lat = lat;
        this.lng = lng;
        // Every object built through this constructor gets WGS84, and no parameter changes it.
        this.inputCoord = "WGS84";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindKakaoAddressRequest)) {
            return false;
        }
        FindKakaoAddressRequest other = (FindKakaoAddressRequest) obj;
        if (!Intrinsics.areEqual(this.language, other.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lat, other.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lng, other.lng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputCoord, other.inputCoord)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with language's hash times 31, folds version, lat and lng through combineHash with
        // multiplier 31, and adds inputCoord's hash at the end.
        return this.inputCoord.hashCode() + StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(this.language.hashCode() * 31, 31, this.version), 31, this.lat), 31, this.lng);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FindKakaoAddressRequest(language=").append(this.language).append(", version=").append(this.version).append(", lat=");
        StringUtil.appendField(builder, this.lat, ", lng=", this.lng, ", inputCoord=");
        return builder.append(this.inputCoord).append(")").toString();
    }
}
