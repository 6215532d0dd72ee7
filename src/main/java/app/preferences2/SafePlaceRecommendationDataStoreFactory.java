package app.preferences2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import app.data.prefs.DeviceRecordSerializer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public abstract class SafePlaceRecommendationDataStoreFactory implements Factory {
  /**
   * Static provider that delegates to the DataStoreModule singleton. The returned store reads
   * spr_preferences.pb, and the result passes through checkNotNull first.
   */
  public static DataStore providesSafePlaceRecommendationPreferenceSerializerDataStore(
      Context context, CoroutineDispatcher ioDispatcher, CoroutineScope scope,
      DeviceRecordSerializer srpPreferencesSerializer) {
    DataStore dataStore = DataStoreModule.INSTANCE.providesSafePlaceRecommendationPreferenceSerializerDataStore(context, ioDispatcher, scope, srpPreferencesSerializer);
    dagger.internal.Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
