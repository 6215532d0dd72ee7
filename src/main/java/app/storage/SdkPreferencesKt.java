package app.storage;

import Bc.u_2;

import android.content.Context;

import app.cache.f;

import i3.e_2;

import l0.b_2;

import uc.k_2;
import uc.o_2;

public abstract class SdkPreferencesKt {
    private static final String PREF_NAME = "find_sdk_prefs";
    public static final u_2[] delegatedProperties = new u_2[]{uc.u_2.a.f(new o_2(SdkPreferencesKt.class, "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    /**
     * Preferences store named "find_sdk_prefs", created lazily per context through the delegate.
     */
    public static final b_2 dataStore = e_2.D(PREF_NAME, null, null, 14);

    public static final f getDataStore(Context context) {
        k_2.f(context, "<this>");
        // Index 0 is the only delegated property, the "dataStore" one declared above.
        return (f) dataStore.getValue(context, delegatedProperties[0]);
    }
}
