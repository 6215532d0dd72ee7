/*
 * Builds tables at class load that turn enum ordinals into small case numbers for switch
 * statements. Each table starts as all zeros, so an ordinal with no entry reads 0. Each listed
 * entry gets the next number from 1 in the order written. Each store sits in its own try, so a
 * NoSuchFieldError skips only that entry.
 */
package app.bridge;

import com.samsung.android.smarttagsdk.smarttag.TagConnectionState;

import tagstate.ConnectionState;
import tagstate.TagKind;
import tagstate.TagMode;
import tagstate.TagStatus;

public abstract class ConnectionStateSwitchMap {
    // Holds the TagConnectionState table; the other tables are built but not kept.
    public static final int[] $SwitchMap$tagstate$ConnectionState;

    static {
        // Sized by the ConnectionState constant count; ordinals 1, 11, 9, 4 and 13 get 1 to 5 in
        // that order, so ordinal 9 reads 3.
        int[] eventTypes = new int[ConnectionState.values().length];
        try {
            eventTypes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[11] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[13] = 5;
        } catch (NoSuchFieldError e) {}
        int[] connectionStates = new int[TagConnectionState.values().length];
        try {
            // Indexed by ordinal, so the table follows the enum's runtime order: FAIL reads 2
            // wherever it sits, and a constant that is not listed, if any, reads 0.
            connectionStates[TagConnectionState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[TagConnectionState.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[TagConnectionState.NOT_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[TagConnectionState.CONNECTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[TagConnectionState.FAIL_PRIORITY_CONNECTION_CHANNEL_RESERVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[TagConnectionState.FAIL_CONNECTION_CHANNEL_SHOULD_BE_RESERVED_FOR_OWNER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tagstate$ConnectionState = connectionStates;
        int[] modes = new int[TagMode.values().length];
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] statuses = new int[TagStatus.values().length];
        try {
            statuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Ordinal 3 is set before ordinal 1, so kinds[3] reads 2 and kinds[1] reads 3; ordinal 2,
        // if present, stays 0.
        int[] kinds = new int[TagKind.values().length];
        try {
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
