/*
 * Describes one geofence to register: a required place id, an optional center, an integer radius
 * and a required list of BSSIDs. equals compares all four fields and compares the BSSID list with
 * List equality, so the same entries in another order make a different request.
 */
package geo.model;

import kotlin.jvm.internal.Intrinsics;
import app.pool.StringUtil;

import java.util.List;

public final class GeofenceRequest {
	public final List<String> bssids;
	public final Geolocation geolocation;
	public final int radius;
	public final String placeId;

	public GeofenceRequest(String placeId, Geolocation geolocation, int radius, List<String> bssids) {
		// placeId and bssids are required; geolocation may be null.
		Intrinsics.checkNotNullParameter(placeId, "placeId");
		Intrinsics.checkNotNullParameter(bssids, "bssids");
		this.placeId = placeId;
		this.geolocation = geolocation;
		this.radius = radius;
		this.bssids = bssids;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GeofenceRequest)) {
			return false;
		}
		GeofenceRequest geofenceRequest = (GeofenceRequest) obj;
		return Intrinsics.areEqual(this.placeId, geofenceRequest.placeId)
				&& Intrinsics.areEqual(this.geolocation, geofenceRequest.geolocation)
				&& this.radius == geofenceRequest.radius
				&& Intrinsics.areEqual(this.bssids, geofenceRequest.bssids);
	}

	@Override
	public final int hashCode() {
		// Folds in placeId, then geolocation (0 when null), then radius, and finally the BSSID
		// list hash, matching the fields that equals compares.
		return this.bssids.hashCode() + StringUtil.combineHashInt(this.radius, ((this.geolocation == null ? 0 : this.geolocation.hashCode())
				+ (this.placeId.hashCode() * 31)) * 31, 31);
	}

	@Override
	public final String toString() {
		return "GeofenceRequest(placeId=" + this.placeId + ", geolocation=" + this.geolocation
				+ ", radius=" + this.radius + ", bssids=" + this.bssids + ")";
	}
}
