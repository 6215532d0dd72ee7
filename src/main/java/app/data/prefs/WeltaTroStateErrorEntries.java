package app.data.prefs;

import com.google.protobuf.WireFormat;

/**
 * Holds the map-entry prototype for string keys to WeltaTroStateError message values.
 */
public abstract class WeltaTroStateErrorEntries {
    static final com.google.protobuf.MapEntryLite defaultEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(keyType, "", WireFormat.FieldType.MESSAGE, WeltaTroStateErrorValue.getDefaultInstance());
    }
}
