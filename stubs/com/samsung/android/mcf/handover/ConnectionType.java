// Stand-in for the maker's MCF SDK (not served): only the members this app calls.
package com.samsung.android.mcf.handover;

public enum ConnectionType {
    NONE(0);

    private final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
