/*
 * Static entry point that builds the key pair DataStore through DataStoreModule.INSTANCE, which
 * binds it to the key pair file via LinkClickAction kind 0.
 */
package app.preferences2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import app.data.prefs.KeyPairSerializer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public abstract class KeyPairPreferencesDataStoreFactory implements Factory {
  public static DataStore providesKeyPairPreferencesDataStore(Context context,
      CoroutineDispatcher ioDispatcher, CoroutineScope scope,
      KeyPairSerializer keyPairPreferencesSerializer) {
    DataStore dataStore = DataStoreModule.INSTANCE.providesKeyPairPreferencesDataStore(context, ioDispatcher, scope, keyPairPreferencesSerializer);
    // Throws instead of returning null, so injected consumers can rely on a non-null store.
    dagger.internal.Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
