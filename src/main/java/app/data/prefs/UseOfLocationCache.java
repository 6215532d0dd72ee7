/*
 * Keeps a JSON string in a file named use_of_location.json under the app files directory and
 * treats it as fresh for 3 hours after the file was last modified. Reads move to the injected IO
 * dispatcher and wait for LocationCacheReader's result. Updates start a separate coroutine on that
 * dispatcher that runs LocationCacheWriter, and they return at once.
 */
package app.data.prefs;

import android.content.Context;

import java.io.File;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class UseOfLocationCache implements CacheStore {
   final Context appContext;
   private final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
   final String USE_OF_LOCATION = "use_of_location.json";
   private final long VALID_HOURS = 3L;

   public UseOfLocationCache(Context appContext, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {

      this.appContext = appContext;
      this.ioDispatcher = ioDispatcher;
   }

   final File getUseOfLocationCacheFile() {
      try {
         // listFiles returns null when the directory cannot be listed, and that case is reported
         // as no cache file.
         File[] files = this.appContext.getFilesDir().listFiles();
         if (files == null) {
            return null;
         }

          for (File file : files) {
              if (kotlin.jvm.internal.Intrinsics.areEqual(file.getName(), this.USE_OF_LOCATION)) {
                  return file;
              }

          }

         // A missing file ends up as null through the catch below.
         throw new NoSuchElementException("Array contains no element matching the predicate.");
      } catch (Exception e) {
         return null;
      }
   }

   public Object getUseOfLocationCache(kotlin.coroutines.Continuation<? super String> continuation) {
      return kotlinx.coroutines.BuildersKt.withContext(this.ioDispatcher, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super String>, Object>) (scope, cont) -> new LocationCacheReader(this).read(), continuation);
   }

   public boolean isUseOfLocationCacheExpired() {
      File cacheFile = this.getUseOfLocationCacheFile();
      boolean expired;
      // Example: the limit is 10,800,000 ms. A file changed 2 hours ago (7,200,000 ms) is fresh, a
      // file exactly 3 hours old still counts as fresh because of <=, and a missing file is
      // expired.
      if (cacheFile != null && System.currentTimeMillis() - cacheFile.lastModified() <= TimeUnit.HOURS.toMillis(this.VALID_HOURS)) {
         expired = false;
      } else {
         expired = true;
      }

      return expired;
   }

   public Object updateUseOfLocationCache(String locationJson, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
     // The write is launched in a new scope that is not tied to the caller. This method therefore
     // returns before the write finishes, and the write's outcome is not returned.
     kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.ioDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> { new LocationCacheWriter(this).write(locationJson); return kotlin.Unit.INSTANCE; });
      return kotlin.Unit.INSTANCE;
   }
}
