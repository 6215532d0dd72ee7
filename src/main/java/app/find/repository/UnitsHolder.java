/*
 * Holds a static list of every ConsentState constant, built once when the class loads.
 */
package app.find.repository;

import app.data.prefs.ConsentState;
import kotlin.enums.EnumEntries;

public abstract class UnitsHolder {
    public static final EnumEntries allUnits = kotlin.enums.EnumEntriesKt.enumEntries(ConsentState.values());
}
