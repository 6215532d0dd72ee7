package app.data.prefs;

import com.google.protobuf.WireFormat;

/**
 * Holds the map-entry prototype for string keys to WeltaTroPendingData message values.
 */
public abstract class WeltaTroPendingDataEntries {
    static final com.google.protobuf.O_2 defaultEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        defaultEntry = new com.google.protobuf.O_2(keyType, WireFormat.FieldType.MESSAGE, WeltaTroPendingData.getDefaultInstance());
    }
}
