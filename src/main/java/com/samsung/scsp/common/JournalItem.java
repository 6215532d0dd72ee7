/*
 * Immutable journal event holding a source, a name, a Journal type tag, a code and its creation
 * time. The factories choose the type; only error sets the code, and the other two store 0.
 */
package com.samsung.scsp.common;

public class JournalItem {
    public final int type;
    public final String from;
    public final String name;
    public final long timestamp;
    public final int code;

    private JournalItem(String from, String name, int type) {
        this.from = from;
        this.name = name;
        // Wall-clock milliseconds taken when the item is built, not when it is uploaded.
        this.timestamp = System.currentTimeMillis();
        this.code = 0;
        this.type = type;
    }

    private JournalItem(String from, String name, int type, int argument) {
        this.from = from;
        this.name = name;
        this.timestamp = System.currentTimeMillis();
        this.code = argument;
        this.type = type;
    }

    public static JournalItem begin(String from, String name) {
        return new JournalItem(from, name, Journal.BEGIN);
    }

    public static JournalItem end(String from, String name) {
        return new JournalItem(from, name, Journal.END);
    }

    public static JournalItem error(String from, String name, int errorCode) {
        return new JournalItem(from, name, Journal.ERROR, errorCode);
    }

    @Override
    public String toString() {
        // Fields print in the order from, name, type, code, timestamp, so error("a", "b", 404)
        // starts with "a, b, 11, 404, ".
        return String.format("%s, %s, %d, %d, %d", from, name, type, code, timestamp);
    }
}
