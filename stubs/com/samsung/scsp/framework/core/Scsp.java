package com.samsung.scsp.framework.core;

/** Stand-in for the SCSP SDK's entry point (not served): it keeps the suppliers the app initializes it with. */
public final class Scsp {
    public static volatile ScspSuppliers suppliers;

    private Scsp() {
    }

    public static void initialize(ScspSuppliers scspSuppliers) {
        suppliers = scspSuppliers;
    }
}
