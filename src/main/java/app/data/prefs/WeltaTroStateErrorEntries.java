package app.data.prefs;

import com.google.protobuf.WireFormat;

/**
 * Holds the map-entry prototype for string keys to WeltaTroStateError message values.
 */
public abstract class WeltaTroStateErrorEntries {
    static final com.google.protobuf.MapEntryLite defaultEntry;

    static {
        defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, WeltaTroStateErrorValue.getDefaultInstance());
    }
}
