// Stand-in for the maker's Bixby capsule SDK entry point (com.samsung.android.sdk.bixby2.Sbixby, not
// served): the lazily created singleton, its log tag and getInstance, which are all the app touches
// when it registers its capsule action handler (app.share2.SharedPeopleInitializer).
package com.samsung.android.sdk.bixby2;

public final class Sbixby {
    public static final String TAG = "Sbixby_1.0.29";
    public static Sbixby instance;

    public static Sbixby getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Sbixby is not initialized");
        }
        return instance;
    }
}
