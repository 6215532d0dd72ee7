package app.preferences2;

import android.content.Context;

import app.cache.AppPreferences;
import app.dagger.check.MarketingActionUtils;
import app.data.prefs.KeyPairSerializer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import inject.ComponentProvider;

public abstract class KeyPairPreferencesDataStoreFactory implements ComponentProvider {
  /**
   * Static provider that delegates to the DataStoreModule singleton. The returned store reads
   * key_preferences.pb, and the result passes through checkNotNull.
   */
  public static AppPreferences providesKeyPairPreferencesDataStore(Context context,
      CoroutineDispatcher ioDispatcher, CoroutineScope scope,
      KeyPairSerializer keyPairPreferencesSerializer) {
    AppPreferences dataStore = DataStoreModule.INSTANCE.providesKeyPairPreferencesDataStore(context, ioDispatcher, scope, keyPairPreferencesSerializer);
    MarketingActionUtils.checkNotNull(dataStore);
    return dataStore;
  }
}
