/*
 * Builds the app's persistent stores: three Jetpack DataStore instances, each tied to its own .pb
 * file under the app's datastore directory, plus a file-backed cache. Each store provider checks
 * its arguments, then gives DataStoreFactory a serializer, no corruption handler, no migrations, a
 * scope on the IO dispatcher and a LinkClickAction. The action's kind picks the file: 0 key pair,
 * 1 app, 2 safe place. The store calls that action lazily, and it routes back into the static file
 * resolvers here.
 */
package app.preferences2;

import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import app.data.prefs.AppPreferencesDataSource;
import app.data.prefs.AppPreferencesDataSource2;
import app.data.prefs.AppPreferencesSerializer;
import app.data.prefs.CacheStore;
import app.data.prefs.DeviceRecordSerializer;
import app.data.prefs.KeyPairSerializer;
import app.data.prefs.UseOfLocationCache;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import java.io.File;

public final class DataStoreModule {
    /**
     * Single shared instance; the factory classes call every provider method through it.
     */
    public static final DataStoreModule INSTANCE = new DataStoreModule();

    private DataStoreModule() {
    }

    public static File keyPairPreferencesFile(Context context) {
        return resolveKeyPairPreferencesFile(context);
    }

    public static File appPreferencesFile(Context context) {
        return resolveAppPreferencesFile(context);
    }

    public static File safePlaceRecommendationPreferencesFile(Context context) {
        return resolveSafePlaceRecommendationFile(context);
    }


    private static final File resolveKeyPairPreferencesFile(Context context) {
        return DataStoreFile.dataStoreFile(context, "key_preferences.pb");
    }

    private static final File resolveAppPreferencesFile(Context context) {
        return DataStoreFile.dataStoreFile(context, "app_preferences.pb");
    }

    private static final File resolveSafePlaceRecommendationFile(Context context) {
        return DataStoreFile.dataStoreFile(context, "spr_preferences.pb");
    }


    /**
     * Returns the same object it receives, only widening its static type; a null argument throws
     * before anything is returned.
     */
    public final AppPreferencesDataSource2 provideAppPreferencesDataSource(
            AppPreferencesDataSource appPreferencesDataSourceImpl) {
        Intrinsics.checkNotNullParameter(appPreferencesDataSourceImpl, "appPreferencesDataSourceImpl");
        return appPreferencesDataSourceImpl;
    }

    public final DataStore providesAppPreferencesDataStore(Context context, CoroutineDispatcher ioDispatcher, CoroutineScope scope, AppPreferencesSerializer settingPreferencesSerializer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(settingPreferencesSerializer, "settingPreferencesSerializer");
        // The new scope keeps the caller's context, including its Job, whose cancellation stops
        // the store, but swaps in ioDispatcher so reads and writes run there. DataStore allows
        // only one active instance per file in a process, so each store must be created once.
        return DataStoreFactory.INSTANCE.create(settingPreferencesSerializer, null, java.util.Collections.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(ioDispatcher)), new LinkClickAction(context, 1));
    }

    public final CacheStore providesFileDataSource(Context appContext, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        // Each call creates a new cache object; nothing here is shared between calls.
        return new UseOfLocationCache(appContext, ioDispatcher);
    }

    public final DataStore providesKeyPairPreferencesDataStore(Context context, CoroutineDispatcher ioDispatcher, CoroutineScope scope, KeyPairSerializer keyPairPreferencesSerializer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(keyPairPreferencesSerializer, "keyPairPreferencesSerializer");
        // Same setup as the app store, but kind 0 makes this store read and write the key pair
        // file.
        return DataStoreFactory.INSTANCE.create(keyPairPreferencesSerializer, null, java.util.Collections.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(ioDispatcher)), new LinkClickAction(context, 0));
    }

    public final DataStore providesSafePlaceRecommendationPreferenceSerializerDataStore(Context context, CoroutineDispatcher ioDispatcher, CoroutineScope scope, DeviceRecordSerializer srpPreferencesSerializer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(srpPreferencesSerializer, "srpPreferencesSerializer");
        // Kind 2 points this store at the safe place recommendation file; the serializer decides
        // the record format.
        return DataStoreFactory.INSTANCE.create(srpPreferencesSerializer, null, java.util.Collections.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(ioDispatcher)), new LinkClickAction(context, 2));
    }
}
