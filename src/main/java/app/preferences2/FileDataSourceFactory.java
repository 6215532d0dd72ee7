/*
 * Static entry point that gets the cache store from DataStoreModule.INSTANCE, which builds a new
 * one per call, and throws if the result is null.
 */
package app.preferences2;

import android.content.Context;

import app.data.prefs.CacheStore;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public abstract class FileDataSourceFactory implements Factory {
  public static CacheStore providesFileDataSource(Context appContext,
      CoroutineDispatcher ioDispatcher) {
    CacheStore fileDataSource = DataStoreModule.INSTANCE.providesFileDataSource(appContext, ioDispatcher);
    dagger.internal.Preconditions.checkNotNullFromProvides(fileDataSource);
    return fileDataSource;
  }
}
