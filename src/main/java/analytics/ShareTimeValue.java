/*
 * Immutable value built from a single int. value is that int widened to long, so both fields
 * always match, and equality, hashing and the string form depend on type alone.
 */
package analytics;


public final class ShareTimeValue {
    public final long value;
    public final int type;

    public ShareTimeValue(int type) {
        value = type;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareTimeValue)) {
            return false;
        }
        ShareTimeValue other = (ShareTimeValue) obj;
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return "ShareTimeValue(type=" + this.type + ")";
    }
}
