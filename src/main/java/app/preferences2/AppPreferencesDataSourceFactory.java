package app.preferences2;

import app.dagger.check.MarketingActionUtils;
import app.data.prefs.AppPreferencesDataSource;
import app.data.prefs.AppPreferencesDataSource2;

import inject.ComponentProvider;

public abstract class AppPreferencesDataSourceFactory implements ComponentProvider {
  /**
   * Static provider that delegates to the DataStoreModule singleton and passes the result through
   * checkNotNull before returning.
   */
  public static AppPreferencesDataSource2 provideAppPreferencesDataSource(
      AppPreferencesDataSource appPreferencesDataSourceImpl) {
    AppPreferencesDataSource2 dataSource = DataStoreModule.INSTANCE.provideAppPreferencesDataSource(appPreferencesDataSourceImpl);
    MarketingActionUtils.checkNotNull(dataSource);
    return dataSource;
  }
}
