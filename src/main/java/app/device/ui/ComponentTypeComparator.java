/*
 * Orders ComponentData instances alphabetically by the name of their type enum constant, not by
 * its ordinal.
 */
package app.device.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ComponentTypeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments that are not ComponentData throw ClassCastException at these casts.
        return ComparisonsKt.compareValues(((ComponentData) first).type.name(), ((ComponentData) second).type.name());
    }
}
