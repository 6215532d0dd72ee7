/*
 * Static entry point that gets the app preferences data source from the shared DataStoreModule
 * instance and passes it on unchanged after a null check.
 */
package app.preferences2;

import app.data.prefs.AppPreferencesDataSource;
import app.data.prefs.AppPreferencesDataSource2;

import dagger.internal.Factory;

public abstract class AppPreferencesDataSourceFactory implements Factory {
  public static AppPreferencesDataSource2 provideAppPreferencesDataSource(
      AppPreferencesDataSource appPreferencesDataSourceImpl) {
    AppPreferencesDataSource2 dataSource = DataStoreModule.INSTANCE.provideAppPreferencesDataSource(appPreferencesDataSourceImpl);
    // Dagger's check throws if the module returned null, so callers never receive a null source.
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
