/*
 * Builds the NotifyTime constants once, at class load, as an EnumEntries list.
 */
package app.data.prefs;

import kotlin.enums.EnumEntries;

public abstract class NotifyTimeEntries {
    public static final EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(NotifyTime.values());
}
