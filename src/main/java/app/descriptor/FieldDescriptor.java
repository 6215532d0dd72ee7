/*
 * Pairs a field name with a properties map, compares instances by both parts, and offers ofName to
 * build one with an empty map.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        // The map is stored as passed, not copied, so later changes to it change what equals and
        // hashCode return.
        this.properties = properties;
    }

    public static FieldDescriptor ofName(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor data = (FieldDescriptor) other;
        return this.name.equals(data.name) && this.properties.equals(data.properties);
    }

    @Override
    public final int hashCode() {
        // Example: a name hash of 10 and a properties hash of 4 give 10*31+4 = 314.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the property values, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
