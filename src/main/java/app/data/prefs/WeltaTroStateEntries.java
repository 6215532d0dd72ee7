package app.data.prefs;

import com.google.protobuf.WireFormat;

/**
 * Holds the map-entry prototype for string keys to WeltaTroState message values.
 */
public abstract class WeltaTroStateEntries {
    static final com.google.protobuf.O_2 defaultEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        defaultEntry = new com.google.protobuf.O_2(keyType, WireFormat.FieldType.MESSAGE, WeltaTroState.getDefaultInstance());
    }
}
