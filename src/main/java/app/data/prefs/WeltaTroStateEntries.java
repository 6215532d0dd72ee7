package app.data.prefs;

import com.google.protobuf.WireFormat;

/**
 * Holds the map-entry prototype for string keys to WeltaTroState message values.
 */
public abstract class WeltaTroStateEntries {
    static final com.google.protobuf.MapEntryLite defaultEntry;

    static {
        defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, WeltaTroEntry.getDefaultInstance());
    }
}
