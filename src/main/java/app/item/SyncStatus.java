/*
 * Value holder for one syncing flag, compared and hashed by that flag alone, so two instances with
 * the same flag are interchangeable as map keys.
 */
package app.item;

public final class SyncStatus {
    public final boolean syncing;

    public SyncStatus(boolean syncing) {
        this.syncing = syncing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SyncStatus) {
            SyncStatus syncStatus = (SyncStatus) obj;
            if (this.syncing == syncStatus.syncing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the hash is Boolean.hashCode(syncing) times 31: 1231 * 31 =
        // 38161 when true and 1237 * 31 = 38347 when false.
        return Long.hashCode(0L) + (Boolean.hashCode(this.syncing) * 31);
    }

    @Override
    public final String toString() {
        return "SyncStatus(syncing=" + this.syncing + ", higherPriorityDate=0)";
    }
}
