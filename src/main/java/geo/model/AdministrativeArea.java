/*
 * Value object pairing a country code with an administrative area name. The constructor checks
 * neither, so both may be null, and equals compares them null-safely through Intrinsics.areEqual.
 */
package geo.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdministrativeArea {
	public final String adminArea;
	public final String countryCode;

	public AdministrativeArea(String countryCode, String adminArea) {
		this.countryCode = countryCode;
		this.adminArea = adminArea;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AdministrativeArea)) {
			return false;
		}
		AdministrativeArea administrativeArea = (AdministrativeArea) obj;
		return Intrinsics.areEqual(this.countryCode, administrativeArea.countryCode)
				&& Intrinsics.areEqual(this.adminArea, administrativeArea.adminArea);
	}

	/**
	 * The result is countryHash * 31 + adminHash, so swapping the two strings generally gives a
	 * different hash.
	 */
	@Override
	public final int hashCode() {
		// A null field hashes as 0, so hashing tolerates nulls just as equals does.
		return (this.adminArea == null ? 0 : this.adminArea.hashCode()) + ((this.countryCode == null ? 0 : this.countryCode.hashCode()) * 31);
	}

	@Override
	public final String toString() {
		return "AdministrativeArea(countryCode=" + this.countryCode + ", adminArea=" + this.adminArea + ")";
	}
}
