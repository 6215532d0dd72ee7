/*
 * Immutable firmware record with a required version, an optional spec version and an update time,
 * all three used by equals, hashCode and toString.
 */
package app.finddevice.model;

public final class Firmware {
    public final String version;
    public final String specVersion;
    public final long updatedTime;

    public Firmware(String version, String specVersion, long updatedTime) {
        // Only version is checked, so specVersion may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
        this.specVersion = specVersion;
        this.updatedTime = updatedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Firmware)) {
            return false;
        }
        Firmware firmware = (Firmware) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.version, firmware.version)) {
            return false;
        }
        // specVersion is compared null-safely, so two records that both lack it still match when
        // version and updatedTime agree.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.specVersion, firmware.specVersion)) {
            return this.updatedTime == firmware.updatedTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (versionHash*31 + specHash)*31 + timeHash, where a null specVersion adds 0, so
        // it stays consistent with equals.
        return Long.hashCode(this.updatedTime) + ((this.version.hashCode() * 31) + java.util.Objects.hashCode(this.specVersion)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Firmware(version=").append(this.version).append(", specVersion=").append(this.specVersion).append(", updatedTime=").append(this.updatedTime).append(")").toString();
    }
}
