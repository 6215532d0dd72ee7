package app.storage;

import kotlin.reflect.KProperty;

import android.content.Context;

import app.cache.f;

import i3.e_2;

import l0.b_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class SdkPreferencesKt {
    private static final String PREF_NAME = "find_sdk_prefs";
    public static final KProperty[] delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SdkPreferencesKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1, 0))};
    /**
     * Preferences store named "find_sdk_prefs", created lazily per context through the delegate.
     */
    public static final b_2 dataStore = e_2.D(PREF_NAME, null, null, 14);

    public static final f getDataStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        // Index 0 is the only delegated property, the "dataStore" one declared above.
        return (f) dataStore.getValue(context, delegatedProperties[0]);
    }
}
