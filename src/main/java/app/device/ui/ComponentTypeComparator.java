package app.device.ui;

import com.google.android.gms.internal.measurement.A1_2;

import java.util.Comparator;

/**
 * Orders parts by the name of their ComponentType rather than by enum ordinal.
 */
public final class ComponentTypeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return A1_2.d(((ComponentData) obj).type.name(), ((ComponentData) obj2).type.name());
    }
}
