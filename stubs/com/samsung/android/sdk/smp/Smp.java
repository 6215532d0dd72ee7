// Stand-in for the maker's SMP (marketing push) SDK entry point (not served). FindSmpEventReceiver tells
// it the app was updated; the real SDK queues its "handle app update" task there. Here it only logs,
// so the receiver's update path runs.
package com.samsung.android.sdk.smp;

import android.content.Context;

public final class Smp {
    private Smp() {
    }

    public static void appUpdated(Context context) {
        if (context == null) throw new NullPointerException("context");
        android.util.Log.i("Smp", "app updated");
    }
}
