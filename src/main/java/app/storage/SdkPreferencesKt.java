/*
 * Provides a preferences DataStore file named find_sdk_prefs, reached through getDataStore on a
 * Context. The delegate does its IO in a scope built on the IO dispatcher with a SupervisorJob.
 * Its migrations lambda returns an empty list, so no older preferences are imported.
 */
package app.storage;

import kotlin.reflect.KProperty;

import android.content.Context;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.properties.ReadOnlyProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class SdkPreferencesKt {
    private static final String PREF_NAME = "find_sdk_prefs";
    public static final KProperty[] delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SdkPreferencesKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    public static final ReadOnlyProperty dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore(PREF_NAME, null, context -> kotlin.collections.CollectionsKt.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));

    public static final DataStore getDataStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        // The KProperty entry only identifies the delegated property. The delegate creates the
        // DataStore on first access and returns that same instance on later calls.
        return (DataStore) dataStore.getValue(context, delegatedProperties[0]);
    }
}
