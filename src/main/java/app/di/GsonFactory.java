/*
 * Static provision helper that takes Gson from DatabaseModule and rejects a null result.
 */
package app.di;


import com.google.gson.Gson;

import dagger.internal.Factory;

public abstract class GsonFactory implements Factory {
    public static Gson provideGson(DatabaseModule databaseModule) {
        Gson provideGson = databaseModule.provideGson();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideGson);
        return provideGson;
    }
}
