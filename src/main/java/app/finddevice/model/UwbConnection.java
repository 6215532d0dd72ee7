/*
 * Pairs a UWB status code with a BLE address, and toString prints the status by name.
 */
package app.finddevice.model;


public final class UwbConnection {

    // 1 = NotInitialized, 2 = Possible, 3 = NotSupported
    public final int status;

    public final String bleAddress;

    public UwbConnection(int status, String bleAddress) {
        // A status of 0 is turned into null before the check, so it is rejected, while any nonzero
        // int, including values outside 1 to 3, is accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status == 0 ? null : status, "status");
        this.status = status;
        this.bleAddress = bleAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UwbConnection) {
                UwbConnection that = (UwbConnection) other;
                if (this.status != that.status) return false;
                // equals and hashCode call methods on bleAddress directly, so both need it to be
                // non-null.
                return this.bleAddress.equals(that.bleAddress);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.status);
        return hash * 31 + this.bleAddress.hashCode();
    }

    @Override
    public final String toString() {
        // Codes other than 1, 2 and 3 print as the text null.
        String statusString = switch (this.status) {
            case 1 -> "NotInitialized";
            case 2 -> "Possible";
            case 3 -> "NotSupported";
            default -> "null";
        };
        return "UwbConnection(status=" + statusString + ", bleAddress=" + this.bleAddress + ")";
    }
}
