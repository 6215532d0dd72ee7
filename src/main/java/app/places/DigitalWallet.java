/*
 * Holds a single NFC-acceptance flag that kotlinx.serialization reads and writes through the
 * companion's serializer, defaulting to false when the flag is absent.
 */
package app.places;

@kotlinx.serialization.Serializable
public final class DigitalWallet {

    public static final DigitalWalletCompanion Companion = new DigitalWalletCompanion();
    public final boolean acceptsNfc;

    // Bit 0 of the mask marks the element as present; otherwise it defaults to false.
    public DigitalWallet(int i, boolean z) {
        if ((i & 1) == 0) {
            this.acceptsNfc = false;
        } else {
            this.acceptsNfc = z;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs only the flag, since it is the sole field.
        return (obj instanceof DigitalWallet) && this.acceptsNfc == ((DigitalWallet) obj).acceptsNfc;
    }

    @Override
    public int hashCode() {
        // Uses Boolean.hashCode directly, which gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.acceptsNfc);
    }

    @Override
    public String toString() {
        return "DigitalWallet(acceptsNfc=" + this.acceptsNfc + ")";
    }
}
