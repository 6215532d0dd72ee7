/*
 * Latitude and longitude pair, built either from doubles or from strings through parseOrZero.
 * valid is derived once in the constructor and is false when either coordinate is exactly zero.
 * For example, new Geolocation("abc", "12.5") gives (0.0, 12.5) with valid false.
 */
package geo.model;

import kotlin.text.StringsKt;
import app.util.DeviceIdMasker;

public final class Geolocation {
	public final double latitude;
	public final double longitude;
	public final boolean valid;

	public Geolocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		// -0.0 also counts as zero here, because == treats it as equal to 0.0.
		this.valid = (!(latitude == 0.0d)) && (!(longitude == 0.0d));
	}

	public Geolocation(String latitude, String longitude) {
		this(parseOrZero(latitude), parseOrZero(longitude));
	}

	// Missing or unparsable coordinates count as 0.0.
	private static double parseOrZero(String str) {
		Double parsed;
		if (str != null) {
			parsed = StringsKt.toDoubleOrNull(str);
		} else {
			parsed = null;
		}
		if (parsed != null) {
			return parsed.doubleValue();
		}
		return 0.0d;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Geolocation)) {
			return false;
		}
		Geolocation geolocation = (Geolocation) obj;
		// Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, unlike ==.
		return Double.compare(this.latitude, geolocation.latitude) == 0
				&& Double.compare(this.longitude, geolocation.longitude) == 0;
	}

	@Override
	public final int hashCode() {
		return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
	}

	@Override
	public final String toString() {
		return "[" + DeviceIdMasker.mask(String.valueOf(this.latitude), false) + ", "
				+ DeviceIdMasker.mask(String.valueOf(this.longitude), false) + "]";
	}
}
