package app.finddevice.model;

/**
 * Firmware version is required. specVersion may be null.
 */
public final class Firmware {
    public final String version;
    public final String specVersion;
    public final long updatedTime;

    public Firmware(String version, String specVersion, long updatedTime) {
        uc.k_2.f(version, "version");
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
        if (!uc.k_2.a(this.version, firmware.version)) {
            return false;
        }
        if (uc.k_2.a(this.specVersion, firmware.specVersion)) {
            return this.updatedTime == firmware.updatedTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.updatedTime) + A.a.d(this.version.hashCode() * 31, 31, this.specVersion);
    }

    @Override
    public final String toString() {
        StringBuilder sbO = org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("Firmware(version=", this.version, ", specVersion=", this.specVersion, ", updatedTime=");
        return A.a.h(sbO, this.updatedTime, ")");
    }
}
