/*
 * Holds one page of location history: the locations list and an offset string. equals and hashCode
 * compare and hash both fields through their own equals and hashCode.
 */
package app.finddevice.model;

import java.util.List;

public final class FindHistory {
    /**
     * Declared as Object even though the constructor only accepts a List, so readers must cast to
     * use it as a list.
     */
    public final Object locations;
    public final String offset;

    public FindHistory(List locations, String offset) {
        this.locations = locations;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FindHistory) {
                FindHistory findHistory = (FindHistory) obj;
                // Calls equals on this instance's own fields, so locations and offset must be
                // non-null for a comparison to complete; List.equals makes element order
                // significant.
                if (this.locations.equals(findHistory.locations) && this.offset.equals(findHistory.offset)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes offset's hash plus 31 times the locations hash, the same two fields equals
        // uses.
        return this.offset.hashCode() + ((this.locations.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "FindHistory(locations=" + this.locations + ", offset=" + this.offset + ")";
    }
}
