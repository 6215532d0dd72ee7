// Stand-in for the maker's Bixby capsule SDK provider state (not served): only the static members
// this app reads and writes (its handler table, init lock and flags, and the current capsule action).
package com.samsung.android.sdk.bixby2.provider;

import java.util.HashMap;

public final class CapsuleProvider {
    public static boolean b;
    public static final HashMap c = new HashMap();
    public static boolean d;
    public static boolean e;
    public static final Object f = new Object();
    public static String g;

    private CapsuleProvider() {
    }
}
