package app.preferences2;

import android.content.Context;

import app.dagger.check.MarketingActionUtils;
import app.data.prefs.CacheStore;

import kotlinx.coroutines.CoroutineDispatcher;

import inject.ComponentProvider;

public abstract class FileDataSourceFactory implements ComponentProvider {
  /**
   * Static provider that delegates to the module singleton, so every call yields a new cache,
   * checked by checkNotNull.
   */
  public static CacheStore providesFileDataSource(Context appContext,
      CoroutineDispatcher ioDispatcher) {
    CacheStore fileDataSource = DataStoreModule.INSTANCE.providesFileDataSource(appContext, ioDispatcher);
    MarketingActionUtils.checkNotNull(fileDataSource);
    return fileDataSource;
  }
}
