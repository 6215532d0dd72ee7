// Stand-in for the maker's Bixby capsule SDK handler entry (not served): what CapsuleProvider's
// handler table holds for one capsule action, the app's handler object (a) and whether it is
// ready (b).
package com.samsung.android.sdk.bixby2.provider;

public final class ActionHandlerEntry {
    public Object a;
    public boolean b;
}
