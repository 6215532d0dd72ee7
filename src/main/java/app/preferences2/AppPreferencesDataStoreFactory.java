package app.preferences2;

import android.content.Context;

import app.cache.AppPreferences;
import app.dagger.check.MarketingActionUtils;
import app.data.prefs.AppPreferencesSerializer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import inject.ComponentProvider;

public abstract class AppPreferencesDataStoreFactory implements ComponentProvider {
  /**
   * Static provider that delegates to the DataStoreModule singleton. The returned store reads
   * app_preferences.pb, and the result passes through checkNotNull.
   */
  public static AppPreferences providesAppPreferencesDataStore(Context context,
      CoroutineDispatcher ioDispatcher, CoroutineScope scope,
      AppPreferencesSerializer settingPreferencesSerializer) {
    AppPreferences dataStore = DataStoreModule.INSTANCE.providesAppPreferencesDataStore(context, ioDispatcher, scope, settingPreferencesSerializer);
    MarketingActionUtils.checkNotNull(dataStore);
    return dataStore;
  }
}
