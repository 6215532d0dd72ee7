/*
 * Static entry point that builds the app preferences DataStore by passing all four arguments to
 * DataStoreModule.INSTANCE, then rejects a null result.
 */
package app.preferences2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import app.data.prefs.AppPreferencesSerializer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public abstract class AppPreferencesDataStoreFactory implements Factory {
  public static DataStore providesAppPreferencesDataStore(Context context,
      CoroutineDispatcher ioDispatcher, CoroutineScope scope,
      AppPreferencesSerializer settingPreferencesSerializer) {
    DataStore dataStore = DataStoreModule.INSTANCE.providesAppPreferencesDataStore(context, ioDispatcher, scope, settingPreferencesSerializer);
    // Fails fast with an exception rather than handing a null store to the dependency graph.
    dagger.internal.Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
